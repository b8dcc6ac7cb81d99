// Stand-in for the Kuaishou ad SDK (not served by any registry): a plain ad service that lets the app's code run.
// The app overrides these privacy switches; the defaults allow nothing.
package com.kwad.sdk.api;

public abstract class KsCustomController {

    public boolean canUsePhoneState() {
        return false;
    }

    public String getImei() {
        return null;
    }

    public boolean canUseOaid() {
        return false;
    }

    public String getOaid() {
        return null;
    }

    public String getAndroidId() {
        return null;
    }

    public boolean canReadInstalledPackages() {
        return false;
    }
}
