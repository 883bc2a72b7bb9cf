package com.bytedance.msdk.api.v2;

/** Part of the stand-in for the ad mediation SDK (com.bytedance.msdk, not served): see GMMediationAdSdk. */
public class GMAdConstant {
    public enum ADULT_STATE {
        AGE_ADULT, AGE_UNDER_ADULT
    }
}
