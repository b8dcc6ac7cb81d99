// Stand-in for the Kuaishou ad SDK (not served by any registry): a plain ad service that lets the app's code run.
package com.kwad.sdk.api;

import java.util.Map;

public class KsScene {

    private final int adNum;

    private KsScene(Builder builder) {
        adNum = builder.adNum;
    }

    int getAdNum() {
        return adNum;
    }

    public static class Builder {
        private int adNum = 1;

        public Builder(long posId) {
        }

        public Builder adNum(int adNum) {
            this.adNum = Math.max(1, adNum);
            return this;
        }

        public Builder width(int width) {
            return this;
        }

        public Builder rewardCallbackExtraData(Map<String, String> extraData) {
            return this;
        }

        public Builder setBidResponse(String bidResponse) {
            return this;
        }

        public KsScene build() {
            return new KsScene(this);
        }
    }
}
