/*
 * Serves JavaScript bridge calls from a dsbridge DWebView. The asynchronous methods take a JSON
 * argument and a CompletionHandler and reply with a fastjson string. Drama-list and membership
 * requests go to the DataCenter singleton; the list results are cut to a size the page asks for,
 * and the page can choose between cached data and a 30-second expiry. onCreate stores the web view
 * and the injected container, and the touch-area and tab-mask calls need these; before onCreate,
 * those calls do nothing. Work that touches views or the WebView is moved to the UI thread, while
 * the other calls post EventBus events or update the shared web view state.
 */
package com.syvetor.drama.web;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.play.DramaPlayActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import unnamed.BalanceRefreshEvent;
import unnamed.DramaEventSubscriberD;
import unnamed.DramaEventSubscriberF;
import unnamed.DramaListItem;
import unnamed.InjectJSContainer;
import unnamed.DramaEventSubscriberB;
import unnamed.StringDecoder;
import unnamed.TouchAreaJSContainer;
import unnamed.WebInterfaceLifecycle;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

@Keep
public class DramaWebInterface implements WebInterfaceLifecycle {

    /**
     * Set in onCreate and read on the UI thread by controlMainTabMask.
     */
    private DWebView dWebView;
    /**
     * Used only when it is a TouchAreaJSContainer.
     */
    private InjectJSContainer injectJSContainer;

    /**
     * Ignores its argument and replies with the membership check result as a serialized boolean.
     */
    @JavascriptInterface
    public void isMemberUser(JSONObject object, CompletionHandler<String> handler) {
        DataCenter.Companion.getInstance().checkMembership(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean aBoolean) {
                handler.complete(JSON.toJSONString(aBoolean));
                return null;
            }
        });
    }

    /**
     * Ignores its argument, starts a full data refresh and replies with the refresh's boolean
     * result.
     */
    @JavascriptInterface
    public void memberUserWhetherItWorks(JSONObject object, CompletionHandler<String> handler) {
        DataCenter.Companion.getInstance().refreshAllData(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean aBoolean) {
                handler.complete(JSON.toJSONString(aBoolean));
                return null;
            }
        });
    }

    /**
     * Must run before the touch-area and mask calls, which otherwise find null fields and do
     * nothing.
     */
    @Override
    public void onCreate(DWebView dWebView, InjectJSContainer injectJSContainer) {
        this.dWebView = dWebView;
        this.injectJSContainer = injectJSContainer;
    }

    @Override
    public void onDestroy(DWebView dWebView) {
    }

    @JavascriptInterface
    public void dramaHistory(JSONObject object, final CompletionHandler<String> handler) {
        final int MAX_SIZE = 10;
        // Entry count from a decoded key, 10 when it is absent; for example, a size of 3 with 12
        // history entries returns the first 3.
        int size = object.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), MAX_SIZE);
        boolean useCache = object.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        // Long.MAX_VALUE means cached data never counts as expired; turning the cache off lets
        // data 30 seconds old be fetched again.
        long expireTime = useCache ? Long.MAX_VALUE : 30000L; // 缓存过期时间 30秒 = 30000L
        DataCenter.Companion.getInstance().requestDramaListHistory(expireTime, list -> handleHistory(size, handler, list));
    }


    /**
     * Reads size and cache the same way as dramaHistory, but the size limits each group's
     * dramaList, not the number of groups.
     */
    @JavascriptInterface
    public void requestAllDramaListByFirstHeatType(JSONObject object, final CompletionHandler<String> handler) {
        final int MAX_SIZE = 10;
        int size = object.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), MAX_SIZE);
        boolean useCache = object.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        long expireTime = useCache ? Long.MAX_VALUE : 30000L; // 缓存过期时间 30秒 = 30000L
        DataCenter.Companion.getInstance().requestAllDramaListByFirstHeatType(expireTime, list -> limitFirstHeatTypeList(size, handler, list));
    }


    @JavascriptInterface
    public void requestAllDramaListByHeatType(JSONObject object, final CompletionHandler<String> handler) {
        final int MAX_SIZE = 10;
        int size = object.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), MAX_SIZE);
        boolean useCache = object.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        long expireTime = useCache ? Long.MAX_VALUE : 30000L;  // 缓存过期时间 30秒 = 30000L
        DataCenter.Companion.getInstance().requestAllDramaListByHeatType(expireTime, list -> limitHeatTypeList(size, handler, list));
    }


    /**
     * Changes each item in place, replacing a long dramaList with a subList view of its first size
     * entries; with size 10, a list of 25 is cut to 10 and a list of 8 is left alone.
     */
    private static Unit limitFirstHeatTypeList(int size, final CompletionHandler<String> handler, List<? extends DramaListItem> dramaListItems) {
        for (DramaListItem dramaListItem : dramaListItems) {
            List dramaInfoNList = dramaListItem.dramaList;
            if (dramaInfoNList.size() > size) {
                dramaListItem.dramaList = dramaInfoNList.subList(0, size);
            }
        }
        handler.complete(JSON.toJSONString(dramaListItems));
        return null;
    }

    /**
     * Same trimming as limitFirstHeatTypeList, applied to the heat-type result.
     */
    private static Unit limitHeatTypeList(int size, final CompletionHandler<String> handler, List<? extends DramaListItem> dramaListItems) {
        for (DramaListItem dramaListItem : dramaListItems) {
            List dramaInfoNList = dramaListItem.dramaList;
            if (dramaInfoNList.size() > size) {
                dramaListItem.dramaList = dramaInfoNList.subList(0, size);
            }
        }
        handler.complete(JSON.toJSONString(dramaListItems));
        return null;
    }

    /**
     * Trims the flat history list and serializes it at once, so the subList view is never kept.
     */
    private static Unit handleHistory(int size, final CompletionHandler<String> handler, List dramaInfoNList) {
        if (dramaInfoNList.size() > size) {
            handler.complete(JSON.toJSONString(dramaInfoNList.subList(0, size)));
        } else {
            handler.complete(JSON.toJSONString(dramaInfoNList));
        }
        return null;
    }

    /**
     * Parses the area array from a decoded key on the calling bridge thread, then hands the parsed
     * list to the container on the UI thread.
     */
    @JavascriptInterface
    public void videoDisableTouchArea(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(jsonObject.toString());

        String areaJson = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<DisableTouchAreaBean> areaList = JSON.parseArray(areaJson, DisableTouchAreaBean.class);
        // 在UI线程进行自定义区域添加操作
        ThreadUtils.runOnUiThread(() -> {
            // The instanceof check also covers the case before onCreate, when the container is
            // null.
            if (injectJSContainer instanceof TouchAreaJSContainer) {
                ((TouchAreaJSContainer) injectJSContainer).setDisableTouchAreas(areaList);
            }
        });
    }

    /**
     * After the configured delay (default 0 ms), one of two action values shows or hides the tab
     * mask with the given duration (default 250 ms), or sets the navigation bar to black or white;
     * any other action does nothing.
     */
    @JavascriptInterface
    public void controlMainTabMask(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        if (dWebView == null) {
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(jsonObject.toString());
        ThreadUtils.runOnUiThread(() -> {
            // WebView methods must be called on the UI thread, which is why the URL is read inside
            // this runnable.
            String originalUrl = dWebView.getOriginalUrl();
            String action = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String maskParam = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long delay = jsonObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
            long duration = jsonObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 250L);
            // The mode is checked when the call is handled, not when the delay runs out.
            if (ComponentManager.Companion.getInstance().getAppProvider().isMainTabMode()) {
                // 主Tab模式下通知遮罩显隐
                ThreadUtils.runOnUiThreadDelayed(() -> {
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
                        EventBus.getDefault().post(new DramaEventSubscriberB(true, maskParam, duration, originalUrl));
                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
                        EventBus.getDefault().post(new DramaEventSubscriberB(false, maskParam, duration, originalUrl));
                    }
                }, delay);
            } else {
                // 否则只切换导航栏颜色
                ThreadUtils.runOnUiThreadDelayed(() -> {
                    // The top activity is looked up after the delay, so the color goes to
                    // whichever activity is on top at that moment.
                    Activity topActivity = ActivityUtils.getTopActivity();
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
                        BarUtils.setNavBarColor(topActivity,
                                ContextCompat.getColor(topActivity, com.syvetor.drama.R.color.color_000000));
                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
                        BarUtils.setNavBarColor(topActivity,
                                ContextCompat.getColor(topActivity, com.syvetor.drama.R.color.color_ffffff));
                    }
                }, delay);
            }
        });
    }

    /**
     * An empty or missing state is ignored; otherwise the state is stored on the shared
     * DramaCommonWebView before any event is posted.
     */
    @JavascriptInterface
    public void floatWindowStateChange(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(jsonObject.toString());
        String state = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(state)) {
            DramaCommonWebView.Companion companion = DramaCommonWebView.Companion;
            companion.getInstance().setFloatWindowState(state);
            // Either of two state values triggers DramaEventSubscriberD; the checks below are
            // separate, so one state can match more than one of them.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(state) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(state)) {
                EventBus.getDefault().post(new DramaEventSubscriberD());
            }
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(state)) {
                EventBus.getDefault().post(new DramaEventSubscriberF());
            }

            // This state also refreshes the balance and pops the play activity by its simple class
            // name.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(state)){
                EventBus.getDefault().post(new BalanceRefreshEvent());
                companion.getInstance().popActivity(DramaPlayActivity.class.getSimpleName());
            }
        }
    }
}
