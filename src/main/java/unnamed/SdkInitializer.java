/*
 * Holds the SDK's startup and the display object it creates. init proceeds at most once per
 * process: a repeated call or a call outside the main process logs an error and returns. Otherwise
 * it sets the flag, checks the environment, initializes all registered modules, sets logging,
 * creates an AdShower and updates the content network controller. getConfig hands out that
 * AdShower, or a fresh no-op object while init has not yet created it.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talratra.guang.content.base.network.ContentNetworkController;

/**
 * 场景广告初始化入口
 */
public final class SdkInitializer {

    /**
     * The constructor throws, so the class cannot be instantiated even through reflection; all
     * access goes through the static methods.
     */
    private SdkInitializer() {
        throw new RuntimeException(SdkInitializer.class.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Stays null until init gets past verifyEnvironment and the module setup, which is when
     * getConfig stops returning the no-op object.
     */
    private static AdDisplayer2 config;

    /**
     * Set before any checks run, so it means init was entered, not that it finished.
     */
    private static boolean initialized;

    /**
     * 广告SDK初始化
     *
     * @param application 宿主进程Application
     * @param settings    初始化配置
     */
    public static void init(Application application, Settings3 settings) {
        long startTime = System.currentTimeMillis();
        if (initialized) {
            Logger.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709279394747L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // A call from a process other than the main one returns without setting the flag, so a
        // later call from the main process can still initialize.
        if (!SdkManager.isMainProcess(application)) {
            Logger.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709279394747L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Setting the flag before verifyEnvironment means a call that throws there still counts as
        // done, and every later init call stops at the first check.
        initialized = true;
        // Runs before Logger.setEnabled below, so it sees the logging state from before this call,
        // not the one the settings request.
        verifyEnvironment();
        ModuleRegistry2.initAll(application, settings);
        // Null settings, or settings reporting disabled, turn logging off.
        Logger.setEnabled(settings != null && settings.isEnabled());
        config = new AdShower();
        ContentNetworkController.update(application);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394747L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 校验SDK初始化是否满足要求
     */
    private static void verifyEnvironment() {
        long startTime = System.currentTimeMillis();
        // With logging disabled, every check below is skipped and init continues unconditionally.
        if (!Logger.isEnabled()) {
            long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394747L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
            return;
        }

        // Throws unless SdkManager reports it is initializing or already initialized.
        if (!SdkManager.isInitializing() && !SdkManager.isInitialized()) {
            RuntimeException e = new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709279394747L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }

        // The AppInfoProvider module must report a version code of at least 30001: 30000 logs,
        // saves the message and throws, while 30001 passes.
        if (ModuleRegistry.getModule(AppInfoProvider.class).getSDKVersionCode() < 30001) {
            Logger.logInfoAndSave(StringDecoder.decode(new byte[]{}, new byte[]{}));
            RuntimeException e = new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709279394747L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394747L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取SDK名称
     */
    @NonNull
    public static String getSdkName() {
        long startTime = System.currentTimeMillis();
        String sdkName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394747L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sdkName;
    }

    /**
     * 获取SDK版本号
     */
    public static int getSdkVersionCode() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394747L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A fixed version code, independent of the module version checked in verifyEnvironment.
        return 3001;
    }

    @NonNull
    public static AdDisplayer2 getConfig() {
        long startTime = System.currentTimeMillis();
        // Reading the static field once into a local keeps the null check and the returned value
        // consistent with each other.
        AdDisplayer2 current = config;
        if (current == null) {
            Logger.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A new no-op object is created on every call made before init has set config, which
            // keeps the @NonNull contract without caching it.
            AdDisplayer2.NoOpListener noOpListener = new AdDisplayer2.NoOpListener();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709279394747L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return noOpListener;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394747L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

}
