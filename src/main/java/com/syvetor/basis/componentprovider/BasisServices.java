package com.syvetor.basis.componentprovider;

import android.app.Activity;
import android.app.Application;

import com.syvetor.basis.BasisServicesStandIn;
import com.syvetor.basis.LaunchActivity;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import unnamed.ABTestManager;
import unnamed.ActivityLifecycleTracker;
import unnamed.ActivityStack;
import unnamed.ActivityTracker;
import unnamed.AdConfigManager;
import unnamed.AppStartConfig;
import unnamed.AppUtils2;
import unnamed.ChannelUtil;
import unnamed.ImageLoaderHelper;
import unnamed.ModuleRegistry;
import unnamed.SdkManager;
import unnamed.UroiReporter;

/**
 * The app's own part of the basis module's app-start services (registered by the Application): the SDK start, the
 * launch config's hand-off to the launcher, the app's channel, the page the user is on and the hand-off of events to
 * Umeng. The module's server-facing part (activation, reports, updates, remote start-up and remote configuration) is
 * {@link BasisServicesStandIn}.
 */
public class BasisServices extends BasisServicesStandIn implements ComponentManager.SdkService,
        ComponentManager.StatService, ComponentManager.AppInfoService, ComponentManager.PageProvider {

    /**
     * The SDK start (AppInitializer.initServices, once the user has agreed): the ad SDK's image loader, config, start
     * report and its activity trackers (session, user info and agreement check on the first start; the reward ad's
     * pages, which its loaders name, marked as they open).
     */
    @Override
    public void init() {
        Application app = AppUtils2.getApplication();
        app.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(SdkManager.getConfig()));
        app.registerActivityLifecycleCallbacks(ActivityTracker.getInstance());
        ImageLoaderHelper.initImageLoader(app);
        ModuleRegistry.registerModule(ABTestManager.class.getCanonicalName(), BasisServicesStandIn.class);
        AdConfigManager.getInstance().start();
        UroiReporter.getInstance(app).reportInit();
    }

    /** The launch: the launcher (the basis start's first step) is handed the launch config. */
    @Override
    public void onAppLaunch(Application application, AppStartConfig config) {
        LaunchActivity.setLaunchConfig(config);
    }

    @Override
    public void trackEvent(String eventName, JSONObject params) {
        Map<String, Object> values = new HashMap<>();
        for (Iterator<String> keys = params.keys(); keys.hasNext(); ) {
            String key = keys.next();
            values.put(key, params.opt(key));
        }
        MobclickAgent.onEventObject(AppUtils2.getApplication(), eventName, values);
    }

    @Override
    public String getChannel() {
        return ChannelUtil.getChannel(AppUtils2.getApplication());
    }

    /** The page the user is on: the front of the app's activity stack (a page being created is not on it yet). */
    @Override
    public String getCurrentPageName() {
        Activity top = ActivityStack.getInstance().getTopActivity();
        return top == null ? null : top.getLocalClassName();
    }
}
