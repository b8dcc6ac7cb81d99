// Stand-in for the GDT (Tencent Youlianghui) ad SDK (not served by any registry): a plain ad service that lets the app's code run.
// One self-rendered native ad; its texts are empty and it has no price.
package com.qq.e.ads.nativ;

import com.qq.e.ads.LiteAbstractAD;

public class NativeUnifiedADData extends LiteAbstractAD {

    /** The downloadable app's compliance details; none here. */
    public static class AppMiitInfo {
        public String getAuthorName() {
            return "";
        }

        public String getPermissionsUrl() {
            return "";
        }

        public String getPrivacyAgreement() {
            return "";
        }

        public String getVersionName() {
            return "";
        }
    }

    NativeUnifiedADData() {
    }

    public AppMiitInfo getAppMiitInfo() {
        return new AppMiitInfo();
    }

    public void resume() {
    }

    public void destroy() {
    }
}
