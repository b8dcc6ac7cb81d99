/*
 * Static helpers for push messages: writing extras into Intents, building a JSON payload string,
 * and dispatching an incoming message. The static initializer looks up to two optional static
 * methods by reflection, each taking a Context and a String. handlePushMessage first reads a
 * nested object from the message to update the channel name and a pending tag, and may open the
 * login activity. It then offers the raw message to the primary handler, then to the fallback
 * handler, and passes it to AdCheckChain only when neither claims it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMessageHelper {
    /**
     * Stays null when the class or method lookup fails; both handlers are invoked with a null
     * receiver, so each must be static.
     */
    private static Method primaryHandler;
    private static Method fallbackHandler;

    // 通过反射查找可选的处理方法，找不到时保持为 null
    static {
        try {
            // A missing class or method is swallowed here, leaving the field null so dispatch
            // skips it.
            primaryHandler = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            Context.class, String.class);
        } catch (Exception e) {
        }
        try {
            fallbackHandler = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            Context.class, String.class);
        } catch (Exception e) {
        }
    }

    /**
     * Does nothing for a null intent or an empty source; the second extra is added only when value
     * is also non-empty.
     */
    public static void putIntentExtras(Intent intent, String source, String value) {
        long startTime = System.currentTimeMillis();
        if (intent != null && !TextUtils.isEmpty(source)) {
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    source);
            if (!TextUtils.isEmpty(value)) {
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        value);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709279394413L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394413L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * If payloadJson does not parse, the JSONException skips the second put, so the result holds
     * only the first key; for example, payloadJson "abc" yields a one-entry object.
     */
    public static String buildJsonPayload(String value, String payloadJson) {
        long startTime = System.currentTimeMillis();
        JSONObject payload = new JSONObject();
        try {
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONObject(payloadJson));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String result = payload.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394413L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Parsing errors in the first block are swallowed so that the handler chain below still runs
     * for any message text.
     */
    public static void handlePushMessage(Context context, String message) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject data = new JSONObject(message)
                    .optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (data != null) {
                String channelName = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (!TextUtils.isEmpty(channelName)) {
                    // The channel name is updated only when non-empty, so a message without it
                    // keeps the current one.
                    SdkManager.setChannelName(channelName);
                }
                // optString returns "" for a missing key, so the pending tag is overwritten even
                // when the message lacks it.
                UroiReporter.setPendingTag(data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                // The login activity opens only when the flag is true and both the config and its
                // login activity class are non-null.
                if (data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        false) && SdkManager.getConfig() != null
                        && SdkManager.getConfig().getLoginActivity() != null) {
                    Intent intent = new Intent(context, SdkManager.getConfig().getLoginActivity());
                    // 268435456 is FLAG_ACTIVITY_NEW_TASK, which lets the activity start from a
                    // context that is not an Activity.
                    intent.addFlags(268435456);
                    context.startActivity(intent);
                }
            }
        } catch (Exception e) {
        }
        // 依次尝试两个反射方法，均未处理时交给 AdCheckChain
        boolean handled = false;
        try {
            Method method = primaryHandler;
            if (method != null) {
                // A null or non-Boolean return throws during the cast or unboxing, which is caught
                // and leaves handled false.
                handled = (Boolean) method.invoke(null, context, message);
            }
        } catch (Exception e) {
        }
        // The fallback runs only when the primary handler is absent, threw, or returned false.
        if (!handled) {
            try {
                Method method2 = fallbackHandler;
                if (method2 != null) {
                    handled = (Boolean) method2.invoke(null, context, message);
                }
            } catch (Exception e) {
            }
        }
        if (!handled) {
            // Its result is ignored; it runs only for messages neither reflective handler claimed.
            AdCheckChain.isAllowed(context, message);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394413L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * optString yields "" for a missing field, so the extra is still written whenever both
     * arguments are non-null.
     */
    public static void putPayloadExtra(Intent intent, JSONObject payload) {
        long startTime = System.currentTimeMillis();
        if (intent != null && payload != null) {
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    payload.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394413L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
