/*
 * A lazily created singleton that holds AdMob ads. prepareInterstitial loads an ad into
 * interstitialAd. showInterstitial takes that ad out, displays it, and after it is dismissed loads
 * the next one with the stored adUnitId. Every interstitial event goes to the one registered
 * Listener. loadBanner creates a new AdView each call, puts it into the container once it loads,
 * and keeps it under keyManager until destroyBanner or a later load with the same key destroys it.
 */
package app.ads.admob;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import common.BannerHeight;
import common.listener.AdListener2;
import common.listener.AdNetwork;
import common.utils.Logger;

import java.util.HashMap;

/**
 * Holds one AdMob interstitial shared by all callers, plus banner views stored by keyManager. The
 * AdMob twin of FacebookInterstitialManager.
 */
public class AdMobInterstitialManager {

    public final String logTag = "AdMobInterstitial";
    /**
     * Created on first getInstance without locking. resetInstance only drops the reference, so
     * callbacks still pending write into the old object.
     */
    private static AdMobInterstitialManager instance;
    private InterstitialAd interstitialAd;
    private Listener listener;
    private boolean enabled = true;
    /**
     * Set before a request starts and cleared by both load callbacks, so at most one interstitial
     * request runs at a time.
     */
    private boolean loadingInterstitial = false;
    /**
     * Remembered from the last call that started a load. The reload after a dismissal reuses it.
     */
    private String adUnitId;
    /**
     * Maps each non-empty keyManager to the single banner view stored for it.
     */
    private final HashMap<String, AdView> bannerViews = new HashMap<>();

    public static AdMobInterstitialManager getInstance() {
        if (instance == null) {
            instance = new AdMobInterstitialManager();
        }
        return instance;
    }

    public static void resetInstance() {
        instance = null;
    }

    /**
     * When false, prepareInterstitial and loadBanner do nothing and showInterstitial only reports
     * onAdClosed. destroyBanner still works.
     */
    public void setEnabled(boolean value) {
        this.enabled = value;
    }

    public void setTestMode(boolean testMode) {
    }

    /**
     * Registers the listener for the next load and the shows after it; only the last one gets the
     * events.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * A ready ad reports onAdLoaded at once; a pending load is left to report; otherwise a new ad
     * is requested for adUnitId.
     */
    public void prepareInterstitial(Activity activity, String adUnitId) {
        if (!enabled) {
            return;
        }
        // A ready ad is never replaced. The listener hears onAdLoaded again at once, and adUnitId
        // stays unchanged.
        if (interstitialAd != null) {
            Logger.info(logTag, "initInterstitialAd ready for show");
            if (listener != null) {
                listener.onAdLoaded();
            }
            return;
        }
        // A second call during a load returns silently, and its adUnitId is dropped.
        if (loadingInterstitial) {
            Logger.info(logTag, "initInterstitialAd still loading...");
            return;
        }
        loadingInterstitial = true;
        this.adUnitId = adUnitId;
        InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // The flag and the ad are both set before the listener runs, so a listener that
                // calls prepareInterstitial again gets onAdLoaded at once.
                loadingInterstitial = false;
                interstitialAd = ad;
                Logger.info(logTag, "initInterstitialAd onAdLoaded");
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // interstitialAd stays null, so the next prepareInterstitial starts a fresh
                // request.
                loadingInterstitial = false;
                Logger.error(logTag, "initInterstitialAd onError = " + error.getMessage());
                if (listener != null) {
                    listener.onAdFailed();
                }
            }
        });
    }

    /**
     * Every path that does not display the ad reports onAdClosed, so the caller always gets a
     * callback. An ad is shown once; after it closes the next one is loaded.
     */
    public void showInterstitial(final Activity activity) {
        // The ad is read into a local before the field is cleared below.
        final InterstitialAd ad = interstitialAd;
        if (!enabled || ad == null) {
            if (listener != null) {
                listener.onAdClosed();
            }
            return;
        }
        // Cleared before display, so a second showInterstitial during playback reports onAdClosed
        // and the same ad is not shown twice.
        interstitialAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                if (listener != null) {
                    listener.onAdOpened();
                }
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                if (listener != null) {
                    listener.onAdClosed();
                }
                // Reloads with the Activity that was passed to show and the stored adUnitId.
                prepareInterstitial(activity, adUnitId);
            }
        });
        ad.show(activity);
    }

    public void loadBanner(Activity activity, String adUnitId, final LinearLayout container, BannerHeight bannerHeight, final AdListener2 adListener, final String keyManager) {
        Logger.info(logTag, "AdMob : Start load banner");
        if (!enabled) {
            return;
        }
        final AdView adView = new AdView(activity);
        adView.setAdUnitId(adUnitId);
        // Null, 50dp and adaptive heights take the standard banner, 100dp the large banner.
        adView.setAdSize(bannerHeight == BannerHeight.HEIGHT_100DP ? AdSize.LARGE_BANNER : AdSize.BANNER);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Logger.info(logTag, "AdMob : Load banner done keyManager = " + keyManager);
                // The AdView is detached from any previous parent first, because addView throws
                // for a child that already has one.
                ViewGroup parentViewGroup = (ViewGroup) adView.getParent();
                if (parentViewGroup != null) {
                    parentViewGroup.removeView(adView);
                }
                // The container is cleared so it holds only this banner.
                container.removeAllViews();
                container.addView(adView);
                if (adListener != null) {
                    adListener.onLoaded(AdNetwork.ADMOB);
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Logger.error(logTag, "AdMob : Load banner error keyManager = " + keyManager + "\t LoadAdError = " + error.getMessage());
                if (adListener != null) {
                    adListener.onFailed();
                }
            }
        });
        // The load is asynchronous, so the view is stored under its key below before either load
        // callback runs.
        adView.loadAd(new AdRequest.Builder().build());

        // A banner with a null or empty key is loaded but never stored, so destroyBanner cannot
        // reach it.
        if (keyManager != null && keyManager.length() > 0) {
            // An earlier view under the same key is destroyed before the new one takes its place.
            destroyBanner(keyManager);
            bannerViews.put(keyManager, adView);
        }
    }

    public void destroyBanner(String keyManager) {
        // An unknown key returns null, so the call does nothing.
        AdView adView = bannerViews.remove(keyManager);
        if (adView != null) {
            adView.destroy();
            Logger.info(logTag, "AdMob : Destroy adView");
        }
    }

    /**
     * Events for the shared interstitial.
     */
    public interface Listener {
        void onAdFailed();

        void onAdClosed();

        void onAdLoaded();

        void onAdOpened();
    }
}
