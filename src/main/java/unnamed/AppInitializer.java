/*
 * Drives app startup in stages that share the static initialized flag and the launchConfig field.
 * launch() runs at startup: it saves the config, starts reporting and Sensors Analytics,
 * configures components, and runs initServices() at once if consent was stored earlier. init() is
 * the path after the user agrees: it stores the agreement and runs the same services, returning
 * early once either path has set initialized. onForeground() sets up logging, Umeng pre-init and
 * lifecycle callbacks, and onPause() commits statistics. launch() must run before init(), because
 * initServices() writes into launchConfig through trackLaunch().
 */
package unnamed;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umcrash.UMCrash;
import com.umeng.umcrash.UMCrashCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能: 管理应用初始化流程
 */
public class AppInitializer {

    /**
     * Held for the singleton's lifetime and passed to the component, tracking and logging setup
     * calls.
     */
    private final Application application = AppUtils2.getApplication();
    /**
     * Refers to the same object as the holder's field; the private constructor builds it once.
     */
    private static final AppInitializer INSTANCE = InstanceHolder.getInstance();
    /**
     * Static and never reset, so once init() or an already-agreed launch() sets it, init() does
     * nothing for the rest of the process.
     */
    private static boolean initialized = false;
    /**
     * Stored by launch(); initComponents() and trackLaunch() set its mainActivityClass and hand it
     * to the base service, so it is null until launch() runs.
     */
    private AppStartConfig launchConfig;

    public static class InstanceHolder {
        private static final AppInitializer INSTANCE = new AppInitializer();

        private InstanceHolder() {
        }

        public static AppInitializer getInstance() {

            return INSTANCE;
        }

    }


    private AppInitializer() {
    }

    /**
     * 获取单例
     */
    public static AppInitializer getInstance() {
        return INSTANCE;
    }

    /**
     * 功能: 初始化第三方 SDK(友盟)；
     */
    private void initUmengSdk() {

        String channel = String.valueOf(ChannelUtil.getChannel(AppUtils2.getApplication()));
        String versionCode = Integer.toString(AppUtils3.getVersionCode(AppUtils2.getApplication(), AppUtils2.getApplication().getPackageName()));
        String version = AppUtils3.getVersionName(AppUtils2.getApplication(), AppUtils2.getApplication().getPackageName());
        // Debug builds take the app id from a stored int setting and release builds from the fixed
        // constant; the result goes into the crash version info and the device-info log.
        String appId = Integer.toString(DebugConfig.isDebug() ? AppPrefs.getInstance().getIntSetting() : ConfigConstants.APP_ID);
        String appKey = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));

        //友盟初始化
        UMConfigure.init(
                AppUtils2.getApplication(),
                appKey,
                channel,
                UMConfigure.DEVICE_TYPE_PHONE,
                ConfigConstants.UMENG_PUSH_SECRET
        );

        //崩溃统计的版本信息
        UMCrash.setAppVersion(version, appId, versionCode);
        // Each crash report gets a fixed decoded prefix followed by the app id captured above.
        UMCrash.registerUMCrashCallback(new UMCrashCallback() {
            @Override
            public String onCallback() {
                return StringDecoder.decode(new byte[]{}, new byte[]{}) + appId;
            }
        });
        ScreenLogWriter.getInstance().logDeviceInfo(channel, version, appId);
    }

    /**
     * 功能 : 初始化第三方 SDK；
     * 使用方式：只执行一次
     */
    public void init() {
        //保证只调用一次这里逻辑
        if (initialized) {
            return;
        }
        // The flag is set before any work, so a second call returns at once.
        initialized = true;

        // 标记用户已经同意隐私协议
        AppPrefs.getInstance().markAgreed();

        //初始化第三方 SDK
        initServices();

        //允许网络传输收集数据
        SensorsDataAPI.sharedInstance().enableDataCollect();
        // Sets the same identity that initServices() has just set, this time after data collection
        // is enabled.
        SensorsDataAPI.sharedInstance().identify(ConfigConstants.ID_PREFIX + StringDecoder.decode(new byte[]{}, new byte[]{}) + DeviceInfoHelper.getDeviceIdentifier(AppUtils2.getApplication()));

    }

    /**
     * 功能: app 启动执行的逻辑；
     */
    public void launch(AppStartConfig config) {
        //保存config
        launchConfig = config;
        //点亮服务
        ComponentManager.Companion.getInstance().getReportService().openApp();
        IdHelperTools.init(application);
        //SA
        SensorsTracker.initSensorsData(application);
        // Inside the executed block, the app-info prepare call is posted instead of run inline,
        // and then the stored app preferences are cleared.
        MainThreadExecutor.execute(() ->
        {
            MainThreadExecutor.post(
                    () -> ComponentManager.Companion.getInstance().getAppInfoService().prepare()
            );
            PreferenceStore.clearAppStores();
        }
        );

        //初始化组件
        initComponents();

        try {
            //配置SA的属性
            JSONObject customProperties = new JSONObject();

            // Both super properties come from the base service that initComponents() has just
            // configured; if a put throws, the exception is dropped and none are registered.
            customProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getInstance().getBaseService().getSDKVersionCode());
            customProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getInstance().getBaseService().getSDKVersionName());
            SensorsDataAPI.sharedInstance().registerSuperProperties(customProperties);
        } catch (JSONException e) {
        }

        // When consent was stored in an earlier session, services start here, and the flag is set
        // so that a later init() call is skipped.
        if (AppPrefs.getInstance().isAgreedStored()) {
            //已经同意隐私权限，直接初始化
            initialized = true;
            initServices();
        }

        releaseResources();
    }

    /**
     * 初始化日志输出和友盟预配置
     */
    public void onForeground() {
        // The logger instance and Umeng pre-init run before network logging is added and lifecycle
        // callbacks are registered.
        InstanceHolder2.getInstance().init();
        initUmeng();
        initNetwork();
        AppLifecycleTracker.getInstance().registerLifecycleCallbacks(application);
    }

    public void onPause() {
        // Also called at the end of trackLaunch(), so statistics are committed right after startup
        // as well as on pause.
        ComponentManager.Companion.getInstance().getStatService().commit();
    }

    /**
     * 启动时初始化组件
     */
    private void initComponents() {
        //初始化Componentmanager
        ComponentManager.Companion.getInstance().getBaseService().configure(application, true);
        // Runs after the base service is configured with true and before onAppLaunch receives the
        // config.
        new LaunchTask().execute();
        launchConfig.mainActivityClass = MainActivity.class;
        ComponentManager.Companion.getInstance().getBaseService().onAppLaunch(application, launchConfig);

        // Only debug builds push the device identifier to the base service.
        if (DebugConfig.isDebug()) {
            //调试模式下设置设备 ID
            ComponentManager.Companion.getInstance().getBaseService().setDebugDeviceId(DeviceInfoHelper.getDeviceIdentifier(application));
        }
        ComponentManager.Companion.getInstance().getStatService().init(application);

    }

    /**
     * 初始化日志输出
     */
    private void initNetwork() {
        // Output drops thread info and method lines and uses a method offset of 7; isLoggable
        // below returns the debug flag, so release builds log nothing through this adapter at any
        // level.
        FlagSet networkConfig = FlagSet.builder().showThreadInfo(false)
                .methodCount(0)
                .methodOffset(7)
                .tag(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .build();

        LogAdapter network = new LogAdapter(networkConfig) {
            @Override
            public boolean isLoggable(int level, @Nullable String message) {
                return DebugConfig.isDebug();
            }
        };
        //输出日志控制
        LogWriter.addAdapter(network);
    }


    /**
     * SA，渠道
     */
    private void initServices() {
        // trackLaunch() first configures the base service and starts startup work, then Umeng is
        // initialized. Activation is reported only when an activation key exists and the stored
        // boolean setting is false. The reporting, SDK, identity, profile and third-party services
        // follow in that order.
        trackLaunch();
        //初始化友盟
        initUmengSdk();
        ComponentManager.Companion componentManager = ComponentManager.Companion;
        // 有激活标识且尚未上报时进行激活上报
        if (!TextUtils.isEmpty(componentManager.getInstance().getAppInfoService().getActivationKey()) && !AppPrefs.getInstance().getBoolSettingFlag()) {
            componentManager.getInstance().getReportService().reportActivation();
        }
        ComponentManager.Companion.getInstance().getReportService().openApp();
        //初始化SDK
        ComponentManager.Companion.getInstance().getSdkService().init();
        //SA
        String deviceId = DeviceInfoHelper.getDeviceIdentifier(AppUtils2.getApplication());

        SensorsDataAPI.sharedInstance().identify(
                ConfigConstants.ID_PREFIX +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        deviceId
        );
        //上报设备 ID 尾号相关属性和厂商
        try {
            JSONObject customProperties = new JSONObject();
            // Suffix properties are added only for a non-empty id: for "A1B2C" the suffix is 'c',
            // and the two ChecksumUtils results go with it. With an empty id only the manufacturer
            // is pushed, and any exception skips the push without stopping the third-party init
            // below.
            if (!TextUtils.isEmpty(deviceId)) {
                char suffix = Character.toLowerCase(deviceId.charAt(deviceId.length() - 1));
                int suffixNoAscii = ChecksumUtils.digitValue(suffix);
                int prefixSum = ChecksumUtils.digitSum(deviceId);
                customProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), suffix);
                customProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), suffixNoAscii);
                customProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), prefixSum);
            }
            customProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
            SensorsTracker.pushProfile(customProperties, true);
        } catch (Exception exception) {
        }
        componentManager.getInstance().getThirdPartyService().init(application);
    }


    private void trackLaunch() {

        // Falls back to the channel read by ChannelUtil when the app-info service returns null or
        // empty.
        String channel = ComponentManager.Companion.getInstance().getAppInfoService().getChannel();
        if (TextUtils.isEmpty(channel)) {
            channel = ChannelUtil.getChannel(AppUtils2.getApplication());
        }

        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channel);
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        } catch (Exception e) {
            // A failure only prints the trace; the base-service setup below still runs.
            e.printStackTrace();
        }

        ComponentManager.Companion p = ComponentManager.Companion;
        // Here the base service is configured with false and onAppInit is called, while
        // initComponents() uses true and onAppLaunch.
        p.getInstance().getBaseService().configure(application, false);
        launchConfig.mainActivityClass = MainActivity.class;
        p.getInstance().getBaseService().onAppInit(application, launchConfig);
        p.getInstance().getStartupService().start(AppUtils2.getApplication());
        onPause();
    }

    /**
     * 释放资源
     */
    private void releaseResources() {
        // Only asks the update service to check; nothing is released here.
        ComponentManager.Companion.getInstance().getUpdateService().check();
    }

    private void initUmeng() {
        // Umeng logging follows the debug flag. preInit uses the same metadata key and channel as
        // the full init in initUmengSdk(), which runs later from initServices().
        UMConfigure.setLogEnabled(DebugConfig.isDebug());
        String appKey = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String channel = String.valueOf(ChannelUtil.getChannel(application));
        UMConfigure.preInit(application, appKey, channel);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

}
