/*
 * Configures Android WebViews and keeps a process-wide registry of them, along with helpers for
 * running JavaScript, opening links, building argument strings and posting results. setupWebView
 * applies a fixed set of settings, records the view in a shared list of weak references through
 * addWebView, and then strips JavaScript interfaces. setBlockNetworkImageForAll later walks that
 * same list, so it affects only views that were set up or added here. The list is created lazily,
 * and every access to it holds the class lock. Each method times itself and prints the elapsed
 * time only past a fixed limit, repeating that check before every return.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebViewUtils {

    /**
     * Registry of configured views, created on first addWebView and read or changed only under the
     * WebViewUtils.class lock. Weak references let a destroyed view be collected; cleared or null
     * entries are pruned during later walks of the list.
     */
    private static ArrayList<WeakReference<WebView>> webViews;

    @SuppressLint("SetJavaScriptEnabled")
    @TargetApi(19)
    public static void setupWebView(Context context, WebView webView, boolean enableDebug) {
        // stime and etime bracket the method; the same elapsed-time check appears before each
        // return so early exits are timed too.
        long stime = System.currentTimeMillis(), etime;
        if (webView == null || context == null) {
            etime = System.currentTimeMillis();
            if (etime - stime > 1709279394432L) {
                System.out.println((etime - stime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Uses the application context so the later getDir call does not depend on the caller's
        // activity.
        context = context.getApplicationContext();

        // 按参数开启或关闭远程调试
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // This static setter affects every WebView in the process, not only the one passed in.
            WebView.setWebContentsDebuggingEnabled(enableDebug);
        }

        // Replaces any chrome client the caller set before this call.
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings settings = webView.getSettings();
        // Returning here skips addWebView, so a view without settings never enters the registry
        // and is untouched by setBlockNetworkImageForAll.
        if (settings == null) {
            etime = System.currentTimeMillis();
            if (etime - stime > 1709279394432L) {
                System.out.println((etime - stime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setSupportMultipleWindows(false);
        settings.setDatabaseEnabled(true);
        // getDir returns an app-private directory, creating it if needed, and it becomes the
        // WebView database path.
        String dir = context.getDir(StringCipher.decrypt(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE).getPath();
        settings.setDatabasePath(dir);
        settings.setGeolocationEnabled(true);
        // A fixed value of 100 keeps page text at its own size whatever the system font scale is.
        settings.setTextZoom(100);
        settings.setAllowUniversalAccessFromFileURLs(false);
        // Registration happens before the mixed-content and interface steps, so the view is in the
        // registry even while those steps still run.
        addWebView(webView);

        // Android 5.0以上，默认不支持Mixed Content
        //  WebView可以同时加载Http和Https资源（Http图片、媒体等兼容模式资源）。
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Runs last, after all settings have been applied to this view.
        removeJavascriptInterfaces(webView);
        etime = System.currentTimeMillis();
        if (etime - stime > 1709279394432L) {
            System.out.println((etime - stime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Detaches the view from its parent before destroying it. The registry entry is not removed
     * here; it clears once the view is collected and is pruned on a later walk.
     */
    public static void destroyWebView(WebView webView) {
        long stime = System.currentTimeMillis(), etime;
        if (webView != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                ViewGroup parent = (ViewGroup) webView.getParent();
                if (parent != null) {
                    parent.removeView(webView);
                }
            }
            webView.removeAllViews();
            webView.destroy();
        }
        etime = System.currentTimeMillis();
        if (etime - stime > 1709279394432L) {
            System.out.println((etime - stime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports through the callback whether a JavaScript condition named by jsName holds. An empty
     * name gives false at once. On API 19 and up, two patterns are stripped from the name, which
     * is then put twice into a script template, and the script is evaluated. The answer is true
     * only when the returned value equals one expected string. Any exception on that path, or a
     * platform below API 19, gives true.
     */
    public static void checkJsCondition(WebView webView, String jsName, ValueCallback<Boolean> valueCallback) {
        long stime = System.currentTimeMillis(), etime;
        if (TextUtils.isEmpty(jsName)) {
            if (valueCallback != null) {
                valueCallback.onReceiveValue(false);
            }
            etime = System.currentTimeMillis();
            if (etime - stime > 1709279394432L) {
                System.out.println((etime - stime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // replaceAll treats both removed patterns as regular expressions, not literal
                // text.
                jsName = jsName.replaceAll(StringCipher.decrypt(new byte[]{}, new byte[]{}), "").replaceAll(StringCipher.decrypt(new byte[]{}, new byte[]{}), "");
                String jsCheckString = String.format(StringCipher.decrypt(new byte[]{}, new byte[]{}), jsName, jsName);
                // The result arrives later on the UI thread, so the timing check at the end of
                // this method covers only the dispatch, not the script's run.
                webView.evaluateJavascript(jsCheckString, value -> {
                    long stime1 = System.currentTimeMillis(), etime1;
                    if (valueCallback != null) {
                        valueCallback.onReceiveValue(TextUtils.equals(StringCipher.decrypt(new byte[]{}, new byte[]{}), value));
                    }
                    etime1 = System.currentTimeMillis();
                    if (etime1 - stime1 > 1709279394432L) {
                        System.out.println((etime1 - stime1) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    }
                });
            } catch (Exception e) {
                if (valueCallback != null) {
                    valueCallback.onReceiveValue(true);
                }
            }
        } else {
            if (valueCallback != null) {
                valueCallback.onReceiveValue(true);
            }
        }
        etime = System.currentTimeMillis();
        if (etime - stime > 1709279394432L) {
            System.out.println((etime - stime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null desc is dropped silently; otherwise a ResultEvent goes to the default EventBus and
     * reaches any subscriber registered there.
     */
    public static void postEvent(int result, String desc) {
        long stime = System.currentTimeMillis(), etime;
        if (desc == null) {
            etime = System.currentTimeMillis();
            if (etime - stime > 1709279394432L) {
                System.out.println((etime - stime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ResultEvent resultEvent = new ResultEvent(result, desc);
        EventBus.getDefault().post(resultEvent);
        etime = System.currentTimeMillis();
        if (etime - stime > 1709279394432L) {
            System.out.println((etime - stime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Acts only below API 17, removing three interface names by name; on newer platforms the view
     * is left as is.
     */
    public static void removeJavascriptInterfaces(WebView webView) {
        long stime = System.currentTimeMillis(), etime;
        if (webView != null) {
            if (Build.VERSION.SDK_INT < 17) {
                webView.removeJavascriptInterface(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                webView.removeJavascriptInterface(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                webView.removeJavascriptInterface(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }

        }
        etime = System.currentTimeMillis();
        if (etime - stime > 1709279394432L) {
            System.out.println((etime - stime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds a view once. While scanning, it collects cleared or null references for removal. If the
     * view is already present, it returns before removeAll, so stale entries seen so far stay
     * until the next walk.
     */
    public static void addWebView(WebView webView) {
        long stime = System.currentTimeMillis(), etime;
        if (webView == null) {
            etime = System.currentTimeMillis();
            if (etime - stime > 1709279394432L) {
                System.out.println((etime - stime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        synchronized(WebViewUtils.class){
            if(webViews==null){
                webViews = new ArrayList<WeakReference<WebView>>();
            }
            ArrayList<WeakReference<WebView>> removeWebViews = new ArrayList<WeakReference<WebView>>();
            // Identity comparison with == means two distinct views are always both registered.
            for(WeakReference<WebView> webViewWeakReference:webViews){
                if(webViewWeakReference==null){
                    removeWebViews.add(webViewWeakReference);
                }else{
                    WebView temp =  webViewWeakReference.get();
                    if(temp==null){
                        removeWebViews.add(webViewWeakReference);
                    }else if(temp == webView){
                        // 已登记过，不再重复添加
                        etime = System.currentTimeMillis();
                        if (etime - stime > 1709279394432L) {
                            System.out.println((etime - stime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                }
            }
            webViews.removeAll(removeWebViews);
            webViews.add(new WeakReference<WebView>(webView));
        }
        etime = System.currentTimeMillis();
        if (etime - stime > 1709279394432L) {
            System.out.println((etime - stime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Applies one image-blocking flag to every live registered view and prunes dead references in
     * the same pass. Does nothing if no view has ever been added.
     */
    public static void setBlockNetworkImageForAll(boolean blockNetworkImage) {
        long stime = System.currentTimeMillis(), etime;
        synchronized(WebViewUtils.class){
            if(webViews!=null){
                ArrayList<WeakReference<WebView>> removeWebViews = new ArrayList<WeakReference<WebView>>();
                for(WeakReference<WebView> webViewWeakReference:webViews){
                    if(webViewWeakReference==null){
                        removeWebViews.add(webViewWeakReference);
                    }else{
                        WebView temp =  webViewWeakReference.get();
                        if(temp==null){
                            removeWebViews.add(webViewWeakReference);
                        }else{
                            WebSettings settings = temp.getSettings();
                            // A view without settings is skipped but stays in the registry,
                            // because only cleared or null references are queued for removal.
                            if (settings == null) continue;
                            settings.setBlockNetworkImage(blockNetworkImage);
                        }
                    }
                }
                webViews.removeAll(removeWebViews);
            }
        }
        etime = System.currentTimeMillis();
        if (etime - stime > 1709279394432L) {
            System.out.println((etime - stime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Blank or whitespace-only scripts are skipped, and any exception from
     * DWebView.evaluateJavascript is printed and not rethrown.
     */
    public static void evaluateJs(DWebView webView, String jsString) {
        long stime = System.currentTimeMillis(), etime;
        if (webView != null && jsString != null) {
            try {
                if (!TextUtils.isEmpty(jsString.trim()))
                    webView.evaluateJavascript(jsString);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        etime = System.currentTimeMillis();
        if (etime - stime > 1709279394432L) {
            System.out.println((etime - stime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false only when the URL starts with either of two prefixes. URLs that
     * isSpecialScheme accepts return true without launching anything. Any other URL is handed to
     * startActivity with a fixed action and the parsed URI, and the method returns true whether or
     * not that launch succeeds.
     */
    public static boolean openUrl(Context context, final String checkUrlString) {
        long stime = System.currentTimeMillis(), etime;
        if (checkUrlString.startsWith(StringCipher.decrypt(new byte[]{}, new byte[]{})) || checkUrlString.startsWith(StringCipher.decrypt(new byte[]{}, new byte[]{}))) {
            etime = System.currentTimeMillis();
            if (etime - stime > 1709279394432L) {
                System.out.println((etime - stime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // 特殊链接
        if (isSpecialScheme(checkUrlString)) {
            etime = System.currentTimeMillis();
            if (etime - stime > 1709279394432L) {
                System.out.println((etime - stime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        // 交给系统处理该链接
        try {
            // Any failure, such as no activity handling the intent, is swallowed.
            context.startActivity(new Intent(StringCipher.decrypt(new byte[]{}, new byte[]{}), Uri.parse(checkUrlString)));
        } catch (Exception ex) {
        }
        etime = System.currentTimeMillis();
        if (etime - stime > 1709279394432L) {
            System.out.println((etime - stime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 检查URL是否以特殊前缀开头
     */
    private static boolean isSpecialScheme(String url) {
        // A null URL counts as special and returns true; otherwise the URL is special if it starts
        // with any of four prefixes, tested in order.
        long stime = System.currentTimeMillis(), etime;
        if (url == null) {
            etime = System.currentTimeMillis();
            if (etime - stime > 1709279394432L) {
                System.out.println((etime - stime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (url.startsWith(StringCipher.decrypt(new byte[]{}, new byte[]{}))) {
            etime = System.currentTimeMillis();
            if (etime - stime > 1709279394432L) {
                System.out.println((etime - stime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (url.startsWith(StringCipher.decrypt(new byte[]{}, new byte[]{}))) {
            etime = System.currentTimeMillis();
            if (etime - stime > 1709279394432L) {
                System.out.println((etime - stime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (url.startsWith(StringCipher.decrypt(new byte[]{}, new byte[]{}))) {
            etime = System.currentTimeMillis();
            if (etime - stime > 1709279394432L) {
                System.out.println((etime - stime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        boolean isSpecialScheme = url.startsWith(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        etime = System.currentTimeMillis();
        if (etime - stime > 1709279394432L) {
            System.out.println((etime - stime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return isSpecialScheme;
    }

    /**
     * 将非空参数依次插入到模式中首个标记之后
     */
    public static String formatPlaceholders(String pattern, Object... args) {
        // Returns the pattern unchanged when it is null, blank, has no marker, or args is null.
        long stime = System.currentTimeMillis(), etime;
        String newPattern = pattern;
        if (pattern == null || TextUtils.isEmpty(pattern.trim()) || args == null) {
            etime = System.currentTimeMillis();
            if (etime - stime > 1709279394432L) {
                System.out.println((etime - stime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return pattern;
        }
        // Only the first occurrence of the marker is used.
        int index = pattern.indexOf(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        if (index != -1) {
            int count = 0;
            StringBuffer buffer = new StringBuffer();
            // Keeps text up to and including index, which is only the marker's first character. If
            // the marker starts at index 3, characters 0 to 3 come first, then the arguments, then
            // characters from 4 on, including any remaining marker characters.
            buffer.append(pattern.substring(0, index + 1));
            for (Object obj : args) {
                // Null arguments are skipped without a separator. With args (null, 5, 7), count is
                // 0 when 5 is appended and 1 for 7, so a single separator falls between 5 and 7.
                if (obj != null) {
                    if (obj instanceof String) {
                        // String arguments are wrapped in a fixed prefix and suffix; other types
                        // are appended through their toString.
                        obj = StringCipher.decrypt(new byte[]{}, new byte[]{}) + obj + StringCipher.decrypt(new byte[]{}, new byte[]{});
                    }
                    if (count == 0) {
                        buffer.append(obj);
                    } else {
                        buffer.append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(obj);
                    }
                    count++;
                }
            }
            buffer.append(pattern.substring(index + 1, pattern.length()));
            newPattern = buffer.toString();
        }
        etime = System.currentTimeMillis();
        if (etime - stime > 1709279394432L) {
            System.out.println((etime - stime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return newPattern;
    }

    /**
     * Inserts one object at the first marker, the same way formatPlaceholders does. A null object,
     * a blank pattern or a missing marker returns the pattern unchanged.
     */
    public static String replacePlaceholder(String pattern, Object object) {
        long stime = System.currentTimeMillis(), etime;
        String newPattern = pattern;
        if (pattern == null || TextUtils.isEmpty(pattern.trim()) || object == null) {
            etime = System.currentTimeMillis();
            if (etime - stime > 1709279394432L) {
                System.out.println((etime - stime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return pattern;
        }
        int index = pattern.indexOf(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        if (index != -1) {
            if (object instanceof String) {
                object = StringCipher.decrypt(new byte[]{}, new byte[]{}) + object + StringCipher.decrypt(new byte[]{}, new byte[]{});
            }
            StringBuffer buffer = new StringBuffer();
            newPattern = buffer.append(pattern.substring(0, index + 1)).append(object).append(pattern.substring(index + 1, pattern.length())).toString();
        }
        etime = System.currentTimeMillis();
        if (etime - stime > 1709279394432L) {
            System.out.println((etime - stime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return newPattern;
    }

    /**
     * Wraps jsonObject in a new object with two other fields set to 0 and POSTs it as the request
     * body. If a put throws, the error is printed and the partly filled wrapper is still sent.
     */
    public static void postJsonToUrl(WebView webView, String url, JSONObject jsonObject) {
        long stime = System.currentTimeMillis(), etime;
        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject1.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), 0);
            jsonObject1.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), 0);
            jsonObject1.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // getBytes uses the platform default charset, which on Android is UTF-8.
        byte[] array = jsonObject1.toString().getBytes();
        webView.postUrl(url, array);
        // The same URL and body bytes also go to SensorsDataAutoTrackHelper.postUrl2, right after
        // the WebView's own postUrl.
        SensorsDataAutoTrackHelper.postUrl2(webView, url, array);
        etime = System.currentTimeMillis();
        if (etime - stime > 1709279394432L) {
            System.out.println((etime - stime) + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

}
