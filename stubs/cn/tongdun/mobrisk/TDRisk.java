// Stand-in for the Tongdun risk (device fingerprint) SDK (not served by any registry).
// The fingerprint comes from the vendor's service, which is not here: the black box is empty.
package cn.tongdun.mobrisk;

import android.content.Context;

public class TDRisk {

    public static final String COUNTRY_CN = "cn";

    public static void initWithOptions(Context context, Builder builder) {
    }

    public static String getBlackBox() {
        return "";
    }

    public static void getBlackBox(TDRiskCallback callback) {
        callback.onEvent(getBlackBox());
    }

    public static class Builder {

        public Builder partnerCode(String partnerCode) {
            return this;
        }

        public Builder appKey(String appKey) {
            return this;
        }

        public Builder country(String country) {
            return this;
        }

        public Builder disableInstallPackageList() {
            return this;
        }

        public Builder disableSensor() {
            return this;
        }
    }
}
