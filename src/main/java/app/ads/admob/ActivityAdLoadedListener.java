/*
 * Waits for an AdMob native ad, then hands it to AdMobNativeManager.showAdViewWithActivity
 * together with everything captured when the request was made. Unlike ViewAdLoadedListener it also
 * keeps the Activity, so the manager has one when the ad arrives.
 */
package app.ads.admob;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Shows an ad from a 300dp request; the view is chosen when the ad arrives.
 */
public class ActivityAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    /**
     * Every field is set once in the constructor. The Activity stays referenced for as long as
     * this listener is held.
     */
    private final AdMobNativeManager manager;
    private final Activity activity;
    private final NativeAdView nativeAdView;
    private final AppInstallOptions appInstallOptions;
    private final LinearLayout layout;
    private final AdCallback adCallback;
    private final String keyManager;

    public ActivityAdLoadedListener(AdMobNativeManager manager, Activity activity, NativeAdView nativeAdView,
                                    AppInstallOptions appInstallOptions, LinearLayout layout, AdCallback adCallback,
                                    String keyManager) {
        this.manager = manager;
        this.activity = activity;
        this.nativeAdView = nativeAdView;
        this.appInstallOptions = appInstallOptions;
        this.layout = layout;
        this.adCallback = adCallback;
        this.keyManager = keyManager;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // The loaded ad goes last, after the arguments captured at request time.
        manager.showAdViewWithActivity(activity, nativeAdView, appInstallOptions, layout, adCallback, keyManager, nativeAd);
    }
}
