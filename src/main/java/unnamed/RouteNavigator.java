/*
 * Wraps ARouter navigation for route paths and URIs. getFragment and navigateWithParams build a
 * route and navigate directly. navigateWithTransition and navigateUri parse a URL and skip empty
 * input. They attach a callback whose onLost passes through reportLost to trackArrival. They also
 * turn any thrown exception into a toast posted through MainThreadExecutor: the exception message
 * in debug builds and a fixed decoded text otherwise.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ARouter管理者
 */
public class RouteNavigator {

    /**
     * Casts the navigation result to Fragment, so a route bound to a non-Fragment target throws
     * ClassCastException.
     */
    public static Fragment getFragment(String routerPath) {
        return (Fragment) ARouter.getInstance().build(routerPath).navigation();
    }

    public static void navigateWithTransition(String url, final Activity context, int enterAnim, int exitAnim) {
        DebugConfig.isDebug();
        // A null or empty URL returns quietly, without navigating or showing a toast.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            ARouter.getInstance()
                    .build(Uri.parse(url))
                    .withTransition(enterAnim, exitAnim)
                    .navigation(context, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                        }

                        // When ARouter finds no route for the URI, the postcard goes to reportLost
                        // for analytics.
                        @Override
                        public void onLost(Postcard postcard) {
                            super.onLost(postcard);
                            reportLost(postcard);
                        }
                    });
        } catch (final Exception e) {
            e.printStackTrace();
            // The application context is taken before posting, so the queued Runnable captures it
            // and the exception rather than the Activity.
            final Context appContext = context.getApplicationContext();
            if (DebugConfig.isDebug()) {
                MainThreadExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        Toaster.show(appContext, e.getMessage());
                    }
                });

            } else {
                MainThreadExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        Toaster.show(appContext, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });

            }
        }
    }

    private static void trackArrival(Postcard postcard) {
        Uri uri = postcard.getUri();
        // Debug builds send no event. Release builds track one only when the postcard carries a
        // URI, recording its string form plus a fixed decoded property.
        if (DebugConfig.isDebug()) {
            return;
        }
        try {
            {
                if (uri != null) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uri.toString());
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a fixed decoded route that carries the web URL, a true flag and the title as extras,
     * with no context or callback.
     */
    public static void navigateWithParams(String title, String webUrl) {
        ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), webUrl)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), title)
                .navigation();
    }

    /**
     * Follows the same flow as navigateWithTransition but without animations; the given context is
     * used both for navigation and, on failure, for the toast.
     */
    public static void navigateUri(String url, final Context context) {
        DebugConfig.isDebug();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            ARouter.getInstance()
                    .build(Uri.parse(url))
                    .navigation(context, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                        }

                        @Override
                        public void onLost(Postcard postcard) {
                            super.onLost(postcard);
                            reportLost(postcard);
                        }
                    });
        } catch (final Exception e) {
            e.printStackTrace();
            if (DebugConfig.isDebug()) {
                MainThreadExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        Toaster.show(context, e.getMessage());
                    }
                });
            } else {
                MainThreadExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        Toaster.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }
        }
    }

    /**
     * A lost route is reported by sending the tracking event built in trackArrival.
     */
    public static void reportLost(Postcard postcard) {
        trackArrival(postcard);
    }
}
