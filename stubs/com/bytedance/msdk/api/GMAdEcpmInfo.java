package com.bytedance.msdk.api;

/** Part of the stand-in for the ad mediation SDK: the shown ad's network and price (the stand-in's own network, price 0). */
public class GMAdEcpmInfo {
    private final String adNetworkRitId;

    public GMAdEcpmInfo(String adNetworkRitId) {
        this.adNetworkRitId = adNetworkRitId;
    }

    public String getAdnName() {
        return "standin";
    }

    public String getPreEcpm() {
        return "0";
    }

    public String getAdNetworkRitId() {
        return adNetworkRitId;
    }

    public int getReqBiddingType() {
        return 0;
    }
}
