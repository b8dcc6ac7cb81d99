package com.syvetor.basis.componentprovider.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.talratra.guang.debugtools.model.DebugModel;

import org.json.JSONObject;

import unnamed.BusinessListener;
import unnamed.MainPageConfig;
import unnamed.PermissionCallback;
import unnamed.ResultHolder;
import unnamed.ReturnCallback;
import unnamed.TabInfo;

/**
 * The business that the main screen ({@code com.syvetor.main.MainActivity}) hosts: it creates the tab fragments,
 * receives the main screen's lifecycle and back presses, and reads the server's switch/user-group config.
 */
public interface IMainBusinessService extends IProvider {

    /** Receives a tab fragment that {@link #createTabFragment} created. */
    interface Callback {
        void onFragmentCreated(LayoutBaseFragment fragment);
    }

    void createTabFragment(Activity activity, TabInfo tabInfo, Callback callback);

    LayoutBaseFragment createFragment(TabInfo tabInfo);

    void onMainCreate(Activity activity, Bundle savedInstanceState);

    void onMainStart(Activity activity);

    void onMainResume();

    void onMainShown(Activity activity);

    void onMainPause();

    void onMainStop(Activity activity);

    void handleIntent(Activity activity, Intent intent);

    /** @return true if the business handled the back press of the main screen. */
    boolean handleBack();

    ReturnCallback getReturnCallback();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onFragmentResult(int requestCode, int resultCode, Intent data);

    void hideStatusBar(Activity activity);

    void showTransparentStatusBar(Activity activity);

    void checkPermission(PermissionCallback callback);

    void initSdk();

    boolean isAvailable();

    boolean isSplashEnabled();

    boolean isGuideEnabled();

    boolean isWidgetEnabled();

    boolean isTeenModeEnabled();

    boolean isTargetBrandChannel();

    boolean isWhitelistedChannel();

    Boolean getBrandSupport();

    Boolean getDefaultState();

    ResultHolder<Boolean> getStateHolder();

    void setSwitchState(boolean state);

    String getExtraTag();

    MainPageConfig getMainPageConfig();

    DebugModel getDebugModel();

    boolean shouldInterceptUrl(String url);

    void parseSwitchConfig(JSONObject data);

    void parseUserGroupConfig(JSONObject data);

    void parseExtraConfig(JSONObject data);

    void setBusinessListener(BusinessListener listener);

    void runWithActivity(Activity activity, Runnable runnable);

    void runWithCallbacks(Activity activity, Runnable run, Runnable other);

    /** Runs the task on the main thread once the main screen is ready (has resumed); at once after that. */
    void runWhenReady(Runnable task);

    /** Runs the task as {@link #runWhenReady} does. */
    void executeWhenReady(Runnable task);

    void resetTracking();

    void release();
}
