/*
 * Configures WebViews with one of two settings profiles, keeps a shared static list of weak
 * references to configured views, and offers helpers for running scripts, posting JSON, handing
 * URLs to other apps and rewriting URLs. setupWebViewWithDb adds its view to the shared list, and
 * setBlockNetworkImages later walks that list; setupWebView does not add its view. The script
 * helpers all go through runJavascript, which picks loadUrl or evaluateJavascript by SDK level.
 * All reads and writes of the list are synchronized on the class object.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.syvetor.web.view.BaseWebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.regex.Pattern;

import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebViewHelper {
	/**
	 * Created lazily by registerWebView and guarded by the WebViewHelper.class lock. Weak
	 * references let views be collected while still listed; cleared entries are pruned on each
	 * register and on each setBlockNetworkImages pass.
	 */
	private static ArrayList<WeakReference<DWebView>> webViews;
	/**
	 * Returned by encodeUrl when its charset is rejected.
	 */
	public static final String fallbackUrl = StringDecoder.decode(new byte[]{}, new byte[]{});

	@TargetApi(Build.VERSION_CODES.KITKAT)
	public static void setupWebViewWithDb(Context context, DWebView mWebView, boolean bTestServer) {
		if (mWebView == null) {
			return;
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// This static switch applies to every WebView in the process, not just mWebView.
			WebView.setWebContentsDebuggingEnabled(bTestServer);
		}
		mWebView.setWebChromeClient(new WebChromeClient());
		WebSettings webSettings = mWebView.getSettings();
		if (webSettings == null) {
			return;
		}
		webSettings.setJavaScriptEnabled(true);//打开js
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//设置javascript打开window
		webSettings.setAppCacheEnabled(true);//是否使用缓存
		webSettings.setDomStorageEnabled(true);//DOM Storage
		webSettings.setUseWideViewPort(true);//让整个网页可以适应当前设备的宽度
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setDisplayZoomControls(false);
		webSettings.setAllowFileAccess(true);// 允许访问文件
		webSettings.setAllowContentAccess(true);
		webSettings.setAllowFileAccessFromFileURLs(false);
		webSettings.setAllowUniversalAccessFromFileURLs(false);
		webSettings.setLoadsImagesAutomatically(true);
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
		webSettings.setSupportMultipleWindows(false);
		webSettings.setDatabaseEnabled(true);
		// getDir creates the private directory if needed, so context must be non-null.
		webSettings.setDatabasePath(context.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE).getPath());
		webSettings.setGeolocationEnabled(true);
		// Only views set up by this method are reached later by setBlockNetworkImages.
		registerWebView(mWebView);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}
		// 低版本系统上移除系统注入的Js接口
		removeLegacyJsInterfaces(mWebView);
		// Analytics tracking is turned on only in this profile.
		SensorsTracker.enableWebViewTracking(mWebView);
		// Passes the user agent string as currently read from these settings.
		DeviceInfoUtils.setChannel(webSettings.getUserAgentString());
		// 允许无用户手势自动播放媒体
		webSettings.setMediaPlaybackRequiresUserGesture(false);

	}

	@TargetApi(Build.VERSION_CODES.KITKAT)
	public static void setupWebView(DWebView mWebView, boolean bTestServer, final PageListener pageListener) {
		if (mWebView == null) {
			return;
		}
		mWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			WebView.setWebContentsDebuggingEnabled(bTestServer);
		}
		mWebView.setWebChromeClient(new WebChromeClient());
		WebSettings webSettings = mWebView.getSettings();
		if (webSettings == null) {
			return;
		}
		webSettings.setJavaScriptEnabled(true);//打开js
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//设置javascript打开window
		webSettings.setAllowFileAccessFromFileURLs(false);
		webSettings.setAllowUniversalAccessFromFileURLs(false);
		webSettings.setAllowContentAccess(true);
		webSettings.setAppCacheEnabled(true);//是否使用缓存
		webSettings.setDomStorageEnabled(true);//DOM Storage
		webSettings.setUseWideViewPort(true);//让整个网页可以适应当前设备的宽度
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setDisplayZoomControls(false);
		// This is the reverse of setupWebViewWithDb, which allows file access.
		webSettings.setAllowFileAccess(false);// 禁止本地文件访问
		webSettings.setLoadsImagesAutomatically(true);
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
		webSettings.setSupportMultipleWindows(false);
		webSettings.setDatabaseEnabled(false);
		webSettings.setGeolocationEnabled(false);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}
		// 低版本系统上移除系统注入的Js接口
		removeLegacyJsInterfaces(mWebView);
		DeviceInfoUtils.setChannel(webSettings.getUserAgentString());
		// 允许无用户手势自动播放媒体
		webSettings.setMediaPlaybackRequiresUserGesture(false);
		// This replaces any WebViewClient set on the view before.
		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				if (pageListener != null) {
					// The listener runs before the default handling.
					pageListener.onPageFinished2(view, url);
				}
				super.onPageFinished(view, url);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if (pageListener != null) {
					// Returning true stops the WebView from loading url itself; otherwise the
					// default decision applies.
					if (pageListener.shouldOverrideUrl(view, url)) {
						return true;
					}
				}
				return super.shouldOverrideUrlLoading(view, url);
			}
		});
	}

	// 非网页链接交给外部应用打开
	public static boolean openExternalUrl(Context activity, String url) {
		// Returns true when the URL was handed off or should count as handled. If the URL starts
		// with either of two prefixes, it is launched only when it also ends with a given suffix,
		// and true comes back only if startActivity did not throw. Any other URL returns true at
		// once when isNonWebUrl says so, or else is launched. url must be non-null.
		boolean bClose = false;
		if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) || url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
			if (url.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
				try {
					Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(url));
					activity.startActivity(intent);
					bClose = true;
				} catch (Exception ignored) {
				}
			}
		} else {
			if (isNonWebUrl(url)) {
				return true;
			}
			try {
				Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(url));
				activity.startActivity(intent);
			} catch (Exception ignored) {
			}
			// This is set outside the try, so this branch returns true even when no app could
			// handle the intent.
			bClose = true;
		}
		return bClose;
	}

	/**
	 * Skips a null view and any null or whitespace-only expression; for example, "  " trims to
	 * empty and nothing runs. Exceptions from the call are printed, not thrown.
	 */
	public static void evaluateJs(BaseWebView webView, String expression) {
		try {
			if (webView == null) {
				return;
			}
			if (expression == null || TextUtils.isEmpty(expression.trim())) {
				return;
			}
			webView.evaluateJavascript(expression);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void dispatchJsHook(DWebView mWebView) {
		// runJavascript needs a non-null view.
		runJavascript(mWebView, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * 判断url是否包含特定标记
	 */
	public static boolean containsMarker(final String url) {
		// A null url gives false; otherwise true if either of two substrings occurs.
		return url != null && (url.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || url.contains(StringDecoder.decode(new byte[]{}, new byte[]{})));
	}

	// 记录WebView的弱引用，同时清理已回收的引用
	public static void registerWebView(DWebView webView) {
		// A view is stored once, compared by identity. Null and cleared entries are pruned before
		// the new reference is added.
		if (webView == null) {
			return;
		}
		synchronized (WebViewHelper.class) {
			if (webViews == null) {
				webViews = new ArrayList<>();
			}
			// Stale entries are gathered here and removed after the loop, because removing inside
			// a for-each would throw ConcurrentModificationException.
			ArrayList<WeakReference<?>> waitToCleanObjs = new ArrayList<>();
			for (WeakReference<DWebView> data : webViews) {
				if (data == null) {
					waitToCleanObjs.add(data);
					continue;
				}
				if (data.get() == null) {
					waitToCleanObjs.add(data);
				} else if (data.get() == webView) {
					// A view that is already registered returns here, skipping both pruning and
					// the add; the lock is released on exit.
					return;
				}
			}
			webViews.removeAll(waitToCleanObjs);
			webViews.add(new WeakReference<>(webView));
		}
	}

	/**
	 * Applies bBlock to each live registered view. It does nothing before the first registration,
	 * and entries whose settings are null are skipped but kept.
	 */
	public static void setBlockNetworkImages(boolean bBlock) {
		synchronized (WebViewHelper.class) {
			if (webViews == null) {
				return;
			}
			ArrayList<WeakReference<?>> waitToCleanObjs = new ArrayList<>();
			for (WeakReference<DWebView> data : webViews) {
				if (data == null) {
					waitToCleanObjs.add(data);
					continue;
				}
				DWebView webView = data.get();
				if (webView == null) {
					waitToCleanObjs.add(data);
					continue;
				}
				WebSettings webSettings = webView.getSettings();
				if (webSettings == null) {
					continue;
				}
				webSettings.setBlockNetworkImage(bBlock);
			}
			// Cleared entries are pruned here, as in registerWebView.
			webViews.removeAll(waitToCleanObjs);
		}
	}

	/**
	 * A null url counts as non-web; otherwise true only if it starts with one of four prefixes.
	 */
	private static boolean isNonWebUrl(String url) {
		if (url == null) {
			return true;
		}
		if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
			return true;
		}
		if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
			return true;
		}
		if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
			return true;
		}
		if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
			return true;
		}
		return false;
	}


	/**
	 * Detaches the view from its parent before removeAllViews and destroy, so no layout still
	 * holds a destroyed view.
	 */
	public static void destroyWebView(WebView webView) {
		if (webView != null) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				ViewGroup parent = (ViewGroup) webView.getParent();
				if (parent != null) {
					parent.removeView(webView);
				}
			}
			webView.removeAllViews();
			webView.destroy();
		}
	}

	public static void dispatchJsReady(DWebView mWebView) {
		runJavascript(mWebView, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Sends one of two scripts, chosen by bDisableJsTracker.
	 */
	public static void setJsFlag(DWebView mWebView, boolean bDisableJsTracker) {
		runJavascript(mWebView, bDisableJsTracker ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Below KitKat, the script is appended to a prefix and loaded as a URL, and that URL is also
	 * passed to the analytics helper. From KitKat on, the prefixed script is evaluated with a null
	 * callback, so any result is dropped. mWebView must be non-null.
	 */
	private static void runJavascript(DWebView mWebView, String javascript) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			String url = StringDecoder.decode(new byte[]{}, new byte[]{}) + javascript;
			mWebView.loadUrl(url);
			SensorsDataAutoTrackHelper.loadUrl2(mWebView, url);
		} else {
			mWebView.evaluateJavascript(StringDecoder.decode(new byte[]{}, new byte[]{}) + javascript, null);
		}

	}

	public static void removeLegacyJsInterfaces(WebView webView) {
		if (webView == null) {
			return;
		}
		// The removal applies only below API 17.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
			webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
			webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
			webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Tests for a full match (matches, not find) of the trimmed url against the trimmed pattern,
	 * which is compiled again on each call. url must be non-null.
	 */
	public static boolean matchesPattern(String url) {
		String v = StringDecoder.decode(new byte[]{}, new byte[]{});
		boolean match = Pattern.compile(v.trim()).matcher(url.trim()).matches();
		return match || match;
	}

	public static void postJson(WebView webView, String url, JSONObject jsonObject) {
		// Wraps the payload in an object with two fields set to 0 and a third holding jsonObject.
		// If a put throws, the error is printed and whatever was added so far is still sent.
		JSONObject content = new JSONObject();
		try {
			content.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
			content.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
			content.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The body is UTF-8 and is also reported to the analytics helper with the same URL.
		byte[] postData = content.toString().getBytes(StandardCharsets.UTF_8);
		webView.postUrl(url, postData);
		SensorsDataAutoTrackHelper.postUrl2(webView, url, postData);
	}

	/**
	 * Returns true when it navigated back, so a caller can consume the back press; otherwise it
	 * returns false and does nothing.
	 */
	public static boolean goBackIfPossible(WebView webView) {
		if (webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return false;
	}

	/**
	 * Callbacks for the WebViewClient installed by setupWebView.
	 */
	public interface PageListener {
		void onPageFinished2(WebView view, String url);

		boolean shouldOverrideUrl(WebView view, String url);
	}

	/**
	 * Returns a fixed prefix followed by url URL-encoded in the decoded charset. If that charset
	 * is unsupported, the exception is printed and fallbackUrl is returned.
	 */
	public static String encodeUrl(@NonNull String url) {
		String charset = StringDecoder.decode(new byte[]{}, new byte[]{});
		String expectedUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
		try {
			return expectedUrl + URLEncoder.encode(url, charset);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return fallbackUrl;
	}

	/**
	 * If url starts with a given marker, the prefix is put in front of it first. A result that
	 * fully matches matchesPattern is returned unchanged; any other is wrapped through encodeUrl.
	 */
	public static String normalizeUrl(@NonNull String url) {
		String expectedUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
		if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
			url = expectedUrl + url;
		}
		if (matchesPattern(url)) {
			return url;
		}
		return encodeUrl(url);
	}

	public static void dispatchJsEvent(DWebView mWebView) {
		// Uses the same runJavascript path as dispatchJsHook and dispatchJsReady.
		runJavascript(mWebView, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
}
