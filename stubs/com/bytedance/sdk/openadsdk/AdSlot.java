package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the reward-video ad SDK (an ad service, not rebuilt): called members only.
 */
public class AdSlot {
    private String codeId;

    public String getCodeId() {
        return codeId;
    }

    public static class Builder {
        private final AdSlot adSlot = new AdSlot();

        public Builder setCodeId(String codeId) {
            adSlot.codeId = codeId;
            return this;
        }

        /**
         * Both ignored here; the real builder stores load type and express view size.
         */
        public Builder setAdLoadType(TTAdLoadType loadType) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            return this;
        }

        public AdSlot build() {
            return adSlot;
        }
    }
}
