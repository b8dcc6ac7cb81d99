/*
 * Builds small JSONObject event payloads from int arguments and, in one method, the configured
 * user id. Each payload goes to EventReporter3.dispatch under an event name produced by
 * StringDecoder.decode. Keys are also decoded on every call. If JSON filling fails, the error is
 * printed and the partly filled object is still dispatched. The nested interfaces hold int code
 * constants and decoded key strings.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class TrackingEvents {



    public static void reportIntPair(int oneValue,int twoValue){
        long startTime = System.currentTimeMillis();
        JSONObject object = new JSONObject();
        try {
            // twoValue is put before oneValue. JSONObject.put replaces an existing key, so if two
            // decoded keys are equal, only the later value stays.
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), twoValue);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), oneValue);
        } catch (JSONException e) {
            // No early return: dispatch below still runs with whatever entries were added before
            // the exception.
            e.printStackTrace();
        }
        EventReporter3.dispatch(StringDecoder.decode(new byte[]{}, new byte[]{}), object);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394506L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportWithUserId(int oneValue){
        long startTime = System.currentTimeMillis();
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), oneValue);
            // TextUtils.isEmpty is true for null or a zero-length string, so the user id entry is
            // left out in both cases. getUserId is read twice, once for the check and once for the
            // value.
            if(!TextUtils.isEmpty(SdkManager.getConfig().getUserId())){
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SdkManager.getConfig().getUserId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventReporter3.dispatch(StringDecoder.decode(new byte[]{}, new byte[]{}), object);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394506L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Follows the same steps as reportIntPair: twoValue, then oneValue, under decoded keys, then
     * dispatch with a decoded event name.
     */
    public static void reportIntPairLogged(int oneValue,int twoValue){
        long startTime = System.currentTimeMillis();
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), twoValue);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), oneValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventReporter3.dispatch(StringDecoder.decode(new byte[]{}, new byte[]{}), object);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394506L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Interface fields are implicitly public static final. These codes run from 1 to 6 with no
     * zero value.
     */
    public interface ErrorCodes {
        int ERROR_SERVER = 1;
        int ERROR_NETWORK = 2;
        int ERROR_PARAM = 3;
        int ERROR_AUTH = 4;
        int ERROR_UNKNOWN = 5;
        int ERROR_TIMEOUT = 6;
    }

    public interface StatusCodes {
        int STATUS_PENDING = 1;
        int STATUS_OK = 2;
        int STATUS_FAILED = 3;
        int STATUS_CANCELLED = 4;
    }

    public interface ResultCodes {
        int CODE_PENDING = 1;
        int CODE_SUCCESS = 2;
    }

    public interface StringKeys {
        /**
         * These are not compile-time constants. Each field is filled once, by calling decode, when
         * the interface is first initialized, and later reads use the stored string.
         */
        String keyEventName = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyEventValue = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyEventTime = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyEventSource = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public interface UserKeys {
        String keyUserName = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyUserToken = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
