/*
 * Merges a map of query parameters into a URL string. appendQueryParams checks each key against
 * the parsed URL. Keys that already hold a non-empty value are rewritten in place by
 * replaceParamValue with a regex over the raw string. Absent or empty keys are collected and
 * appended through Uri.Builder in one final pass, in HashMap iteration order rather than the
 * caller's order.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UrlParamAppender {

    /**
     * A null or empty url or paramName returns the url unchanged. Pattern.quote makes regex
     * metacharacters in the name match literally.
     */
    private static String replaceParamValue(String url, String paramName, String newValue) {
        long _ln = System.currentTimeMillis();
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(paramName)) {
            String regex = StringDecoder.decode(new byte[]{}, new byte[]{}) + Pattern.quote(paramName) + StringDecoder.decode(new byte[]{}, new byte[]{});
            // Matcher.quoteReplacement keeps $ and backslashes in the name or value from being
            // read as group references, and String.valueOf turns a null newValue into the text
            // null.
            String replacement = Matcher.quoteReplacement(paramName) + StringDecoder.decode(new byte[]{}, new byte[]{}) + Matcher.quoteReplacement(String.valueOf(newValue));
            url = url.replaceAll(regex, replacement);
        }
        long _time = System.currentTimeMillis() - _ln;
        if (_time > 1709279394426L) {
            System.out.println(_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    public static String appendQueryParams(String url, Map<String, String> params) {
        long _ln = System.currentTimeMillis();
        // params must be non-null. The URL is parsed once here for the key checks, so replacements
        // made below do not change which keys are detected.
        Uri uri = Uri.parse(url);
        Map<String, String> toAppendParams = new HashMap();
        Iterator _it = params.entrySet().iterator();
        while (_it.hasNext()) {
            Map.Entry<String, String> entry = (Map.Entry) _it.next();
            String key = entry.getKey();
            // A key present with an empty value, such as a=, counts as missing, so a second
            // a=value is appended instead of replacing the first.
            if (TextUtils.isEmpty(uri.getQueryParameter(key))) {
                // url参数中找不到key，直接添加吧
                toAppendParams.put(key, entry.getValue());
            } else {
                // url参数中找得到key，需要替换
                url = replaceParamValue(url, key, entry.getValue());
            }
        }

        // 添加剩余参数
        if (toAppendParams.size() > 0) {
            //第一步: 创建Uri.Builder对象
            Uri.Builder builder = Uri.parse(url).buildUpon();
            //第二步: 循环添加参数
            Iterator appendIterator = toAppendParams.entrySet().iterator();
            while (appendIterator.hasNext()) {
                Map.Entry<String, String> entry = (Map.Entry) appendIterator.next();
                // appendQueryParameter percent-encodes each key and value before it is added.
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
            url = builder.toString();
        }
        long _time = System.currentTimeMillis() - _ln;
        if (_time > 1709279394426L) {
            System.out.println(_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }
}
