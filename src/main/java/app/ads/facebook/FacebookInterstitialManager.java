/*
 * Manages one interstitial ad and a keyed set of banner ads from the Audience Network SDK, and
 * reports interstitial events to a single AdStatusListener. prepareInterstitial creates or reuses
 * the interstitial and starts its load, and showInterstitial later shows it on a TaskRunner task.
 * The listener built by createInterstitialListener forwards SDK events to that AdStatusListener,
 * reloads the ad after each dismissal and drops it on error. Banners are loaded into a caller's
 * container and stored by key, so destroyBanner can release them later. The enabled flag gates
 * preparing and showing interstitials and loading and destroying banners.
 */
package app.ads.facebook;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import common.BannerHeight;
import common.listener.AdListener2;
import common.listener.AdNetwork;
import common.utils.Logger;
import common.util.TaskRunner;

import java.util.HashMap;

public class FacebookInterstitialManager {

    public final String logTag = "AdManager";
    /**
     * Shared instance, created on the first getInstance call; the constructor is public, so other
     * instances can also exist.
     */
    public static FacebookInterstitialManager instance;
    /**
     * Null until prepareInterstitial creates it; destroyInterstitial sets it back to null, which
     * also happens after any load error.
     */
    public InterstitialAd interstitialAd;
    /**
     * Every call site checks this for null, so running without a listener only drops the events.
     */
    public AdStatusListener listener;
    /**
     * When false, prepare, show and banner calls return early; showInterstitial still reports
     * onAdDismissed.
     */
    public boolean enabled = true;
    /**
     * Maps each non-empty keyManager to the banner view last loaded under it.
     */
    public HashMap<String, AdView> bannerViews = new HashMap<>();
    /**
     * True while the 6000 ms timeout task from prepareInterstitial is pending, so repeated prepare
     * calls during one load schedule only one task.
     */
    public boolean loadingInterstitial = false;

    @SuppressWarnings("ConstantConditions")
    public static FacebookInterstitialManager getInstance() {
        if (instance == null) {
            instance = new FacebookInterstitialManager();
        }
        return instance;
    }

    public FacebookInterstitialManager() {
        bannerViews = new HashMap<>();
        loadingInterstitial = false;
    }

    public void setListener(AdStatusListener listener) {
        this.listener = listener;
    }

    public void setEnabled(boolean value) {
        this.enabled = value;
    }

    public void destroyBanner(String keyManager) {
        // A disabled manager leaves stored banners untouched, so they cannot be destroyed until it
        // is enabled again.
        if (!enabled || bannerViews == null) {
            return;
        }
        AdView adView = bannerViews.get(keyManager);
        if (adView != null) {
            // A NullPointerException from the view is only printed, and the entry is still removed
            // from the map.
            try {
                adView.removeAllViews();
                adView.destroy();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            Logger.info(logTag, "Facebook : Destroy adView");
            bannerViews.remove(keyManager);
        }

    }

    public void showInterstitial() {
        // The check and the show run inside a TaskRunner task. The listener gets onAdDismissed in
        // every case where no ad is shown: disabled, no ad, an ad not loaded or invalidated, or
        // show() returning false. When an ad is shown, the dismissal arrives later through
        // onInterstitialDismissed instead.
        TaskRunner.getInstance().execute(new TaskRunner.ScheduledTask() {
            @Override
            public void run() {
                if (!isEnabled(FacebookInterstitialManager.this)) {
                    if (listener != null) {
                        listener.onAdDismissed();
                    }
                    return;
                }

                if (interstitialAd != null) {
                    if (interstitialAd.isAdLoaded() && !interstitialAd.isAdInvalidated()) {
                        if (!interstitialAd.show()) {
                            if (listener != null) {
                                listener.onAdDismissed();
                            }
                        }
                    } else {
                        if (listener != null) {
                            listener.onAdDismissed();
                        }
                    }
                } else {
                    if (listener != null) {
                        listener.onAdDismissed();
                    }
                }
            }
        });
    }

    /**
     * Not gated by enabled. After this call the next prepareInterstitial builds a new ad with its
     * placementId.
     */
    public void destroyInterstitial() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
    }

    /**
     * Static helpers that let the anonymous listener and timeout task reach the manager they
     * belong to.
     */
    public static void reloadInterstitial(FacebookInterstitialManager manager, InterstitialAdListener listener) {
        manager.startInterstitialLoad(listener);
    }

    public static boolean isEnabled(FacebookInterstitialManager manager) {
        return manager.enabled;
    }

    /**
     * Returns the value it stored, so it can be used inline.
     */
    public static boolean setInterstitialLoading(FacebookInterstitialManager manager, boolean loading) {
        manager.loadingInterstitial = loading;
        return loading;
    }

    /**
     * Each call builds a new listener object. It reads the listener field when each event fires,
     * not when it is created, so setListener takes effect on ads that are already loading.
     */
    public final InterstitialAdListener createInterstitialListener() {
        return new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                if (listener != null) {
                    listener.onAdDisplayed();
                }
                Logger.debug("FacebookAd", "initInterstitialAd onInterstitialDisplayed");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                //Init load interstitial again
                if (listener != null) {
                    listener.onAdDismissed();
                }
                Logger.debug("FacebookAd", "initInterstitialAd onInterstitialDismissed");
                // Passes itself, so the reload reuses the same InterstitialAd object and the same
                // listener, and the ad reloads after every dismissal. If the ad was destroyed in
                // the meantime, startInterstitialLoad only logs.
                FacebookInterstitialManager.reloadInterstitial(FacebookInterstitialManager.this, this);

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                if (listener != null) {
                    listener.onAdFailed();
                }
                Logger.error("FacebookAd", "initInterstitialAd onError = " + adError.getErrorMessage());
                // A failed ad is dropped, so the next prepareInterstitial creates and loads a new one.
                destroyInterstitial();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback
                if (listener != null) {
                    listener.onAdLoaded();
                }
                Logger.debug("FacebookAd", "initInterstitialAd onAdLoaded");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                if (listener != null) {
                    listener.onAdClicked();
                }
                Logger.debug("FacebookAd", "initInterstitialAd onAdClicked");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback

            }
        };
    }

    /**
     * Four cases. A ready ad reports onAdLoaded at once. A loaded but invalidated ad is reloaded.
     * A pending ad gets one 6000 ms timeout. With no ad, one is created for placementId.
     * placementId is used only when an ad is created.
     */
    public void prepareInterstitial(Activity activity, String placementId) {
        if (!enabled) {
            return;
        }
        if (interstitialAd != null) {
            if (interstitialAd.isAdLoaded() && !interstitialAd.isAdInvalidated()) {
                Logger.info("FacebookAd", "initInterstitialAd ready for show");
                if (listener != null) {
                    // Reported on every call while the ad stays ready, and no new load is started.
                    listener.onAdLoaded();
                }
            } else if (interstitialAd.isAdLoaded() && interstitialAd.isAdInvalidated()) {
                Logger.info("FacebookAd", "initInterstitialAd isAdInvalidated()");
                // The same InterstitialAd object is reloaded in place with a fresh listener, and
                // activity is not used.
                startInterstitialLoad(createInterstitialListener());
            } else {
                Logger.info("FacebookAd", "initInterstitialAd still loading...");
                // When a timeout is already pending, the call only logs.
                if (!loadingInterstitial) {
                    loadingInterstitial = true;
                    TaskRunner.getInstance().executeDelayed(new TaskRunner.ScheduledTask() {
                        @Override
                        public void run() {
                            // After 6000 ms, a loaded ad clears the flag without sending
                            // onAdLoaded from here, and an invalidated one counts as loaded.
                            // Otherwise the listener gets onAdFailed. If onError already nulled
                            // the ad, this makes a second onAdFailed for the same load.
                            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                                FacebookInterstitialManager.setInterstitialLoading(FacebookInterstitialManager.this, false);
                                Logger.info("FacebookAd", "initInterstitialAd ready for show (in TimeOut Progress)");
                            } else {
                                Logger.error("FacebookAd", "initInterstitialAd TIMEOUT > Return Failed...");
                                FacebookInterstitialManager.setInterstitialLoading(FacebookInterstitialManager.this, false);
                                if (listener != null) {
                                    listener.onAdFailed();
                                }
                            }
                        }
                    }, 6000);
                }
            }
        } else {
            // activity is used only here, to construct the ad.
            interstitialAd = new InterstitialAd(activity, placementId);
            startInterstitialLoad(createInterstitialListener());
            Logger.info("FacebookAd", "initInterstitialAd NEW LOADING...");
        }
    }

    public void loadBanner(Activity activity, String placementID, final LinearLayout container, BannerHeight bannerHeight, final AdListener2 adListener, final String keyManager) {
        Logger.info(logTag, "Facebook : Start load banner");
        if (!enabled) {
            return;
        }
        // Null, 50dp and adaptive all become 50dp. 100dp maps to the SDK's 90-high banner, and any
        // other value, such as a 250dp request, falls through to the 250 rectangle.
        if (bannerHeight == null || bannerHeight == BannerHeight.HEIGHT_50DP || bannerHeight == BannerHeight.HEIGHT_ADAPTIVE_BANNER) {
            bannerHeight = BannerHeight.HEIGHT_50DP;
        }
        AdView adView;
        if (bannerHeight == BannerHeight.HEIGHT_50DP)
            adView = new AdView(activity, placementID, AdSize.BANNER_HEIGHT_50);
        else if (bannerHeight == BannerHeight.HEIGHT_100DP)
            adView = new AdView(activity, placementID, AdSize.BANNER_HEIGHT_90);
        else
            adView = new AdView(activity, placementID, AdSize.RECTANGLE_HEIGHT_250);
        final AdView finalAdView = adView;
        AdListener adViewListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
                // Ad error callback
                Logger.error(logTag, "Facebook : Load banner error keyManager = " + keyManager + "\t AdError = " + error.getErrorMessage());
                if (adListener != null) {
                    // On error the view is not added to the container, but it stays stored under
                    // its key until destroyed or replaced.
                    adListener.onFailed();
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback
                Logger.info(logTag, "Facebook : Load banner done keyManager = " + keyManager);

                // The view is detached from any earlier parent and the container is cleared first.
                // Android throws when adding a view that still has a parent, and afterwards the
                // banner is the container's only child.
                ViewGroup parentViewGroup = (ViewGroup) finalAdView.getParent();
                if (parentViewGroup != null) {
                    parentViewGroup.removeView(finalAdView);
                    Logger.info(logTag, "Facebook : Remove adView");
                }
                container.removeAllViews();
                container.addView(finalAdView);

                if (adListener != null) {
                    adListener.onLoaded(AdNetwork.FACEBOOK);
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };

        // Load ad into Ad View
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(adViewListener).build());

        // Banners with a null or empty key are loaded but not stored, so destroyBanner cannot
        // reach them. A repeated key destroys the stored view and replaces it.
        if (keyManager != null && keyManager.length() > 0) {
            destroyBanner(keyManager);
            bannerViews.put(keyManager, adView);
        }

    }

    /**
     * Loads whatever InterstitialAd is current at call time. With none, it only logs, and the
     * given listener receives no callback.
     */
    public final void startInterstitialLoad(InterstitialAdListener listener) {
        // Load a new interstitial.
        if (interstitialAd != null) {
            interstitialAd.loadAd(
                    interstitialAd.buildLoadAdConfig().withAdListener(listener).build());
            Logger.info("FacebookAd", "initInterstitialAd START LOAD");
        } else {
            Logger.info("FacebookAd", "InterstitialAd is NULL");
        }
    }

    /**
     * Interstitial events sent by this manager. onAdClicked and onAdDisplayed come only from SDK
     * callbacks, onAdLoaded also comes from prepareInterstitial, and onAdDismissed also marks each
     * case where showInterstitial shows nothing.
     */
    public interface AdStatusListener {
        public void onAdLoaded();

        public void onAdClicked();

        public void onAdFailed();

        public void onAdDismissed();

        public void onAdDisplayed();
    }
}
