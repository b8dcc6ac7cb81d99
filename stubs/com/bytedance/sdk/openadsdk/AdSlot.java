// Stand-in for the Pangle/CSJ ad SDK (not served by any registry): a plain ad service that lets the app's code run.
package com.bytedance.sdk.openadsdk;

/**
 * The code ID and most other settings are dropped, keeping only the ad count and express size; the
 * real SDK uses the code ID to choose which ad slot to fill.
 */
public class AdSlot {

    private final int adCount;
    private final int expressWidth;
    private final int expressHeight;

    private AdSlot(Builder builder) {
        adCount = builder.adCount;
        expressWidth = builder.expressWidth;
        expressHeight = builder.expressHeight;
    }

    public int getAdCount() {
        return adCount;
    }

    int getExpressWidth() {
        return expressWidth;
    }

    int getExpressHeight() {
        return expressHeight;
    }

    public static class Builder {
        private int adCount = 1;
        private int expressWidth;
        private int expressHeight;

        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setAdCount(int adCount) {
            this.adCount = Math.max(1, adCount);
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            expressWidth = (int) width;
            expressHeight = (int) height;
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setUserID(String userId) {
            return this;
        }

        public Builder setMediaExtra(String mediaExtra) {
            return this;
        }

        public Builder setNativeAdType(int type) {
            return this;
        }

        public Builder setAdloadSeq(int seq) {
            return this;
        }

        public Builder setPrimeRit(String primeRit) {
            return this;
        }

        public Builder supportRenderControl() {
            return this;
        }

        public Builder withBid(String bidAdm) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
