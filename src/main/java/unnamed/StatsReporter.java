/*
 * Builds JSON analytics reports and sends them by numeric report type. Callers get one shared
 * instance through getInstance, then use a public send method, which fixes the type and calls
 * recordEvent or buildAndReport directly. buildAndReport collects the arguments, the current city
 * from the user module and two ad config values into one object, then passes it to sendByType.
 * sendByType maps the type to a name, lifts the nested map's entries to the top level and hands
 * the result to ReportSender2. sendRequest is a separate path through RequestApi whose callbacks
 * only log.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talratra.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each method records its start time and prints its elapsed milliseconds only when they exceed the
 * fixed constant used throughout.
 */
public class StatsReporter {

    /**
     * Built once in the constructor and used only by sendRequest.
     */
    private RequestApi requestSender;
    private Context appContext;

    /**
     * volatile so that a thread reading a non-null value in getInstance's unlocked check sees a
     * fully constructed object.
     */
    private volatile static StatsReporter instance;

    private StatsReporter(Context context) {
        // Only the application context is kept, because the singleton outlives any Activity
        // context passed in.
        this.appContext = context.getApplicationContext();
        requestSender = new RequestApi(context.getApplicationContext());

    }

    /**
     * Assembles the report fields, merges the caller maps and sends the result through sendByType.
     * It always reaches sendByType, even if a JSONException stops the field-building partway, in
     * which case the report holds only the fields put so far. adData is accepted but not read
     * here.
     */
    private void buildAndReport(String adValue, String adNumber, String sdkVer, int positionValue, int reportType, StringHolder adData, Map<String, Object> extraParams, Map<String, Object> thirdParty) {
        {
            long methodStart = System.currentTimeMillis();
            JSONObject report = new JSONObject();
            // -1 is what gets reported when adValue is null or not an integer, because the parse
            // exception is swallowed; for example, "12" gives 12 and "abc" gives -1.
            int parsedValue = -1;
            try {
                parsedValue = Integer.parseInt(adValue);
            } catch (Exception unused) {
            }

            try {
                report.put(StringDecoder.decode(new byte[]{}, new byte[]{}), parsedValue);
                report.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adNumber);
                report.put(StringDecoder.decode(new byte[]{}, new byte[]{}), reportType);
                report.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkVer);
                // Only positive positions are sent, as text: 3 becomes "3", while 0 or -1 becomes
                // an empty string.
                report.put(StringDecoder.decode(new byte[]{}, new byte[]{}), (positionValue > 0 ? String.valueOf(positionValue) : ""));
                // Picks one of two fixed strings depending on whether adNumber equals a third
                // fixed string; TextUtils.equals also accepts a null adNumber without throwing.
                report.put(StringDecoder.decode(new byte[]{}, new byte[]{}), (TextUtils.equals(adNumber, StringDecoder.decode(new byte[]{}, new byte[]{})) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
                // Each entry of extraParams is copied as a top-level report key and can overwrite
                // a field set above with the same name.
                if (extraParams != null) {
                    for (Map.Entry entry : extraParams.entrySet()) {
                        report.put((String) entry.getKey(), entry.getValue());
                    }
                }
                // A fresh map is created so the city can always be added; when the caller supplies
                // a map, that map itself gains the city entry.
                if (thirdParty == null) {
                    thirdParty = new HashMap<>();
                }
                UserInfo userInfo = ModuleRegistry.getModule(UserService.class).getUserInfo();

                // A missing user gives a null city rather than an exception.
                String currentCity = userInfo != null ? userInfo.getCurrentCity() : null;
                thirdParty.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentCity);
                // The map, now including the city, becomes one nested object under a single key.
                // sendByType later lifts its entries back to the top level.
                JSONObject thirdPartyJson = new JSONObject(thirdParty);
                report.put(StringDecoder.decode(new byte[]{}, new byte[]{}), thirdPartyJson);
                AdSdkConfig adSdkConfig = ModuleRegistry.getModule(AdSdkConfig.class);

                // Config values are added only when positive, so 0 or a negative value leaves the
                // key out of the report entirely.
                int first = adSdkConfig.getSplashTimeout(this.appContext);
                if (first > 0) {
                    report.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
                }

                int second = adSdkConfig.getFallbackStyle(this.appContext);
                if (second > 0) {
                    report.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Runs outside the try, so a partially built report is still sent.
            sendByType(report, reportType);
            long elapsed = System.currentTimeMillis() - methodStart;
            if (elapsed > 1709279394012L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Double-checked locking: the unlocked null check skips synchronization once the instance
     * exists. The second check inside the lock stops two racing threads from each constructing
     * one. The first caller's Context wins, and later ctx arguments are ignored.
     */
    public static StatsReporter getInstance(Context ctx) {
        {
            long methodStart = System.currentTimeMillis();
            if(instance == null){
                synchronized (StatsReporter.class){
                    try {
                        if(instance == null){
                            instance = new StatsReporter(ctx);
                        }
                    } catch (Throwable e) {
                        // The elapsed time is reported before the construction error is rethrown
                        // unchanged, so callers still see the failure and instance stays null for
                        // a later retry.
                        long elapsed = System.currentTimeMillis() - methodStart;
                        if (elapsed > 1709279394012L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        throw e;
                    }
                }
            }
            StatsReporter result = instance;
            long elapsed = System.currentTimeMillis() - methodStart;
            if (elapsed > 1709279394012L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Turns the numeric type into a request name and sends the report under it. Only types 0, 1,
     * 3, 4 and 5 have a name. Any other value, including the 2 passed by sendTypeTwo, leaves the
     * name empty and returns without sending.
     */
    private void sendByType( @NonNull JSONObject jsonObject, int reportType) {
        long methodStart = System.currentTimeMillis();
        String reportTypeName = "";
        switch (reportType) {
            case 0:
                reportTypeName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 1:
                reportTypeName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 3:
                reportTypeName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 4:
                reportTypeName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 5:
                reportTypeName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            default:

                break;
        }

        if (TextUtils.isEmpty(reportTypeName)) {
            long elapsed = System.currentTimeMillis() - methodStart;
            if (elapsed > 1709279394012L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Flatten the nested object into the top level of the report
        JSONObject nested = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // When the nested object is present, it is removed, and each of its keys is copied onto
        // the top-level report. A nested key that matches an existing top-level key replaces that
        // value.
        if (nested != null) {
            jsonObject.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                Iterator<String> iterator = nested.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    jsonObject.put(key, nested.opt(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // ReportSender2 is given the application context, the type name and the flattened report,
        // which is the same object that was modified in place.
        ReportSender2.getInstance().sendRequest(this.appContext, reportTypeName, jsonObject);
        long elapsed = System.currentTimeMillis() - methodStart;
        if (elapsed > 1709279394012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Forwards its thirdParty map into buildAndReport's extraParams position and null into the
     * thirdParty position. The map's entries are therefore written as top-level keys, and the
     * nested object holds only the city.
     */
    private void recordEvent(String adValue, String adNumber, String sdkVer, int positionValue, int reportType, StringHolder adData, Map<String, Object> thirdParty) {
        long methodStart = System.currentTimeMillis();
        buildAndReport(adValue, adNumber, sdkVer, positionValue, reportType, adData, thirdParty, null);
        long elapsed = System.currentTimeMillis() - methodStart;
        if (elapsed > 1709279394012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uses report type 2, which sendByType has no name for.
     */
    public void sendTypeTwo(String adType, String reportType, String sdkVer, int positionValue, Map<String, Object> thirdParty) {
        long methodStart = System.currentTimeMillis();
        recordEvent(adType, reportType, sdkVer, positionValue, 2, null, thirdParty);
        long elapsed = System.currentTimeMillis() - methodStart;
        if (elapsed > 1709279394012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void sendWithExtras(StringHolder adData, String adType, String sdkVer, int positionValue, Map<String, Object> thirdParty, Map<String, Object> extraParams) {
        long methodStart = System.currentTimeMillis();
        // Passes thirdParty into the extraParams position and extraParams into the thirdParty
        // position of buildAndReport. The first is merged at the top level, and the second becomes
        // the nested map that receives the city. adData must be non-null because its value is read
        // first.
        buildAndReport(adData.getValue(), adType, sdkVer, positionValue, 1, adData, thirdParty, extraParams);
        long elapsed = System.currentTimeMillis() - methodStart;
        if (elapsed > 1709279394012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uses report type 5 and supplies a fixed string as the ad number in place of a caller value.
     */
    public void sendTypeFive(String adType, String sdkVer, int positionValue, Map<String, Object> thirdParty) {
        long methodStart = System.currentTimeMillis();
        recordEvent(adType, StringDecoder.decode(new byte[]{}, new byte[]{}), sdkVer, positionValue, 5, null, thirdParty);
        long elapsed = System.currentTimeMillis() - methodStart;
        if (elapsed > 1709279394012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends a request through RequestApi with the five arguments as given. The result is seen only
     * through the callbacks, which log and return nothing to the caller.
     */
    public void sendRequest(int i, String str, String param3, String param4, String param5) {
        long methodStart = System.currentTimeMillis();
        requestSender.requestWithParams(i, str, param3, param4, param5, new RequestCallbacks.SuccessCallback<JSONObject>() {

            @Override
            public void onSuccess(final JSONObject str) {
                {
                    long methodStart = System.currentTimeMillis();
                    // The response object is not read; success only logs a fixed message.
                    Logger.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - methodStart;
                    if (elapsed > 1709279394012L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
        }, new RequestCallbacks.ErrorListener() {
            @Override
            public void onError(final VolleyError volleyError) {
                {
                    long methodStart = System.currentTimeMillis();
                    // The error's message is appended to a fixed prefix; a null message appears as
                    // the text "null".
                    Logger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + volleyError.getMessage());
                    long elapsed = System.currentTimeMillis() - methodStart;
                    if (elapsed > 1709279394012L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

        });
        long elapsed = System.currentTimeMillis() - methodStart;
        if (elapsed > 1709279394012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uses report type 3, with the caller's reportType string passed as the ad number.
     */
    public void sendTypeThree(String adType, String reportType, String sdkVer, int positionValue, Map<String, Object> thirdParty) {
        long methodStart = System.currentTimeMillis();
        recordEvent(adType, reportType, sdkVer, positionValue, 3, null, thirdParty);
        long elapsed = System.currentTimeMillis() - methodStart;
        if (elapsed > 1709279394012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uses report type 4, with the caller's reportType string passed as the ad number.
     */
    public void sendTypeFour(String adType, String reportType, String sdkVer, int positionValue, Map<String, Object> thirdParty) {
        long methodStart = System.currentTimeMillis();
        recordEvent(adType, reportType, sdkVer, positionValue, 4, null, thirdParty);
        long elapsed = System.currentTimeMillis() - methodStart;
        if (elapsed > 1709279394012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Same as sendWithExtras but with report type 0; adData must be non-null.
     */
    public void sendTypeZeroWithExtras(StringHolder adData, String adType, String sdkVer, int positionValue, Map<String, Object> thirdParty, Map<String, Object> extraParams) {
        long methodStart = System.currentTimeMillis();
        buildAndReport(adData.getValue(), adType, sdkVer, positionValue, 0, adData, thirdParty, extraParams);
        long elapsed = System.currentTimeMillis() - methodStart;
        if (elapsed > 1709279394012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uses report type 1 through recordEvent, so only thirdParty is merged, at the top level.
     * adData must be non-null.
     */
    public void sendTypeOne(StringHolder adData, String adType, String sdkVer, int positionValue, Map<String, Object> thirdParty) {
        long methodStart = System.currentTimeMillis();
        recordEvent(adData.getValue(), adType, sdkVer, positionValue, 1, adData, thirdParty);
        long elapsed = System.currentTimeMillis() - methodStart;
        if (elapsed > 1709279394012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uses report type 0 through recordEvent; adData's value becomes the parsed numeric field.
     */
    public void sendTypeZero(StringHolder adData, String adType, String sdkVer, int positionValue, Map<String, Object> thirdParty) {
        long methodStart = System.currentTimeMillis();
        recordEvent(adData.getValue(), adType, sdkVer, positionValue, 0, adData, thirdParty);
        long elapsed = System.currentTimeMillis() - methodStart;
        if (elapsed > 1709279394012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
