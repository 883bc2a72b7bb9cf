package com.bytedance.msdk.api.v2;

/** Part of the stand-in for the ad mediation SDK (com.bytedance.msdk, not served): see GMMediationAdSdk. */
public class GMGdtOption {
    public static class Builder {
        public Builder setWxInstalled(boolean installed) {
            return this;
        }

        public Builder setOpensdkVer(String version) {
            return this;
        }

        public Builder setSupportH265(boolean support) {
            return this;
        }

        public Builder setSupportSplashZoomout(boolean support) {
            return this;
        }

        public GMGdtOption build() {
            return new GMGdtOption();
        }
    }
}
