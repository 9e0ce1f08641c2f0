// Stand-in for Google Mobile Ads (com.google.android.gms.ads): which adapter served an ad (always AdMob's own here).
package com.google.android.gms.ads;

public class ResponseInfo {
    public String getMediationAdapterClassName() {
        return "com.google.ads.mediation.admob.AdMobAdapter";
    }
}
