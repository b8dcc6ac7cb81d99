/*
 * Plugs the GDTAdSdk ad library into the AdLoaderBase lifecycle. attachActivity asks for missing
 * runtime permissions on API 23 and later, and reportStatus forwards the privacy-consent flag to
 * GlobalSetting. doLoad resolves an app id from the config and initializes the SDK. The appId
 * field is written by doLoad and read by getAppId, so getAppId returns null until doLoad has run.
 * checkCode, canHandle and getPriority return fixed answers: codes 6 and 12, type 6, and priority
 * 30002.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.ArrayList;
import java.util.List;

public class GdtAdapter extends AdLoaderBase {
    /**
     * Overwritten on every doLoad call, even when the call ends up empty and aborts; null before
     * the first load.
     */
    private String appId;

    @TargetApi(Build.VERSION_CODES.M)
    private void requestRequiredPermissions(Activity activity) {
        long start = System.currentTimeMillis();
        List<String> arrayList = new ArrayList<>();
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
            arrayList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
            arrayList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
            arrayList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (arrayList.size() > 0) {
            // requestPermissions takes a String[], so the list is copied into an array sized to
            // match.
            String[] strings = new String[arrayList.size()];
            arrayList.toArray(strings);
            activity.requestPermissions(strings, 1024);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279393924L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportStatus(boolean allowed) {
        long start = System.currentTimeMillis();
        GlobalSetting.setAgreePrivacyStrategy(allowed);
        Logger.warn(null, getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + allowed);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279393924L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void attachActivity(Activity activity) {
        long start = System.currentTimeMillis();
        // The base class receives the activity before permissions are requested.
        super.attachActivity(activity);
        // checkSelfPermission and requestPermissions on Activity exist only from API 23 (M),
        // matching the @TargetApi on the helper.
        if (Build.VERSION.SDK_INT >= 23) {
            requestRequiredPermissions(activity);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279393924L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs and returns the value cached by the last doLoad, without resolving it again.
     */
    public String getAppId() {
        long start = System.currentTimeMillis();
        Logger.info(null, getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId);
        String str = appId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279393924L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    @Override
    public String getTag() {
        long start = System.currentTimeMillis();
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279393924L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    @Override
    public void doLoad(Context context, AdConfig4 adxConfig) {
        long start = System.currentTimeMillis();
        String pageUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        appId = adxConfig.resolveAppKey();
        if (TextUtils.isEmpty(appId)) {
            List<String> urlList = adxConfig.setPageUrl(pageUrl);
            if (urlList != null && urlList.size() > 0) {
                appId = urlList.get(0);
            }
        }
        // With no usable id, an error is logged and the method returns before init, so markLoaded
        // is never called and the adapter stays unloaded.
        if (TextUtils.isEmpty(appId)) {
            Logger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279393924L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Install-status collection is switched off before GDTAdSdk.init, and multi-process mode
        // is set after it. markLoaded runs only if init returns without throwing.
        GlobalSetting.setEnableCollectAppInstallStatus(false);
        GDTAdSdk.init(context, appId);
        MultiProcessFlag.setMultiProcess(true);
        markLoaded();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279393924L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean checkCode(int adxCode) {
        long start = System.currentTimeMillis();
        // Accepts codes 6 and 12; canHandle below accepts only 6.
        boolean result = adxCode == 6 || adxCode == 12;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279393924L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getPriority() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279393924L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 30002;
    }

    @Override
    public String getAdType() {
        long start = System.currentTimeMillis();
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279393924L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    @Override
    public boolean canHandle(int adxType) {
        long start = System.currentTimeMillis();
        // True only for type 6, although checkCode also accepts 12.
        boolean result = adxType == 6;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279393924L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
