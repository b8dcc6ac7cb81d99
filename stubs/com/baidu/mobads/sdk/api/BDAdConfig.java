// Stand-in for the Baidu Mobads SDK (not served by any registry): a plain ad service that lets the app's code run.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class BDAdConfig {

    private BDAdConfig() {
    }

    /** Nothing to set up: the stand-in's ads need no SDK state. */
    public void init() {
    }

    public static class Builder {

        public Builder setAppName(String appName) {
            return this;
        }

        public Builder setAppsid(String appsid) {
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig();
        }
    }
}
