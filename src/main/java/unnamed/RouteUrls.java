/*
 * Builds page addresses as strings and starts some screens through ARouter or UrlOpener. Most
 * builders join a decoded prefix to URLEncoder.encode of one string: the source id from
 * DeviceInfoHelper, chosen by DebugConfig.isDebugMode(), followed by a path constant and sometimes
 * caller values. The id and path therefore travel as a single percent-encoded component. Some
 * builders then add a decoded separator and a second encoded copy of the whole address. Every
 * member is static and nothing mutable is shared, and each call reads the source id again, so
 * results follow the current debug flag.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 页面URL地址生成及路由跳转
 */

public class RouteUrls {

    // 各路径片段均通过解码获取
    public final static String PATH_LIST = StringDecoder.decode(new byte[]{}, new byte[]{});

    public final static String PATH_DETAIL = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final static String PATH_CONFIG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final static String PATH_PROFILE = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final static String PATH_CONTEXT = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final static String PATH_STATUS = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final static String PATH_SETTINGS = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final static String PATH_LOG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final static String PATH_LOGIN = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Path segment used only by buildVersionUrl and buildMarkerUrl, and always followed by a
     * decoded separator and an int.
     */
    private final static String PATH_SUFFIX_A = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String PATH_HOME = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final static String PATH_TOKEN = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String PATH_REPORT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String PATH_ACCOUNT = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Placed right after the source id in buildTaggedUrl and buildCoordinateUrl, ahead of their
     * field lists.
     */
    private final static String SEPARATOR_A = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String PATH_ORDER = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final static String PATH_CHECK = StringDecoder.decode(new byte[]{}, new byte[]{});

    public final static String PATH_ROUTE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String PATH_ROUTE_B = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String PATH_MEDIA = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String PATH_HELP = StringDecoder.decode(new byte[]{}, new byte[]{});

    public final static String PATH_OPEN = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String PATH_EXPORT = StringDecoder.decode(new byte[]{}, new byte[]{});

    public final static String PATH_DETAIL_B = StringDecoder.decode(new byte[]{}, new byte[]{});

    public final static String PATH_AUTH = StringDecoder.decode(new byte[]{}, new byte[]{});

    public final static String PATH_PREVIEW = StringDecoder.decode(new byte[]{}, new byte[]{});

    public final static String PATH_USER = StringDecoder.decode(new byte[]{}, new byte[]{});

    public final static String PATH_SEARCH = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String PATH_UPLOAD = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String PATH_DOWNLOAD = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String PATH_DELETE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String PATH_UPDATE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String PATH_BIND = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String PATH_CREATE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String PATH_SHARE = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Public and used in two ways: containsMarker searches raw text for it, and buildDownloadUrl
     * uses it as the path segment.
     */
    public final static String MARKER = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String PATH_SYNC = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String PATH_FEEDBACK = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String PATH_VERSION = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String PATH_SIGN = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String PATH_PAY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Joins the source id and the caller's sign in buildKeyedValue. No encoding is applied there.
     */
    private final static String KEY_VALUE_SEP = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Used as a format argument in buildPreviewUrl and appended in buildConfigUrl and
     * buildAccountUrl. Any change to it affects all three.
     */
    private final static String KEY_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String buildBaseUrl() {
        // The decoded suffix is inside the encode call, so any reserved characters in it reach the
        // address as percent escapes. Single-argument URLEncoder.encode uses the platform default
        // charset.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper.getSourceId(DebugConfig.isDebugMode())
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    public static void openBaseUrl() {
        // Passes the plain, unencoded source id and suffix to UrlOpener.open. The second argument
        // is null.
        UrlOpener.open(DeviceInfoHelper.getSourceId(DebugConfig.isDebugMode()) + StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    public static String buildReportUrl() {
        String reportUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        String urlEncodedData = null;
        try {
            // The charset is given by name here. If it is not supported, the stack trace is
            // printed, urlEncodedData stays null, and the return value is reportUrl followed by
            // the text "null".
            urlEncodedData = URLEncoder.encode(DeviceInfoHelper.getSourceId(DebugConfig.isDebugMode()) + PATH_REPORT, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return reportUrl + urlEncodedData;
    }


    public static String buildSettingsUrl() {
        // Same pattern as buildBaseUrl, with PATH_SETTINGS as the segment.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper.getSourceId(DebugConfig.isDebugMode()) + PATH_SETTINGS);
    }

    public static String buildKeyedValue(String sign) {
        // Returns an unencoded value. A null sign becomes the text "null" through string
        // concatenation.
        return DeviceInfoHelper.getSourceId(DebugConfig.isDebugMode()) + KEY_VALUE_SEP + sign;
    }

    public static void navigateWithIds(int appId, int type) {
        // ARouter resolves the decoded route path and puts appId and type under two decoded keys.
        // The receiving page must read the same keys. navigation() is called without a Context.
        ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), appId)
                .withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), type)
                .navigation();
    }

    public static String buildSyncUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper.getSourceId(DebugConfig.isDebugMode()) + PATH_SYNC);
    }

    public static void navigateWithFlags(String content) {
        // The three boolean extras are always true, false, true in that order under their keys.
        // Only content varies between calls.
        ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), content)
                .navigation();
    }

    public static String buildHelpUrl(String param) {
        // Both the decoded separator and param sit inside the encode call, so param is escaped
        // together with the id and PATH_USER.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper.getSourceId(DebugConfig.isDebugMode()) + PATH_USER
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + param
        );
    }

    public static String selectRouteValue() {
        // equals is called on the source id, so a null id throws NullPointerException. Both
        // results are fixed decoded strings.
        return DeviceInfoHelper.getSourceId(DebugConfig.isDebugMode()).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static String buildUploadUrl(String param) {
        // param follows PATH_UPLOAD directly, with no separator, before encoding.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper.getSourceId(DebugConfig.isDebugMode()) + PATH_UPLOAD + param);
    }

    public static String buildFeedbackUrl() {
        String baseUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        String fullPath = DeviceInfoHelper.getSourceId(DebugConfig.isDebugMode()) + PATH_FEEDBACK;

        // 末尾再附带一份编码后的完整地址
        String encodedFullPath = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(baseUrl + fullPath);
        // With base B, path P and decoded separator S, the result is B + enc(P) + S + enc(B + P).
        // In the trailing copy B itself is encoded as well.
        return baseUrl + URLEncoder.encode(fullPath) + encodedFullPath;
    }


    public static String buildAuthUrl() {
        String baseUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        String fullPath = DeviceInfoHelper.getSourceId(DebugConfig.isDebugMode()) + PATH_CONFIG;
        // Logs at error level the same address that is returned, behind a decoded prefix. The
        // encoding is computed twice with the same result.
        Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + baseUrl + URLEncoder.encode(fullPath)
        );
        return baseUrl + URLEncoder.encode(fullPath);
    }

    public static boolean containsMarker(String data) {
        // Throws NullPointerException for null data. The match is on raw text, so MARKER is found
        // in an encoded address only where encoding left it unchanged.
        return data.contains(MARKER);
    }

    public static String buildVersionUrl(int triggerCode) {
        String baseUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        // triggerCode is appended in decimal: 42 becomes "42" and -3 becomes "-3". URLEncoder
        // leaves '-' as it is.
        String fullPath = DeviceInfoHelper.getSourceId(DebugConfig.isDebugMode())
                + PATH_SUFFIX_A
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + triggerCode;

        String encodedFullPath = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(baseUrl + fullPath);

        // The same double-address layout as buildFeedbackUrl. The int therefore appears once in
        // the first part and once in the encoded copy.
        return baseUrl + URLEncoder.encode(fullPath) + encodedFullPath;
    }

    public static String buildPayUrl() {
        // The segment is PATH_ACCOUNT. The prefix is decoded separately from the ones used by
        // other builders.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper.getSourceId(DebugConfig.isDebugMode()) + PATH_ACCOUNT);
    }

    public static String buildLoginUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper.getSourceId(DebugConfig.isDebugMode()) + PATH_LOGIN);
    }

    public static String buildStatusUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper.getSourceId(DebugConfig.isDebugMode()) + PATH_STATUS);
    }

    public static String buildBindUrl(String key) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper.getSourceId(DebugConfig.isDebugMode()) + PATH_BIND + key);
    }

    public static String buildLegacyUrl() {
        String pathUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The source id is not used here. isDemoSource alone picks which decoded value is encoded
        // after pathUrl.
        if (DeviceInfoHelper.isDemoSource()) {
            return pathUrl + URLEncoder.encode(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            return pathUrl + URLEncoder.encode(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String buildContextUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper.getSourceId(DebugConfig.isDebugMode()) + PATH_CONTEXT);
    }

    public static String selectOpenPath() {
        // Returns one of two decoded values, unencoded and without the source id.
        if (DeviceInfoHelper.isDemoSource()) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public static String buildMarkerUrl(int triggerId) {
        String baseUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        String fullPath = DeviceInfoHelper.getSourceId(DebugConfig.isDebugMode())
                + PATH_SUFFIX_A
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + triggerId;

        // Built the same way as buildVersionUrl, with triggerId as the trailing number.
        String encodedFullPath = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(baseUrl + fullPath);

        return baseUrl + URLEncoder.encode(fullPath) + encodedFullPath;
    }

    public static String buildMediaUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper.getSourceId(DebugConfig.isDebugMode()) + PATH_MEDIA);
    }

    public static String buildDownloadUrl() {
        // MARKER is used as the path segment, so this is the one builder whose output is checked
        // by containsMarker.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper.getSourceId(DebugConfig.isDebugMode()) + MARKER);
    }

    public static String buildRouteUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper.getSourceId(DebugConfig.isDebugMode()) + PATH_ROUTE);
    }

    public static String buildShareUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper.getSourceId(DebugConfig.isDebugMode()) + PATH_PREVIEW);
    }

    public static String buildPreviewUrl(String commodity, String category, long timestamp) {
        // Android Uri.encode is used here instead of URLEncoder, so spaces become %20 rather than
        // '+'. The decoded format string receives five arguments in order: source id, KEY_TAG,
        // commodity, category, timestamp. A specifier that does not match one of them throws
        // IllegalFormatException. String.format uses the default locale.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + Uri.encode(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                DeviceInfoHelper.getSourceId(DebugConfig.isDebugMode()), KEY_TAG, commodity, category, timestamp));
    }

    public static String buildSignUrl(String number, String department) {
        // department is written before number, the reverse of the parameter order. Each value is
        // preceded by its own decoded separator.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper.getSourceId(DebugConfig.isDebugMode()) + PATH_SIGN + StringDecoder.decode(new byte[]{}, new byte[]{}) + department +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + number);
    }

    public static String buildExportUrl(String param) {
        // TextUtils.isEmpty treats both null and "" as empty, so either one gives just the source
        // id plus PATH_DETAIL. Otherwise a decoded separator and param are added.
        String exportUrl = TextUtils.isEmpty(param)
                ? URLEncoder.encode(DeviceInfoHelper.getSourceId(DebugConfig.isDebugMode()) + PATH_DETAIL)
                : URLEncoder.encode(DeviceInfoHelper.getSourceId(DebugConfig.isDebugMode())
                + PATH_DETAIL
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + param);
        // The value is already encoded when it is placed into the decoded template, so the
        // template's own text stays unescaped.
        exportUrl = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), exportUrl);

        // The trailing copy encodes text that is already encoded, so every % becomes %25. A %2F in
        // the first part appears as %252F here.
        String encodedExportUrl = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(exportUrl);
        return exportUrl + encodedExportUrl;
    }

    public static String buildBindValueUrl(double bindValue) {
        // The double goes through Double.toString: 1.5 becomes "1.5", 2 becomes "2.0" and 1e7
        // becomes "1.0E7". URLEncoder leaves '.' and 'E' unchanged.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper.getSourceId(DebugConfig.isDebugMode()) + PATH_CHECK + bindValue);
    }

    public static String buildUserUrl(String Url) {
        // Url follows PATH_MEDIA and a decoded separator. It is escaped along with them.
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfoHelper.getSourceId(DebugConfig.isDebugMode())
                + PATH_MEDIA + StringDecoder.decode(new byte[]{}, new byte[]{}) + Url);
    }

    public static String buildEncodedBaseUrl() {
        // Encodes exactly what getAppPathPrefix returns, so the two stay in step when PATH_TOKEN
        // changes.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) +
                URLEncoder.encode(
                        getAppPathPrefix());
    }

    public static String buildDetailUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfoHelper.getSourceId(DebugConfig.isDebugMode())
                + PATH_DETAIL_B);
    }

    public static String getAppPathPrefix() {
        // Unencoded source id plus PATH_TOKEN. It is public so callers can use the raw form.
        return DeviceInfoHelper.getSourceId(DebugConfig.isDebugMode()) + PATH_TOKEN;
    }

    public static String buildOpenUrl(int param) {
        // The int follows PATH_UPDATE directly in decimal, with no separator.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper.getSourceId(DebugConfig.isDebugMode()) + PATH_UPDATE + param);
    }

    public static String buildOrderUrl() {
        // Encodes the source id plus PATH_PAY after a decoded prefix.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper.getSourceId(DebugConfig.isDebugMode()) + PATH_PAY);

    }

    public static String buildOrderDetailUrl() {
        // Same pattern with PATH_ORDER.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper.getSourceId(DebugConfig.isDebugMode()) + PATH_ORDER);
    }

    public static void openOrderUrl() {
        // Like openBaseUrl, this opens a raw, unencoded id-plus-suffix string with a null second
        // argument.
        UrlOpener.open(DeviceInfoHelper.getSourceId(DebugConfig.isDebugMode()) + StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    public static String buildConfigUrl() {
        // The source id is not used. KEY_TAG sits between two decoded pieces and all three are
        // encoded together.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(StringDecoder.decode(new byte[]{}, new byte[]{})
                + KEY_TAG
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String buildTaggedUrl(String tag, int advNo, int advNoP, boolean isSecond) {
        // StringBuffer.append writes ints in decimal and the boolean as "true" or "false". A null
        // tag becomes "null". The inner buffer is completed and encoded before being appended to
        // the prefix.
        return new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(URLEncoder.encode(new StringBuffer(DeviceInfoHelper.getSourceId(DebugConfig.isDebugMode()))
                        .append(SEPARATOR_A)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(tag)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(advNo)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(advNoP)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(isSecond)
                        .toString()))
                .toString();
    }

    public static String buildCoordinateUrl(String category, double latitude, double longitude, boolean isFirst) {
        // The doubles are written through Double.toString: latitude 31.23 gives "31.23" and
        // longitude -122.4 gives "-122.4". Both then pass through URLEncoder with the other
        // fields.
        return new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(URLEncoder.encode(new StringBuffer(DeviceInfoHelper.getSourceId(DebugConfig.isDebugMode()))
                        .append(SEPARATOR_A)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(category)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(latitude)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(longitude)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(isFirst)
                        .toString()))
                .toString();
    }

    public static String buildDefaultExportUrl() {
        // null takes the empty branch of buildExportUrl, so no separator or param is added.
        return buildExportUrl(null);
    }

    public static String buildTokenUrl(String param, int triggerId) {
        // param is appended raw, unlike the encoded tail. Any reserved characters in it reach the
        // address unchanged, so callers must supply a value that is already usable.
        return new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(param)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(URLEncoder.encode(new StringBuffer(DeviceInfoHelper.getSourceId(DebugConfig.isDebugMode()))
                        .append(PATH_LOG)
                        .append(triggerId)
                        .toString()))
                .toString();
    }

    public static String buildMediaCoreUrl() {
        // The same segment, PATH_USER, is used by buildHelpUrl, which adds a separator and
        // parameter.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper.getSourceId(DebugConfig.isDebugMode()) + PATH_USER);
    }

    public static String buildLoginSecondaryUrl() {
        // Same encoded form as buildContextUrl apart from the decoded prefix.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper.getSourceId(DebugConfig.isDebugMode()) + PATH_CONTEXT);
    }

    public static String buildAccountUrl() {
        // KEY_TAG follows PATH_PROFILE directly inside the encoded part.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper.getSourceId(DebugConfig.isDebugMode()) + PATH_PROFILE + KEY_TAG);
    }

    public static String buildAboutUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper.getSourceId(DebugConfig.isDebugMode()) + PATH_AUTH);
    }

    public static String buildHomeUrl(int param) {
        // The int goes after a decoded separator, e.g. 5 gives separator then "5".
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper.getSourceId(DebugConfig.isDebugMode()) + PATH_HOME + StringDecoder.decode(new byte[]{}, new byte[]{}) + param);
    }

    public static void openHomeUrl() {
        // Opens the raw id plus a decoded suffix through UrlOpener with null.
        UrlOpener.open(DeviceInfoHelper.getSourceId(DebugConfig.isDebugMode()) + StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    public static String buildLogUrl() {
        // Uses PATH_LIST as the segment.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper.getSourceId(DebugConfig.isDebugMode()) + PATH_LIST);
    }

    public static String buildFormattedUrl(int param, boolean tag) {
        // tag is written as 1 or 0, so true becomes "1". param and tag each follow their own
        // decoded separator.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper.getSourceId(DebugConfig.isDebugMode()) + PATH_SEARCH + StringDecoder.decode(new byte[]{}, new byte[]{}) + param
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + (tag ? 1 : 0)
        );
    }

    public static String buildDownloadSecondaryUrl() {
        // Uses PATH_DOWNLOAD, unlike buildDownloadUrl, which uses MARKER.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper.getSourceId(DebugConfig.isDebugMode()) + PATH_DOWNLOAD);
    }

    public static String buildVersionHistoryUrl() {
        String baseUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        String fullPath = DeviceInfoHelper.getSourceId(DebugConfig.isDebugMode()) + PATH_VERSION;
        String encodedFullPath = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(baseUrl + fullPath);
        // Double-address layout like buildFeedbackUrl, with PATH_VERSION and no trailing number.
        return baseUrl + URLEncoder.encode(fullPath)
                + encodedFullPath;
    }

    public static String buildShareAltUrl() {
        // Encodes the source id plus PATH_SHARE.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper.getSourceId(DebugConfig.isDebugMode()) + PATH_SHARE);
    }

    public static String buildPathUrl() {
        // Uses PATH_ROUTE_B; buildRouteUrl uses PATH_ROUTE.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper.getSourceId(DebugConfig.isDebugMode()) + PATH_ROUTE_B);
    }

    public static String buildHelpAltUrl() {
        // Encodes the source id plus PATH_HELP after a decoded prefix.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper.getSourceId(DebugConfig.isDebugMode()) + PATH_HELP);
    }
}
