/*
 * Assembles JSON payloads and endpoint strings for a client that talks to a server. It draws app
 * and session data from an AppInfoProvider looked up in ModuleRegistry, and hardware data from
 * Build and DeviceInfo2. buildDeviceInfo gathers identifier, app, device and user fields into one
 * flat object, and attachDeviceInfo inserts that object into a caller's JSON before passing the
 * result to wrapInObject, which nests it under a single key. Each resolve*Url method picks one of
 * four decoded strings from the provider's source type. Keys and constant values come from
 * StringDecoder.decode at call time, and no state is kept between the static calls.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.convert.Convert;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoHelper2 {
    @Deprecated
    public static final int LEGACY_FLAG = 0;
    /**
     * Has the same value as the first source type the resolve methods test for, though those
     * methods compare with the literal 0 rather than with this field.
     */
    public static final int DEFAULT_SOURCE = 0;

    /**
     * Returns a new outer object that holds the given object as the value of one decoded key, so
     * callers reach their original fields one level deeper.
     */
    public static JSONObject wrapInObject(JSONObject json) {
        long start = System.currentTimeMillis();
        JSONObject wrapper = new JSONObject();
        try {
            // json is reassigned only after put succeeds, so if decoding or insertion throws, the
            // exception is swallowed and the caller's object comes back unwrapped instead of
            // nested.
            String key = StringDecoder.decode(new byte[]{}, new byte[]{});
            wrapper.put(key, json);
            json = wrapper;
        } catch (Exception e) {
        }

        // Measures how long this method took and prints that duration with a decoded suffix only
        // when it exceeds the fixed threshold below; the check never changes the returned value.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394781L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return json;
    }

    /**
     * Joins the three arguments in the given order, appends one of two decoded suffixes, then
     * appends a decoded key and the current time in milliseconds. A null argument is appended by
     * StringBuilder as the text "null".
     */
    public static String buildSignature(String first, String second, String third) {
        long start = System.currentTimeMillis();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(first);
        stringBuilder.append(second);
        stringBuilder.append(third);
        String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The marker is searched for in the combined text, so a marker split across the end of
        // first and the start of second still counts as present and selects the second suffix.
        if (stringBuilder.indexOf(marker) == -1) {
            String withoutMarker = StringDecoder.decode(new byte[]{}, new byte[]{});
            stringBuilder.append(withoutMarker);
        } else {
            String withMarker = StringDecoder.decode(new byte[]{}, new byte[]{});
            stringBuilder.append(withMarker);
        }

        // The time is read here rather than reusing start, so the result ends with the digits of
        // the millisecond count at this point and two calls made in different milliseconds never
        // return the same string.
        String timestampKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        stringBuilder.append(timestampKey);
        stringBuilder.append(System.currentTimeMillis());
        String result = stringBuilder.toString();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394781L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Chooses the config string by source type. getSourceType is called again for each comparison,
     * so the value is tested against 0, then 2, then 3, and anything else, including 1 or a
     * negative number, takes the final default branch.
     */
    public static String resolveConfigUrl() {
        long start = System.currentTimeMillis();
        AppInfoProvider appInfoProvider = loadDeviceInfoProvider();
        // The provider is dereferenced without a null check, so this method depends on
        // ModuleRegistry returning an AppInfoProvider.
        if (appInfoProvider.getSourceType() == 0) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394781L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return value;
        } else if (appInfoProvider.getSourceType() == 2) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394781L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return value;
        } else if (appInfoProvider.getSourceType() == 3) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394781L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return value;
        } else {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394781L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return value;
        }
    }

    /**
     * Prefers the identifier already held by the provider and only computes one from the context
     * when none is cached. The computed value is returned but not stored back into the provider.
     */
    public static String getDeviceId(Context context) {
        long start = System.currentTimeMillis();
        AppInfoProvider appInfoProvider = ModuleRegistry.getModule(AppInfoProvider.class);
        String deviceId = appInfoProvider.getCachedId();
        // TextUtils.isEmpty treats both null and the empty string as missing, so either case
        // triggers the fallback to DeviceInfo2.getUniqueId.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = DeviceInfo2.getUniqueId(context);
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394781L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return deviceId;
    }

    /**
     * Uses the same four-way selection on source type as resolveConfigUrl, but returns its own set
     * of four decoded strings, with any unlisted source type getting the default.
     */
    public static String resolveReportUrl() {
        long start = System.currentTimeMillis();
        AppInfoProvider appInfoProvider = loadDeviceInfoProvider();
        if (appInfoProvider.getSourceType() == 0) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394781L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return value;
        } else if (appInfoProvider.getSourceType() == 2) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394781L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return value;
        } else if (appInfoProvider.getSourceType() == 3) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394781L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return value;
        } else {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394781L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return value;
        }
    }

    /**
     * Selects the auth string with the same 0, 2, 3 or default branching; the provider must be
     * non-null here as well.
     */
    public static String resolveAuthUrl() {
        long start = System.currentTimeMillis();
        AppInfoProvider appInfoProvider = loadDeviceInfoProvider();
        if (appInfoProvider.getSourceType() == 0) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394781L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return value;
        } else if (appInfoProvider.getSourceType() == 2) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394781L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return value;
        } else if (appInfoProvider.getSourceType() == 3) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394781L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return value;
        } else {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394781L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return value;
        }
    }

    /**
     * Returns the object stored under a decoded key, or null when the input is null.
     */
    @Nullable
    public static JSONObject optNestedObject(JSONObject json) {
        long start = System.currentTimeMillis();
        JSONObject nested = null;
        if (json != null) {
            String key = StringDecoder.decode(new byte[]{}, new byte[]{});
            // optJSONObject yields null both when the key is absent and when its value is not a
            // JSON object, so callers cannot distinguish those two cases from a null input.
            nested = json.optJSONObject(key);
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394781L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return nested;
    }

    /**
     * Adds the device-info object to the caller's JSON and then nests the whole thing through
     * wrapInObject. The json argument must be non-null, because put is called on it directly.
     */
    public static JSONObject attachDeviceInfo(JSONObject json, Context context) {
        long start = System.currentTimeMillis();
        try {
            String key = StringDecoder.decode(new byte[]{}, new byte[]{});
            JSONObject deviceInfo = buildDeviceInfo(context);
            // This modifies the caller's object itself, so the device-info key stays in it even
            // though the method returns a different outer object.
            json.put(key, deviceInfo);
        } catch (JSONException e) {
            // A failed insertion is only printed, and the object is still wrapped and returned
            // without the device-info field.
            e.printStackTrace();
        }

        // Wrapping happens after insertion, so the device info ends up inside the nested object
        // rather than beside it.
        JSONObject wrapped = wrapInObject(json);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394781L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return wrapped;
    }

    /**
     * Puts the array under a decoded key in a fresh object; if decoding or put throws, the empty
     * object is returned without any error signal.
     */
    public static JSONObject wrapArrayInObject(JSONArray jsonArray) {
        long start = System.currentTimeMillis();
        JSONObject json = new JSONObject();

        try {
            String key = StringDecoder.decode(new byte[]{}, new byte[]{});
            json.put(key, jsonArray);
        } catch (Exception e) {
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394781L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return json;
    }

    /**
     * Selects the upload string by the same source-type branching, and each call looks the
     * provider up again through loadDeviceInfoProvider.
     */
    public static String resolveUploadUrl() {
        long start = System.currentTimeMillis();
        AppInfoProvider appInfoProvider = loadDeviceInfoProvider();
        if (appInfoProvider.getSourceType() == 0) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394781L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return value;
        } else if (appInfoProvider.getSourceType() == 2) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394781L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return value;
        } else if (appInfoProvider.getSourceType() == 3) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394781L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return value;
        } else {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394781L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return value;
        }
    }

    /**
     * Returns one of four decoded stat strings; source type 1 falls into the default branch
     * together with every value other than 0, 2 and 3.
     */
    public static String resolveStatUrl() {
        long start = System.currentTimeMillis();
        AppInfoProvider appInfoProvider = loadDeviceInfoProvider();
        if (appInfoProvider.getSourceType() == 0) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394781L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return value;
        } else if (appInfoProvider.getSourceType() == 2) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394781L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return value;
        } else if (appInfoProvider.getSourceType() == 3) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394781L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return value;
        } else {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394781L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return value;
        }
    }

    /**
     * Returns the common string for the current source type using the same repeated getSourceType
     * comparisons as the other resolve methods.
     */
    public static String resolveCommonUrl() {
        long start = System.currentTimeMillis();
        AppInfoProvider appInfoProvider = loadDeviceInfoProvider();
        if (appInfoProvider.getSourceType() == 0) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394781L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return value;
        } else if (appInfoProvider.getSourceType() == 2) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394781L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return value;
        } else if (appInfoProvider.getSourceType() == 3) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394781L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return value;
        } else {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394781L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return value;
        }
    }

    /**
     * Returns the activity string for the current source type, with the final branch serving any
     * value not listed.
     */
    public static String resolveActivityUrl() {
        long start = System.currentTimeMillis();
        AppInfoProvider appInfoProvider = loadDeviceInfoProvider();
        if (appInfoProvider.getSourceType() == 0) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394781L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return value;
        } else if (appInfoProvider.getSourceType() == 2) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394781L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return value;
        } else if (appInfoProvider.getSourceType() == 3) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394781L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return value;
        } else {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394781L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return value;
        }
    }

    // Collects device, app and user fields; optional fields that fail are logged and skipped.
    public static JSONObject buildDeviceInfo(Context context) {
        long start = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        // The provider is used without a null check, while the user service is checked before use,
        // so only the user fields are optional at the service level.
        AppInfoProvider appInfoProvider = ModuleRegistry.getModule(AppInfoProvider.class);
        UserService userService = ModuleRegistry.getModule(UserService.class);

        // With a null context no fields are added and an empty object is returned.
        if (context != null) {
            try {
                String id;
                // In offline mode a fixed decoded string replaces the real identifier, and neither
                // the cache nor DeviceInfo2 is consulted.
                if (appInfoProvider.isOfflineMode()) {
                    id = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    id = appInfoProvider.getCachedId();
                    if (TextUtils.isEmpty(id)) {
                        id = DeviceInfo2.getUniqueId(context);
                    }
                }

                try {
                    // The same identifier is stored twice, once through StringCodec and once
                    // through Convert; a null or empty identifier yields two empty strings rather
                    // than a skipped field.
                    String encodedId = !TextUtils.isEmpty(id) ? StringCodec.encodeString(id) : "";
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encodedId);
                    String convertedId = !TextUtils.isEmpty(id) ? Convert.convertString(id) : "";
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), convertedId);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Each guarded block catches its own failure, so a problem encoding one identifier
                // does not stop the fields after it from being written.
                try {
                    String deviceId = DeviceInfo2.getDeviceId(context);
                    String encodedDeviceId = !TextUtils.isEmpty(deviceId) ? StringCodec.encodeString(deviceId) : "";
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encodedDeviceId);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // From here the puts are unguarded, so a JSONException or runtime failure jumps to
                // the outer catch and every later field is lost. JSONObject.put with a null value
                // removes the key, so a null provider value leaves its field absent.
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appInfoProvider.getChannel());
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appInfoProvider.getAppId());
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appInfoProvider.getVersionName());
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appInfoProvider.getLanguage());
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appInfoProvider.getSDKVersionCode());
                // The version name here is looked up for this app's own package through AppUtils4,
                // separately from the provider's version name stored just above.
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        AppUtils4.getVersionName(context, context.getPackageName()));
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appInfoProvider.getLocationInfo());
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appInfoProvider.getNetworkType());

                try {
                    // The secondary identifier is written only when non-empty, so the key is
                    // missing rather than blank when the provider has none.
                    String secondaryId = appInfoProvider.getSecondaryId();
                    if (!TextUtils.isEmpty(secondaryId)) {
                        String encodedSecondaryId = StringCodec.encodeString(secondaryId);
                        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encodedSecondaryId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The user agent is URL-encoded with a decoded charset name. An unsupported name
                // throws UnsupportedEncodingException, which lands in the outer catch and drops
                // every field after this one.
                String userAgent = appInfoProvider.getUserAgent();
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        TextUtils.isEmpty(userAgent) ? ""
                                : URLEncoder.encode(userAgent, StringDecoder.decode(new byte[]{}, new byte[]{})));
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.BRAND);
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
                // The account id is read twice from the provider, once for the emptiness check and
                // once for the value, and is only written when non-empty.
                if (!TextUtils.isEmpty(appInfoProvider.getAccountId())) {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appInfoProvider.getAccountId());
                }

                // The user id is added only when both the user service and its current user info
                // are present; otherwise the key is simply omitted.
                if (userService != null) {
                    UserInfo userInfo = userService.getUserInfo();
                    if (userInfo != null) {
                        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userInfo.getUserId());
                    }
                }

                // The session id is written last, so it is the first field lost if any earlier
                // unguarded step fails.
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appInfoProvider.getSessionId());
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394781L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return json;
    }

    /**
     * Fetches the AppInfoProvider from ModuleRegistry on every call without caching, and is the
     * shared lookup used by every resolve method.
     */
    private static AppInfoProvider loadDeviceInfoProvider() {
        long start = System.currentTimeMillis();
        AppInfoProvider appInfoProvider = ModuleRegistry.getModule(AppInfoProvider.class);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394781L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return appInfoProvider;
    }
}
