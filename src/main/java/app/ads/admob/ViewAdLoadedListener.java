/*
 * Waits for an AdMob native ad and passes it to AdMobNativeManager.showAdView together with the
 * view, options, container, callback and key captured at request time. It keeps no Activity, only
 * the view chosen when the request was made.
 */
package app.ads.admob;

import android.widget.LinearLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Shows an ad from a 100dp request in the view chosen at request time.
 */
public class ViewAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    /**
     * The fields are final and set once, so every ad this listener receives goes to the same view
     * and container.
     */
    private final AdMobNativeManager manager;
    private final NativeAdView nativeAdView;
    private final AppInstallOptions appInstallOptions;
    private final LinearLayout layout;
    private final AdCallback adCallback;
    private final String keyManager;

    public ViewAdLoadedListener(AdMobNativeManager manager, NativeAdView nativeAdView, AppInstallOptions appInstallOptions,
                                LinearLayout layout, AdCallback adCallback, String keyManager) {
        this.manager = manager;
        this.nativeAdView = nativeAdView;
        this.appInstallOptions = appInstallOptions;
        this.layout = layout;
        this.adCallback = adCallback;
        this.keyManager = keyManager;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        manager.showAdView(nativeAdView, appInstallOptions, layout, adCallback, keyManager, nativeAd);
    }
}
