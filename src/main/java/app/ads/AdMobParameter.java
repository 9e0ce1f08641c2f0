/*
 * Serializable holder for the AdMob ad unit ids. AdManager reads admobAdvanced for native banners
 * and preloads, facebookBanner for large HEIGHT_100DP banners, and admobFull for interstitials.
 * BannerLoader reads admobBanner. toString prints the ids as KEY='value' pairs.
 */
package app.ads;

import java.io.Serializable;

public class AdMobParameter implements Serializable {
    private String admobAdvanced;
    private String admobBanner;
    private String admobFull;
    private String admobReward;
    private String admobOpenAds;
    /**
     * AdManager uses this as the AdMob ad unit id for HEIGHT_100DP banners while useLargeBanner is
     * set.
     */
    private String facebookBanner;

    public String getAdmobAdvanced() {
        return admobAdvanced;
    }

    public String getFacebookBanner() {
        return facebookBanner;
    }

    public String getAdmobBanner() {
        return admobBanner;
    }

    public String getAdmobFull() {
        return admobFull;
    }

    public void setAdmobAdvanced(String admobAdvanced) {
        this.admobAdvanced = admobAdvanced;
    }

    public void setAdmobBanner(String admobBanner) {
        this.admobBanner = admobBanner;
    }

    public void setAdmobFull(String admobFull) {
        this.admobFull = admobFull;
    }

    public void setAdmobOpenAds(String admobOpenAds) {
        this.admobOpenAds = admobOpenAds;
    }

    public void setAdmobReward(String admobReward) {
        this.admobReward = admobReward;
    }

    @Override
    public String toString() {
        return "KeyAdMobParameter{" +
                "KEY_ADMOB_BANNER='" + admobBanner + '\'' +
                ", KEY_ADMOB_FULL='" + admobFull + '\'' +
                ", KEY_ADMOB_ADVANCED='" + admobAdvanced + '\'' +
                ", KEY_ADMOB_REWARD='" + admobReward + '\'' +
                ", KEY_ADMOB_OPEN_ADS='" + admobOpenAds + '\'' +
                '}';
    }
}
