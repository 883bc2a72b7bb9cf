package com.bytedance.msdk.api.v2.slot;

/** Part of the stand-in for the ad mediation SDK (com.bytedance.msdk, not served): see GMMediationAdSdk. */
public class GMAdSlotInterstitial extends GMAdSlotBase {
    public static class Builder extends GMAdSlotBase.Builder<Builder> {
        public Builder() {
            super(new GMAdSlotInterstitial());
        }

        public GMAdSlotInterstitial build() {
            return (GMAdSlotInterstitial) slot;
        }
    }
}
