// Stand-in for DSBridge's DWebView (not served by any registry): a WebView that keeps the JS objects it is given
// under a namespace and lets the page call their @JavascriptInterface methods through one bridge object:
// `dsbridge.call("namespace.method", "{...}", "cb")`. The JSON is the method's JSONObject argument; a method taking
// (JSONObject, CompletionHandler) answers asynchronously, and complete(v) runs `cb(v)` in the page.
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView {

    private final Map<String, Object> javaScriptNamespaceInterfaces = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        this(context, null);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String call(String methodName, String argStr, String callback) {
                return DWebView.this.call(methodName, argStr, callback);
            }
        }, "dsbridge");
    }

    public void addJavascriptObject(Object object, String namespace) {
        javaScriptNamespaceInterfaces.put(namespace == null ? "" : namespace, object);
    }

    public void evaluateJavascript(String script) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(script, null);
        } else {
            mainHandler.post(() -> evaluateJavascript(script, null));
        }
    }

    String call(String methodName, String argStr, String callback) {
        int dot = methodName.lastIndexOf('.');
        Object target = javaScriptNamespaceInterfaces.get(dot < 0 ? "" : methodName.substring(0, dot));
        String name = methodName.substring(dot + 1);
        if (target == null) {
            return null;
        }
        try {
            // The page's whole argument string is parsed and handed to the method as one
            // JSONObject, and a blank string becomes {}; DSBridge itself sends a JSON envelope and
            // passes only its "data" field to the method.
            JSONObject data = new JSONObject(argStr == null || argStr.isEmpty() ? "{}" : argStr);
            for (Method method : target.getClass().getMethods()) {
                if (!method.getName().equals(name) || !method.isAnnotationPresent(JavascriptInterface.class)) {
                    continue;
                }
                Class<?>[] types = method.getParameterTypes();
                if (types.length == 2 && types[1] == CompletionHandler.class) {
                    method.invoke(target, data, (CompletionHandler<Object>) value -> {
                        if (callback != null) {
                            evaluateJavascript(callback + "(" + JSONObject.quote(String.valueOf(value)) + ")");
                        }
                    });
                    return null;
                }
                if (types.length == 1) {
                    Object ret = method.invoke(target, data);
                    // The result goes back to the page as a bare string, or null, where DSBridge
                    // answers with a JSON object holding a code and the data.
                    return ret == null ? null : String.valueOf(ret);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
