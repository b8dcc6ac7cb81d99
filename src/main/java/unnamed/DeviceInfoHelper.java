/*
 * Builds JSON payloads that describe the device, the app and the account, and composes tag and
 * signature strings from a source ID, a key, a numeric code, a flag and the current time.
 * collectDeviceInfo is the central builder. It either assembles a fresh object on each call or,
 * after setCacheEnabled(true), hands off to buildCachedDeviceInfo, which fills one static object
 * once with stable fields, refreshes the changing ones on each call and returns a copy. Wrapper
 * methods nest a result under a decoded key beside integer flags. The source-ID helpers read
 * IdProvider when their demo flag is true and ConfigConstants otherwise, and several take that
 * flag from DebugConfig.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.android.encode.encode24.AESUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static members. The cache fields below are shared by every caller in the process, and
 * buildCachedDeviceInfo is the one method here that synchronizes on the class while it mutates
 * them.
 */
public class DeviceInfoHelper {

    /** 缓存设备信息JSON对象，避免重复构建 */
    private static JSONObject cachedDeviceInfo;

    /** 是否启用缓存模式 */
    private static boolean cacheEnabled;

    /** 缓存的加密后的设备ID */
    private static String cachedEncryptedId;

    private static StringBuilder sharedBuilder;

    /** 包装参数；失败时返回传入的对象 */
    public static SafeJsonObject buildParamsArray(SafeJsonObject typeJson, boolean containsImei) {
        // The result holds three entries: a constant 0, a flag that is inverted from the argument
        // (containsImei true gives 0, false gives 1), and typeJson nested as is.
        SafeJsonObject safeJsonObject = new SafeJsonObject();
        try {
            safeJsonObject.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            safeJsonObject.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), containsImei ? 0 : 1);
            safeJsonObject.putObject(StringDecoder.decode(new byte[]{}, new byte[]{}), typeJson);
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the caller receives typeJson itself rather than a partly filled
            // wrapper, so the return value may or may not be wrapped.
            return typeJson;
        }
        return safeJsonObject;
    }

    /** 源ID是否与第一个固定值一致 */
    public static boolean isDemoSource() {
        // In a non-debug build getSourceId ignores IdProvider and returns
        // ConfigConstants.defaultSourceId, so the result then depends only on that configured
        // value.
        return getSourceId(DebugConfig.isDebugMode()).equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /** 将字符串值拼接时间戳后返回 */
    public static String appendTimestamp(String value) {
        // A null value passes through unchanged, and so does a value that already contains the
        // decoded marker. Otherwise a separator and the current epoch milliseconds are appended,
        // so "abc" becomes "abc", then the separator, then the millisecond count.
        return value != null && !value.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                ? value + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis()
                : value;
    }

    /** 包装设备信息；失败时返回传入的对象 */
    public static JSONObject wrapJsonObject(JSONObject deviceInfo, boolean containsOaid) {
        // Mirrors buildParamsArray using the platform JSONObject: a constant 0, an inverted flag
        // (containsOaid true gives 0), and the nested deviceInfo.
        JSONObject deviceJsonObject = new JSONObject();
        try {
            deviceJsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            deviceJsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), containsOaid ? 0 : 1);
            deviceJsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceInfo);
        } catch (Exception e) {
            e.printStackTrace();
            // If any put fails, the unwrapped deviceInfo is returned instead.
            return deviceInfo;
        }
        return deviceJsonObject;
    }

    /** 获取平台代码 */
    public static int getPlatformCode() {
        // Release builds always use the configured constant. Only debug builds read the override
        // int from AppPrefs.
        if (!DebugConfig.isDebugMode()) {
            return ConfigConstants.defaultPlatformCode;
        }
        return AppPrefs.getInstance().getConfigInt();
    }

    /** 源ID是否与第二个固定值一致 */
    public static boolean isApiChannelSource() {
        return getSourceId(DebugConfig.isDebugMode()).equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /** 构建包装后的设备信息JSON对象 */
    public static JSONObject getWrappedDeviceInfo(Context context) {
        // Places the output of collectDeviceInfo(context, false, true) under a single key of a new
        // object.
        return getDeviceInfoWrapper(context, true);
    }

    /** 获取设备信息并加密其中的标识字段 */
    public static JSONObject getEncryptedDeviceInfo(Context context) {
        JSONObject deviceInfo = getDeviceInfo(context);

        // When the decoded field exists, its string form ("" if it cannot be read) is
        // AES-encrypted and stored under a decoded key, and then a decoded key is removed.
        if (deviceInfo.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            try {
                String id = deviceInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AESUtils.encrypt(id));
                // The removal runs after the put, and both come after the encryption. If
                // AESUtils.encrypt throws, neither happens and the object is returned unchanged.
                deviceInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (Exception e) {
                // 加密失败时保留原始信息
            }
        }

        return deviceInfo;
    }

    /** 构建完整的设备信息JSON对象 */
    public static JSONObject getDeviceInfo(Context context) {
        // Passes includePlainId as false, so the plain-identifier field is never written on this
        // path.
        return getDeviceInfoWithExtras(context, false);
    }

    /** 构建完整的设备信息JSON对象 */
    public static JSONObject getDeviceInfoWithExtras(Context context, boolean includePlainId) {
        // Identifiers are always requested here, and includePlainId only decides whether the
        // unencrypted copy is added as well.
        return collectDeviceInfo(context, includePlainId, true);
    }

    /** 获取设备id或默认值 */
    public static String getDeviceIdOrDefault(boolean isDemoMode) {
        // Outside demo mode this always returns the default source ID. In demo mode the IdProvider
        // ID is used, with one decoded value swapped for another, unless the result is empty.
        if (isDemoMode) {
            String deviceId = IdProvider.getInstance().getId();
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(deviceId)) {
                deviceId = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            if (!deviceId.isEmpty()) {
                return deviceId;
            }
        }
        return ConfigConstants.defaultSourceId;
    }

    /** 源ID是否与第三个固定值一致 */
    public static boolean isDefaultSource() {
        return getSourceId(DebugConfig.isDebugMode()).equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /** 以ID后缀为前缀拼接签名串 */
    public static String buildTaggedString(int suffix, String apiKey, boolean isDemoMode) {
        // The ID-derived suffix becomes the prefix argument, suffix becomes the code and apiKey
        // becomes the value of buildCodedSignString.
        return buildCodedSignString(suffix, apiKey, getSuffixForId(isDemoMode), isDemoMode);
    }

    /**
     * buildSignedParams
     *
     * @param apiKey    apiKey
     * @param suffix    后缀
     * @param demoFlag  demoFlag
     *
     * @return 生成的签名参数
     */
    public static String buildSignedParams(String apiKey, String suffix, boolean demoFlag) {
        // buildSignString places its value argument before apiKey, so for prefix "P", apiKey "K"
        // and suffix "S" the output starts with "PSK".
        String prefix = getSourceId(demoFlag);
        return buildSignString(prefix, apiKey, suffix, demoFlag);
    }

    /** 拼接签名串 */
    public static String buildSignString(String originalString, String apiKey, String value, boolean isDemoMode) {
        // The layout is originalString + value + apiKey, then a separator, then the flag (0 when
        // isDemoMode, 1 otherwise), then a separator, a literal "0", a separator and the epoch
        // milliseconds. The timestamp makes the string differ from one millisecond to the next.
        return originalString + value + apiKey + StringDecoder.decode(new byte[]{}, new byte[]{})
                + (isDemoMode ? 0 : 1) + StringDecoder.decode(new byte[]{}, new byte[]{}) + "0"
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + System.currentTimeMillis();
    }

    /** 以固定前缀拼接签名串 */
    public static String buildTaggedStringWithSource(int suffix, String apiKey, boolean isDemoMode) {
        // getBlankValue ignores its flag, so the prefix here is the same fixed decoded string in
        // every mode.
        return buildCodedSignString(suffix, apiKey, getBlankValue(isDemoMode), isDemoMode);
    }

    /** 为字符串添加来源标签（前缀拼接） */
    public static String buildTaggedStringWithPrefix(int suffix, String apiKey, boolean isDemoMode) {
        // The prefix is the IdProvider ID in demo mode when it is non-empty and the configured
        // default source ID otherwise.
        return buildCodedSignString(suffix, apiKey, getSourceId(isDemoMode), isDemoMode);
    }

    /** 拼接带代码的签名串 */
    public static String buildCodedSignString(int code, String value, String prefix, boolean isDemoMode) {
        // The layout is prefix + value, two decoded pieces, code, a decoded piece, the flag (1
        // when not demo, 0 in demo), a decoded piece, "0", a decoded piece and the epoch
        // milliseconds. For code 3 and isDemoMode false, "3" and "1" appear in that order between
        // the separators.
        return prefix + value + StringDecoder.decode(new byte[]{}, new byte[]{})
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + (!isDemoMode ? 1 : 0)
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + "0"
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + System.currentTimeMillis();
    }

    /** 以当前调试状态下的源ID为前缀拼接签名串 */
    public static String buildDebugTaggedString(int code, String value) {
        // Differs from buildCodedSignString in two ways: there is no flag digit or literal "0"
        // between code and timestamp, and the demo state comes from DebugConfig instead of a
        // parameter.
        return getSourceId(DebugConfig.isDebugMode()) + value + StringDecoder.decode(new byte[]{}, new byte[]{})
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + System.currentTimeMillis();
    }

    /** 根据ID内容获取后缀 */
    public static String getSuffixForId(boolean isDemoMode) {
        // In demo mode with a non-empty ID, three decoded substrings are tested in order and the
        // first match picks the suffix. Every other case returns the configured default suffix.
        if (isDemoMode) {
            String deviceId = IdProvider.getInstance().getId();
            if (!deviceId.isEmpty()) {
                if (deviceId.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) return StringDecoder.decode(new byte[]{}, new byte[]{});
                if (deviceId.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) return StringDecoder.decode(new byte[]{}, new byte[]{});
                if (deviceId.contains(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                return ConfigConstants.defaultSourceSuffix;
            }
        }
        return ConfigConstants.defaultSourceSuffix;
    }

    /** 获取设备标识符 */
    public static String getDeviceIdentifier(Context context) {
        // With the feature disabled this returns "" before any lookup. In a debug build a
        // non-empty stored property takes priority over the value from DeviceInfoUtils2.
        if (!AppPrefs.getInstance().isFeatureEnabled()) {
            return "";
        }

        if (DebugConfig.isDebugMode()) {
            String existingOaid = MediaStoreProperties.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            if (!TextUtils.isEmpty(existingOaid)) {
                return existingOaid;
            }
        }
        return DeviceInfoUtils2.getComponentInfo(context);
    }

    /** 获取组件提供的标识符 */
    public static String information() {
        // Returns the blue TID reported by the account service of ComponentManager.
        return ComponentManager.getInstance().getAccountService().getBlueTid();
    }

    /** 获取OAID（调试模式下优先使用配置值） */
    public static String getOaid(Context context) {
        // Same gating as getDeviceIdentifier: "" when the feature is off and the stored property
        // in debug builds. Otherwise the OAID comes from the MDID info of the SYH service.
        if (!AppPrefs.getInstance().isFeatureEnabled()) {
            return "";
        }

        if (DebugConfig.isDebugMode()) {
            String existingOaid = MediaStoreProperties.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            if (!TextUtils.isEmpty(existingOaid)) return existingOaid;
        }
        return ComponentManager.getInstance().getSyhService().getMdidInfo().getOaid();
    }

    /** 获取源ID */
    public static String getSourceId(boolean isDemoMode) {
        // Unlike getDeviceIdOrDefault, an empty IdProvider ID in demo mode gives a decoded
        // fallback here, not the configured default source ID.
        if (isDemoMode) {
            String deviceId = IdProvider.getInstance().getId();
            if (!deviceId.isEmpty()) {
                return deviceId;
            }
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return ConfigConstants.defaultSourceId;
    }

    /** 在字符串前拼接源ID */
    public static String prefixWithSource(String value, boolean isDemoMode) {
        // For a source ID "S" and value "x" the result is "Sx".
        return getSourceId(isDemoMode) + value;
    }

    /** 获取固定的前缀值 */
    public static String getBlankValue(boolean isDemoMode) {
        // The flag is ignored, so every call returns the same decoded constant.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 设置是否使用缓存的设备信息
     *
     * @param useCache true使用缓存，false每次重新收集
     */
    public static void setCacheEnabled(boolean useCache) {
        // Affects only later collectDeviceInfo calls. Turning the cache off does not discard
        // cachedDeviceInfo, so turning it back on reuses the stable fields from the first fill.
        cacheEnabled = useCache;
    }

    /**
     * 清除缓存的加密ID
     */
    public static void clearCachedEncryptedId() {
        // TextUtils.isEmpty treats "" as empty, so the next cached build with a non-empty
        // identifier calls encryptId again.
        cachedEncryptedId = "";
    }

    /**
     * 构建包含设备信息的JSON对象
     *
     * @param context Android上下文
     * @param enableDeviceInfo 是否包含设备标识
     * @return 包含设备信息的JSON对象
     */
    public static JSONObject getDeviceInfoWrapper(Context context, boolean enableDeviceInfo) {
        JSONObject deviceWrapper = new JSONObject();

        try {
            // If put throws a JSONException, the wrapper is returned empty.
            deviceWrapper.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    collectDeviceInfo(context, false, enableDeviceInfo));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return deviceWrapper;
    }

    /** 构建设备信息JSON对象 */
    public static JSONObject collectDeviceInfo(Context context, boolean includePlainId, boolean includeIdentifiers) {
        // In cache mode the whole build is delegated, and the returned object is a copy of the
        // shared cache.
        if (cacheEnabled) {
            return buildCachedDeviceInfo(context, includePlainId, includeIdentifiers);
        }
        long startTime = SystemClock.elapsedRealtime();
        JSONObject deviceInfo = new JSONObject();

        // A null context skips every field, and the method returns an empty object without
        // throwing.
        if (context != null) {
            try {
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getPlatformCode());
                // The unencrypted identifier is written only when both flags are true.
                if (includePlainId && includeIdentifiers) {
                    deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDeviceIdentifier(context));
                }
                if (includeIdentifiers) {
                    // getDeviceIdentifier runs again for each use in one build: the encryption,
                    // the fallback and the signature.
                    try {
                        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                ComponentManager.getInstance().getSyhService().encryptId(getDeviceIdentifier(context)));
                    } catch (Exception e) {
                        // If encryptId throws, the same key gets the plain identifier, so the
                        // field is still written whenever the identifier lookup itself succeeds.
                        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDeviceIdentifier(context));
                    }
                }
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        AppUtils3.getVersionCode(context, context.getPackageName()));
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        AppUtils3.getVersionName(context, context.getPackageName()));
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ChannelUtil.getChannel(context));
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        ComponentManager.getInstance().getAccountService().getUserId());
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
                // These four fields are written as the fixed value -1 on every build.
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ConfigConstants.productId);
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoUtils2.getTimeZoneName());
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoUtils2.getTimeZoneId());
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoUtils.getScreenResolution(context));
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), information());
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoUtils.getNetworkType(context));
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoUtils.getChannel(context));

                // OAID and CDID are added only when the MDID bean and the value in question are
                // non-null. The OAID written is the one getOaid returns, which may be the debug
                // property or "".
                MdidInfoBean mdidInfoBean = ComponentManager.getInstance().getSyhService().getMdidInfo();
                if (mdidInfoBean != null) {
                    if (mdidInfoBean.getOaid() != null) {
                        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getOaid(context));
                    }
                    if (mdidInfoBean.getCdid() != null) {
                        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mdidInfoBean.getCdid());
                    }
                }
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        DisplayInfoHelper.getInstance().getDisplayInfo(AppUtils2.getApplication().getResources()));

                // One timestamp serves both the timestamp field and the signature input, so the
                // two always agree.
                long timestamp = System.currentTimeMillis();
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);

                // The signature input is a decoded prefix, productId, a decoded piece, the
                // identifier (only when includeIdentifiers is true), a decoded piece, the
                // timestamp and two decoded pieces. It is hashed with Md5Util and lower-cased.
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                  .append(ConfigConstants.productId)
                  .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (includeIdentifiers) {
                    sb.append(getDeviceIdentifier(context));
                }
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                  .append(timestamp)
                  .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                  .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String sign = Md5Util.md5(sb.toString()).toLowerCase();
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sign);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String elapsedInfo = StringDecoder.decode(new byte[]{}, new byte[]{})
                + (SystemClock.elapsedRealtime() - startTime);

        return deviceInfo;
    }

    /** 构建缓存的设备信息JSON对象，返回其副本 */
    public static synchronized JSONObject buildCachedDeviceInfo(Context context, boolean includePlainId, boolean includeIdentifiers) {
        // Because the method is synchronized on the class, concurrent callers cannot interleave
        // their changes to the shared object.
        long startTime = SystemClock.elapsedRealtime();

        if (context != null) {
            try {
                // 只在第一次创建静态信息
                if (cachedDeviceInfo == null) {
                    cachedDeviceInfo = new JSONObject();
                    // These fields are read only on the first fill. In a debug build a later
                    // change to the AppPrefs platform code, or any other change to these values,
                    // is not reflected while the cache lives.
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getPlatformCode());
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils3.getVersionCode(context, context.getPackageName()));
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils3.getVersionName(context, context.getPackageName()));
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ChannelUtil.getChannel(context));
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ConfigConstants.productId);
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoUtils2.getTimeZoneName());
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoUtils2.getTimeZoneId());
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoUtils.getScreenResolution(context));
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                }

                // 动态信息，每次更新
                cachedDeviceInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The object persists across calls with different flags, so the remove calls
                // before the conditional puts clear entries left by earlier calls.
                if (includePlainId && includeIdentifiers) {
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDeviceIdentifier(context));
                }
                cachedDeviceInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (includeIdentifiers) {
                    // The identifier is looked up on every call, but it is encrypted only while
                    // cachedEncryptedId is empty. Later calls reuse the first encrypted value
                    // until clearCachedEncryptedId is called.
                    String deviceIdentifier = getDeviceIdentifier(context);
                    // 预加密ID，只在需要时加密一次
                    if (TextUtils.isEmpty(cachedEncryptedId) && !TextUtils.isEmpty(deviceIdentifier)) {
                        cachedEncryptedId = ComponentManager.getInstance().getSyhService().encryptId(deviceIdentifier);
                    }
                    try {
                        // If the identifier was empty and nothing has been cached, the value put
                        // here is null or "". The platform JSONObject.put removes the key when
                        // given null.
                        cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cachedEncryptedId);
                    } catch (Exception e) {
                        cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceIdentifier);
                    }
                }
                // The user ID is fetched only while the stored value is missing or empty. Once
                // set, it stays for the life of the cache even if the account service later
                // reports another ID.
                if (TextUtils.isEmpty(cachedDeviceInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))) {
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.getInstance().getAccountService().getUserId());
                }
                // The blue TID follows the same rule: it is filled once and then kept.
                if (TextUtils.isEmpty(cachedDeviceInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))) {
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), information());
                }
                cachedDeviceInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Network type and channel are refreshed on every call, unlike the stable fields.
                cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoUtils.getNetworkType(context));
                cachedDeviceInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoUtils.getChannel(context));

                // OAID and CDID are overwritten when present but never removed, so a value from an
                // earlier call remains if the bean or a value later comes back null.
                MdidInfoBean mdidInfoBean = ComponentManager.getInstance().getSyhService().getMdidInfo();
                if (mdidInfoBean != null) {
                    if (mdidInfoBean.getOaid() != null) {
                        cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getOaid(context));
                    }
                    if (mdidInfoBean.getCdid() != null) {
                        cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mdidInfoBean.getCdid());
                    }
                }

                cachedDeviceInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        DisplayInfoHelper.getInstance().getDisplayInfo(AppUtils2.getApplication().getResources()));

                // The timestamp is refreshed on every call, and the signature below uses the same
                // value.
                long timestamp = System.currentTimeMillis();
                cachedDeviceInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);

                // The signature input matches collectDeviceInfo up to the timestamp but has only
                // one decoded piece after it, so the two paths hash different strings for the same
                // inputs.
                StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{})
                        + ConfigConstants.productId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (includeIdentifiers) {
                    builder.append(getDeviceIdentifier(context));
                }
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                          .append(timestamp)
                          .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String sign = Md5Util.md5(builder.toString()).toLowerCase();
                // put replaces the previous call's signature, so no remove is needed before it.
                cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sign);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The end time is taken before the copy is made, so copying is not counted in the elapsed
        // time.
        long endTime = SystemClock.elapsedRealtime();

        JSONObject copy;
        try {
            // Serializing and re-parsing gives the caller an independent object, so edits to the
            // result do not change the cache. If the cache was never created, because every call
            // so far had a null context, an empty object is returned.
            copy = cachedDeviceInfo == null ? new JSONObject() : new JSONObject(cachedDeviceInfo.toString());
        } catch (JSONException e) {
            // If re-parsing fails, the shared cached object itself is returned, so the caller's
            // edits would then change the cache.
            return cachedDeviceInfo;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String elapsedInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + (endTime - startTime);

        return copy;
    }

}
