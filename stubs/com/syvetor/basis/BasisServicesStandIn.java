// Stand-in for the basis module's server-facing services (ComponentManager's report, base, start-up, update and config
// services; the activation and batch-sending members of its statistics and app-info services, which the app's own
// com.syvetor.basis.componentprovider.BasisServices completes). The module is not part of this program, and its
// servers' addresses are not known: nothing is activated, reported, updated or started remotely. It answers the
// app's version as the module's; with no remote configuration every switch is off, and no A/B test runs (the SDK's
// ABTestManager, which the SDK start registers).
package com.syvetor.basis;

import android.app.Application;

import com.syvetor.basis.componentprovider.ComponentManager;

import unnamed.ABTestManager;
import unnamed.AppStartConfig;
import unnamed.AppUtils2;
import unnamed.AppUtils3;

public class BasisServicesStandIn implements ComponentManager.ReportService, ComponentManager.BaseService,
        ComponentManager.StartupService, ComponentManager.UpdateService, ComponentManager.ConfigProvider,
        ABTestManager {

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
    }

    @Override
    public void setDebugDeviceId(String deviceId) {
    }

    /** The statistics' start: its batches go to the module's server. */
    public void init(Application application) {
    }

    /** Sends the statistics' batch to the module's server. */
    public void commit() {
    }

    @Override
    public void start(Application application) {
    }

    @Override
    public void check() {
    }

    /** Prepares the app's activation with the module's server. */
    public void prepare() {
    }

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

    /** No A/B test group comes from the remote configuration: the tested behaviour is off, and nothing is pending. */
    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public boolean isPending() {
        return false;
    }
}
