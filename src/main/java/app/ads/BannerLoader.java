/*
 * Loads the small banner for one createBanner call in whichever network order callLoadAd picks,
 * reading the ad unit id from adManager's config at the moment each load starts. The
 * single-network methods pass the caller's callback straight to the manager. The two fallback
 * methods wrap it so that a failure on the first network starts the second, which then reports to
 * the original callback.
 */
package app.ads;

import android.app.Activity;
import android.widget.LinearLayout;

import app.ads.admob.AdMobInterstitialManager;
import app.ads.facebook.FacebookInterstitialManager;
import common.BannerHeight;
import common.listener.AdListener2;
import common.listener.AdNetwork;

/**
 * This is the LoadStrategy used by createBanner. It loads through the interstitial managers with
 * the admobBanner and Facebook secondaryId ids, and relies on callLoadAd having checked that
 * adConfig is non-null.
 */
public class BannerLoader implements AdManager.LoadStrategy {
    final AdManager adManager;
    private final Activity activity;
    private final LinearLayout bannerContainer;
    final BannerHeight bannerHeight;
    final AdListener2 callback;
    final String tag;

    public BannerLoader(AdManager adManager, Activity activity, LinearLayout bannerContainer, final BannerHeight bannerHeight, final AdListener2 callback, String tag) {
        this.adManager = adManager;
        this.activity = activity;
        this.bannerContainer = bannerContainer;
        this.bannerHeight = bannerHeight;
        this.callback = callback;
        this.tag = tag;
    }

    @Override
    public void loadAdMob() {
        AdMobInterstitialManager.getInstance().loadBanner(activity, adManager.getAdConfig().getAdMobParameter().getAdmobBanner(), bannerContainer, bannerHeight, callback, tag);
    }

    @Override
    public void loadFacebook() {
        FacebookInterstitialManager.getInstance().loadBanner(activity, adManager.getAdConfig().getFacebookParameter().getSecondaryId(), bannerContainer, bannerHeight, callback, tag);
    }

    @Override
    public void loadAdMobThenFacebook() {
        // The wrapper only decides whether to fall back; its onLoaded forwards the network that
        // filled to the caller, null-checked.
        AdMobInterstitialManager.getInstance().loadBanner(activity, adManager.getAdConfig().getAdMobParameter().getAdmobBanner(), bannerContainer, bannerHeight, new AdListener2() {
            @Override
            public void onFailed() {
                // The caller's own callback is handed to this second load, so from here on the
                // caller hears directly from Facebook, including any onFailed or onDismissed.
                FacebookInterstitialManager.getInstance().loadBanner(activity, adManager.getAdConfig().getFacebookParameter().getSecondaryId(), bannerContainer, bannerHeight, callback, tag);
            }

            @Override
            public void onLoaded(AdNetwork adNetwork) {
                if (callback != null) {
                    callback.onLoaded(adNetwork);
                }
            }

            @Override
            public void onDismissed() {

            }
        }, tag);
    }

    @Override
    public void loadFacebookThenAdMob() {
        FacebookInterstitialManager.getInstance().loadBanner(activity, adManager.getAdConfig().getFacebookParameter().getSecondaryId(), bannerContainer, bannerHeight,
                new AdListener2() {
                    @Override
                    public void onFailed() {
                        // Same handoff in the other direction: after a Facebook failure, AdMob's
                        // result goes straight to the caller's callback.
                        AdMobInterstitialManager.getInstance().loadBanner(activity, adManager.getAdConfig().getAdMobParameter().getAdmobBanner(), bannerContainer, bannerHeight, callback, tag);
                    }

                    @Override
                    public void onLoaded(AdNetwork adNetwork) {
                        if (callback != null) {
                            callback.onLoaded(adNetwork);
                        }
                    }

                    @Override
                    public void onDismissed() {

                    }
                }, tag);
    }
}
