/*
 * Plugs KsAdSDK into the AdLoaderBase lifecycle. reportStatus passes consent to the base class and
 * then to the SDK's personal-recommendation switch. doLoad reads an app id, key and web key from
 * the config, falls back to a page-URL lookup for the id, and then initializes the SDK. The
 * SdkConfig it builds carries a custom controller whose can* checks all return false and whose
 * getters supply the Android id, IMEI and OAID from DeviceInfo2 and SdkManager's store. checkCode
 * accepts 1 and 2, while canHandle returns false for every type.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsCustomController;
import com.kwad.sdk.api.SdkConfig;

import java.util.List;

public class KsAdapter extends AdLoaderBase {
    @Override
    public void reportStatus(boolean agreePrivacyStrategy) {
        long start = System.currentTimeMillis();
        super.reportStatus(agreePrivacyStrategy);
        KsAdSDK.setPersonalRecommend(agreePrivacyStrategy);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394691L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void doLoad(Context context, AdConfig4 adxConfig) {
        long start = System.currentTimeMillis();
        String pageUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        String appId = adxConfig.resolveTitle();
        String appKey = adxConfig.resolveDescription();
        String appWebKey = adxConfig.getLandingUrl();
        if (TextUtils.isEmpty(appId)) {
            List<String> urlList = adxConfig.setPageUrl(pageUrl);
            if (urlList != null && urlList.size() > 0) {
                appId = urlList.get(0);
            }
        }
        // An empty id logs an error and returns before init, so markLoaded is skipped.
        if (TextUtils.isEmpty(appId)) {
            Logger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394691L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // appName comes from getVersion, debug from isEnabled, and notifications are forced on.
        // The anonymous controller captures the context parameter for its getters.
        KsAdSDK.init(context, new SdkConfig.Builder().appId(appId).appName(adxConfig.getVersion()).showNotification(true).debug(adxConfig.isEnabled()).appKey(appKey == null ? "" : appKey).appWebKey(appWebKey == null ? "" : appWebKey).customController(new KsCustomController() {
            @Override
            public boolean canReadInstalledPackages() {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709279394691L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            @Override
            public boolean canUseOaid() {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709279394691L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            @Override
            public boolean canUsePhoneState() {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709279394691L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            @Override
            public String getAndroidId() {
                long start = System.currentTimeMillis();
                String str = DeviceInfo2.getUniqueId(context);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709279394691L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return str;
            }

            @Override
            public String getImei() {
                // Reads DeviceInfo2.getImei(context) on every call, even though canUsePhoneState
                // returns false.
                long start = System.currentTimeMillis();
                String str = DeviceInfo2.getImei(context);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709279394691L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return str;
            }

            @Override
            public String getOaid() {
                // Reads the store at the moment the SDK asks, so it reflects whatever OAID is held
                // then.
                long start = System.currentTimeMillis();
                String oaid = SdkManager.getStore().getOaid();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709279394691L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return oaid;
            }
        }).build());
        // Marked loaded only after KsAdSDK.init returns without throwing.
        markLoaded();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394691L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean checkCode(int adxCode) {
        long start = System.currentTimeMillis();
        // Accepts codes 1 and 2 only.
        boolean result = adxCode == 1 || adxCode == 2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394691L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getAdType() {
        long start = System.currentTimeMillis();
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394691L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    @Override
    public boolean canHandle(int adxType) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394691L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
