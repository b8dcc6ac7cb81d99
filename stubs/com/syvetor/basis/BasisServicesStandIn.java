// Stand-in for the basis module's app-start services (ComponentManager's report, base, stat, SDK, start-up, update,
// app-info and page services). The module is not part of this program, and its servers' addresses are not known:
// nothing is reported, updated or started remotely, and its start-up steps are not run. What it answers is real: the
// app's channel and version, and the top page; events go to Umeng statistics; with no remote configuration every
// switch is off, and no A/B test runs (the SDK's ABTestManager).
package com.syvetor.basis;

import android.app.Activity;
import android.app.Application;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import unnamed.ABTestManager;
import unnamed.ActivityLifecycleTracker;
import unnamed.ActivityTracker;
import unnamed.ActivityStack;
import unnamed.AdConfigManager;
import unnamed.AppStartConfig;
import unnamed.AppUtils2;
import unnamed.AppUtils3;
import unnamed.ChannelUtil;
import unnamed.ImageLoaderHelper;
import unnamed.ModuleRegistry;
import unnamed.SdkManager;
import unnamed.UroiReporter;

public class BasisServicesStandIn implements ComponentManager.ReportService, ComponentManager.BaseService,
        ComponentManager.StatService, ComponentManager.SdkService, ComponentManager.StartupService,
        ComponentManager.UpdateService, ComponentManager.AppInfoService, ComponentManager.PageProvider,
        ComponentManager.ConfigProvider, ABTestManager {

    @Override
    public void openApp() {
    }

    @Override
    public void reportActivation() {
    }

    @Override
    public int getSDKVersionCode() {
        Application app = AppUtils2.getApplication();
        return AppUtils3.getVersionCode(app, app.getPackageName());
    }

    @Override
    public String getSDKVersionName() {
        Application app = AppUtils2.getApplication();
        return AppUtils3.getVersionName(app, app.getPackageName());
    }

    @Override
    public void configure(Application application, boolean launching) {
    }

    @Override
    public void onAppInit(Application application, AppStartConfig config) {
    }

    @Override
    public void onAppLaunch(Application application, AppStartConfig config) {
        LaunchActivity.setLaunchConfig(config);
    }

    @Override
    public void setDebugDeviceId(String deviceId) {
    }

    @Override
    public void init(Application application) {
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
    public void commit() {
    }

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

    @Override
    public void start(Application application) {
    }

    @Override
    public void check() {
    }

    @Override
    public void prepare() {
    }

    @Override
    public String getChannel() {
        return ChannelUtil.getChannel(AppUtils2.getApplication());
    }

    @Override
    public String getActivationKey() {
        return null;
    }

    /** No remote configuration reaches this build: every switch is off. */
    @Override
    public boolean isSwitchOn() {
        return false;
    }

    @Override
    public boolean isEnabled(String key) {
        return false;
    }

    /** The page the user is on: the front of the app's activity stack (a page being created is not on it yet). */
    @Override
    public String getCurrentPageName() {
        Activity top = ActivityStack.getInstance().getTopActivity();
        return top == null ? null : top.getLocalClassName();
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public boolean isPending() {
        return false;
    }
}
