/*
 * Chooses which ad network, AdMob or Facebook, to try first for banners and interstitials, and
 * falls back to the other when the first load fails. The public entry points check the enable
 * flags and connectivity, then give callLoadAd a LoadStrategy whose four methods start the loads.
 * callLoadAd runs one of them, chosen from the Advertisement flags, typeAdFirst and the device
 * country. Interstitial results are stored in showAdMobInterstitial and showFacebookInterstitial,
 * which showInterstitial later reads, and display events go to the single shared adCallback.
 * setAdConfig must run before any load, because callLoadAd does nothing while adConfig is null.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.ads.admob.AdCallback;
import app.ads.admob.AdMobInterstitialManager;
import app.ads.admob.AdMobNativeManager;
import app.ads.admob.AppInstallOptions;
import app.ads.facebook.AdFillCallback;
import app.ads.facebook.AdLoadCallback;
import app.ads.facebook.AdStackCallback;
import app.ads.facebook.AdTimeoutCallback;
import app.ads.facebook.FacebookAdManager;
import app.ads.facebook.FacebookInterstitialManager;

import com.bazooka.networklibs.core.model.Advertisement;
import com.facebook.ads.AdSettings;
import com.facebook.ads.internal.settings.AdInternalSettings;
import com.google.android.gms.ads.nativead.NativeAdView;

import common.AdHeight;
import common.BannerHeight;
import common.listener.AdListener2;
import common.listener.AdNetwork;
import common.utils.Logger;
import common.utils.StringUtils;

public class AdManager {

    /**
     * Built by getInstance whenever this is null and cleared by resetAds, so each rebuild starts
     * from the constructor defaults.
     */
    private static AdManager instance = null;
    private NativeAdView nativeAdView;
    private RelativeLayout bannerLayout;
    /**
     * Master switch read by every load path and by showInterstitial; setAdsEnabled also pushes it
     * into both interstitial managers.
     */
    private boolean adsEnabled = true;
    private boolean testMode = false;

    /**
     * Source of every ad unit id. Until it is set, callLoadAd returns without loading, and the
     * private load methods below read it without null checks.
     */
    private AdParameter adConfig;
    /**
     * interstitialEnabled is read by loadInterstitial and showInterstitial, bannerEnabled only by
     * createBanner, and nativeEnabled by loadBanner and the two native preload methods.
     */
    private boolean interstitialEnabled = true;
    private boolean bannerEnabled = true;
    private boolean nativeEnabled = true;
    // Use the alternative ad unit ids for HEIGHT_100DP banners
    private boolean useLargeBanner = false;

    private final String TAG = "AdManager";
    /**
     * Remote placement settings that fix the network order in callLoadAd; null means Facebook
     * first with AdMob as fallback. The Facebook timeout listener changes it in place.
     */
    private Advertisement advertisement = null;

    /**
     * Records which network's interstitial is ready. Every assignment sets both flags together, so
     * they are never true at the same time; showInterstitial reads them.
     */
    private boolean showAdMobInterstitial = false;
    private boolean showFacebookInterstitial = false;

    /**
     * The one listener for both networks' interstitial events. The listeners read this field when
     * an event fires, so whichever callback was set last gets onDisplayed and onDismissed.
     */
    private AdListener2 adCallback;

    public AdManager() {
        Logger.log(TAG, "Create new AdManager");
        testMode = false;
        interstitialEnabled = true;
        bannerEnabled = true;
        nativeEnabled = true;

        showAdMobInterstitial = false;
        showFacebookInterstitial = false;
        adCallback = null;

        advertisement = null;
        // getInstance calls resetAds just before constructing, so this registers on whatever
        // FacebookAdManager.getInstance returns after that reset.
        FacebookAdManager.getInstance().setTimeoutListener(new AdTimeoutCallback() {
            @Override
            public void onTimeout() {
                // After a Facebook timeout, a later callLoadAd with both networks on takes the
                // typeAdFirst=false branch and tries AdMob first. With no advertisement yet
                // nothing changes, and Facebook stays first.
                if (advertisement != null) {
                    advertisement.setTypeAdFirst(false);
                }
                Logger.log(TAG, "Facebook is TIMEOUT, set AdMob is FIRST PRIORITY");
            }
        });
    }

    /**
     * Drops all three network managers and this singleton. The next getInstance builds everything
     * anew, and adConfig, the flags, advertisement and adCallback must be set again.
     */
    public static void resetAds() {

        FacebookAdManager.reset();
        AdMobNativeManager.resetInstance();
        AdMobInterstitialManager.resetInstance();

        instance = null;
    }

    public static AdManager getInstance() {
        if (instance == null) {
            resetAds();
            instance = new AdManager();
            Logger.log("AdManager", "Create new AdManager");
        }

        return instance;
    }

    /**
     * Compares localCountry against each entry exactly, so case and spaces must match. Example:
     * "VN" against ["US","VN"] gives true, while an entry " VN" does not match. A null or
     * zero-length list gives false.
     */
    public final boolean isCountryInList(String localCountry, String[] listTargetCountries) {
        if (StringUtils.isEmpty(localCountry))
            return false;

        if (listTargetCountries != null && listTargetCountries.length > 0) {
            for (String itemCountry : listTargetCountries) {
                if (itemCountry.equals(localCountry)) {
                    return true;
                }
            }
        }

        return false;
    }

    public boolean isNativeEnabled() {
        return nativeEnabled;
    }

    public boolean isShowFacebookInterstitial() {
        return showFacebookInterstitial;
    }

    public boolean isTestMode() {
        return testMode;
    }

    /**
     * Loads one AdMob native ad sized by adHeight into adContainer and adView, and maps the result
     * to onLoaded(ADMOB) or onFailed with no fallback.
     */
    private void loadAdMobBanner(Activity activity, LinearLayout adContainer, NativeAdView adView, AdHeight adHeight, AppInstallOptions appInstallOptions, AdListener2 adLoadCallback, String type) {
        if (!adsEnabled) {
            return;
        }

        // adConfig is non-null here because callLoadAd returns early when it is null.
        String adId = adConfig.getAdMobParameter().getAdmobAdvanced();

        // HEIGHT_100DP banners switch to the getFacebookBanner id only while useLargeBanner is
        // true; every other height keeps admobAdvanced.
        if(useLargeBanner && adHeight == AdHeight.HEIGHT_100DP) {
            adId = adConfig.getAdMobParameter().getFacebookBanner();
        }

        AdMobNativeManager.getInstance().requestAdByHeight(activity, adId, adHeight, adContainer, adView, new AdCallback() {
            @Override
            public void onAdLoaded() {
                if (adLoadCallback != null) {
                    adLoadCallback.onLoaded(AdNetwork.ADMOB);
                }
            }

            @Override
            public void onAdFailed(String errorMessage) {
                if (adLoadCallback != null) {
                    adLoadCallback.onFailed();
                }
            }
        }, appInstallOptions, type);
    }

    /**
     * Facebook-only counterpart of loadAdMobBanner. reloadAds gets adContainer with bannerLayout
     * as the Facebook view and fillCallback passed through, and its result maps to
     * onLoaded(FACEBOOK) or onFailed.
     */
    private void loadFacebookBanner(Activity activity, LinearLayout adContainer, RelativeLayout bannerLayout, AdHeight adHeight, AdFillCallback fillCallback, AdListener2 adLoadCallback, String type) {
        if (!adsEnabled) {
            return;
        }

        String adId = adConfig.getFacebookParameter().getPrimaryId();

        // Same large-banner rule as the AdMob path: largeBannerId replaces primaryId only for
        // HEIGHT_100DP with useLargeBanner on.
        if(useLargeBanner && adHeight == AdHeight.HEIGHT_100DP) {
            adId = adConfig.getFacebookParameter().getLargeBannerId();
        }

        FacebookAdManager.getInstance().reloadAds(activity, adId, adContainer, bannerLayout, adHeight,
                new AdLoadCallback() {
                    @Override
                    public void onLoaded() {
                        if (adLoadCallback != null) {
                            adLoadCallback.onLoaded(AdNetwork.FACEBOOK);
                        }
                    }

                    @Override
                    public void onError(String errorMessage) {
                        if (adLoadCallback != null) {
                            adLoadCallback.onFailed();
                        }
                    }
                }, fillCallback, type);
    }

    /**
     * AdMob goes first, and only its onAdFailed starts the Facebook load into the same
     * adContainer. adLoadCallback gets onLoaded with the network that filled, or onFailed only
     * after Facebook has failed too.
     */
    private void loadAdMobThenFacebookBanner(Activity activity, LinearLayout adContainer, NativeAdView adView, RelativeLayout facebookContainer, AdHeight adHeight, AppInstallOptions appInstallOptions, AdFillCallback fillCallback, AdListener2 adLoadCallback, String type) {
        if (!adsEnabled) {
            return;
        }

        String adId = adConfig.getAdMobParameter().getAdmobAdvanced();

        if(useLargeBanner && adHeight == AdHeight.HEIGHT_100DP) {
            adId = adConfig.getAdMobParameter().getFacebookBanner();
        }

        AdMobNativeManager.getInstance().requestAdByHeight(activity, adId, adHeight, adContainer, adView, new AdCallback() {
            @Override
            public void onAdLoaded() {
                if (adLoadCallback != null) {
                    adLoadCallback.onLoaded(AdNetwork.ADMOB);
                }
            }

            @Override
            public void onAdFailed(String errorMessage) {
                // Recomputed inside the callback because the fallback needs the Facebook id, while
                // the enclosing adId holds the AdMob one.
                String adId = adConfig.getFacebookParameter().getPrimaryId();

                if(useLargeBanner && adHeight == AdHeight.HEIGHT_100DP) {
                    adId = adConfig.getFacebookParameter().getLargeBannerId();
                }

                FacebookAdManager.getInstance().reloadAds(activity, adId, adContainer, facebookContainer, adHeight,
                        new AdLoadCallback() {
                            @Override
                            public void onLoaded() {
                                if (adLoadCallback != null) {
                                    adLoadCallback.onLoaded(AdNetwork.FACEBOOK);
                                }
                            }

                            @Override
                            public void onError(String errorMessage) {
                                if (adLoadCallback != null) {
                                    adLoadCallback.onFailed();
                                }
                            }
                        }, fillCallback, type);
            }
        }, appInstallOptions, type);
    }

    /**
     * Start load banner for loadFacebookThenAdMobBanner
     *
     * @param activity               Activity
     * @param adContainer            adContainer
     * @param adView                 adView
     * @param facebookContainer      facebookContainer
     * @param adHeight               AdHeight
     * @param appInstallOptions      AppInstallOptions
     * @param fillCallback           AdFillCallback
     * @param adLoadCallback         AdListener2
     * @param type                   String
     */
    private void loadFacebookThenAdMobBanner(Activity activity, LinearLayout adContainer, final NativeAdView adView,
                                             final RelativeLayout facebookContainer, final AdHeight adHeight, final AppInstallOptions appInstallOptions,
                                             final AdFillCallback fillCallback, final AdListener2 adLoadCallback, final String type) {
        if (!adsEnabled) {
            return;
        }
        Logger.log(TAG, "LOAD_FACEBOOK_FAIL_LOAD_ADMOB \t Start load Facebook if fail then load AdMob");

        String adId = adConfig.getFacebookParameter().getPrimaryId();

        if(useLargeBanner && adHeight == AdHeight.HEIGHT_100DP) {
            adId = adConfig.getFacebookParameter().getLargeBannerId();
        }

        // Mirror of loadAdMobThenFacebookBanner: the AdMob request starts only from Facebook's
        // onError, and onFailed reaches the caller only when AdMob also fails.
        FacebookAdManager.getInstance().reloadAds(activity, adId, adContainer, facebookContainer,
                adHeight, new AdLoadCallback() {
                    @Override
                    public void onLoaded() {
                        if (adLoadCallback != null) {
                            adLoadCallback.onLoaded(AdNetwork.FACEBOOK);
                        }
                    }

                    @Override
                    public void onError(String errorMessage) {
                        Logger.log(TAG, "LOAD_FACEBOOK_FAIL_LOAD_ADMOB \t Load Facebook fail, start load AdMob");
                        String adId = adConfig.getAdMobParameter().getAdmobAdvanced();

                        if(useLargeBanner && adHeight == AdHeight.HEIGHT_100DP) {
                            adId = adConfig.getAdMobParameter().getFacebookBanner();
                        }

                        AdMobNativeManager.getInstance().requestAdByHeight(activity, adId, adHeight, adContainer, adView, new AdCallback() {
                            @Override
                            public void onAdLoaded() {
                                if (adLoadCallback != null) {
                                    adLoadCallback.onLoaded(AdNetwork.ADMOB);
                                }
                            }

                            @Override
                            public void onAdFailed(String errorMessage) {
                                Logger.log(TAG, "LOAD_FACEBOOK_FAIL_LOAD_ADMOB \t Load AdMob fail messageError = " + errorMessage);
                                if (adLoadCallback != null) {
                                    adLoadCallback.onFailed();
                                }
                            }
                        }, appInstallOptions, type);
                    }
                }, fillCallback, type);
    }

    /**
     * Installs an AdMob listener that records readiness in the show flags and forwards open and
     * close to adCallback, then starts the load with admobFull. A failure clears both flags, so
     * showInterstitial falls through to onDismissed.
     */
    private void initAdMobInterstitial(final Activity activity) {
        if (!adsEnabled) {
            return;
        }
        Logger.log(TAG, "Start load initInterstitialAd AdMob");

        // The listener is installed before prepareInterstitial is called, so it is in place when
        // that load reports.
        AdMobInterstitialManager.getInstance().setListener(new AdMobInterstitialManager.Listener() {
            @Override
            public void onAdFailed() {
                showFacebookInterstitial = false;
                showAdMobInterstitial = false;

                Logger.log(TAG, "Load initInterstitialAd AdMob Error");
            }

            @Override
            public void onAdClosed() {
                if (adCallback != null) {
                    adCallback.onDismissed();
                }
                Logger.log(TAG, "Close initInterstitialAd AdMob");
            }

            @Override
            public void onAdLoaded() {
                showFacebookInterstitial = false;
                showAdMobInterstitial = true;
                Logger.log(TAG, "Load initInterstitialAd AdMob done");
            }

            @Override
            public void onAdOpened() {
                if (adCallback != null) {
                    adCallback.onDisplayed();
                }
            }
        });
        // Replacing the listener above means any earlier AdMob listener, including the fallback
        // one from initAdMobThenFacebookInterstitial, no longer receives events.
        AdMobInterstitialManager.getInstance().prepareInterstitial(activity, adConfig.getAdMobParameter().getAdmobFull());
    }

    /**
     * Facebook counterpart of initAdMobInterstitial, using the Facebook interstitial id. Clicks
     * are ignored, and a failure clears both flags without trying AdMob.
     */
    private void initFacebookInterstitial(final Activity activity) {
        Logger.log(TAG, "Start load initInterstitialAd Facebook");
        if (!adsEnabled) {
            return;
        }
        FacebookInterstitialManager.getInstance().setListener(new FacebookInterstitialManager.AdStatusListener() {
            @Override
            public void onAdFailed() {
                showFacebookInterstitial = false;
                showAdMobInterstitial = false;

                Logger.log(TAG, "Load initInterstitialAd Facebook Error");
            }

            @Override
            public void onAdDisplayed() {
                if (adCallback != null) {
                    adCallback.onDisplayed();
                }
            }

            @Override
            public void onAdDismissed() {
                if (adCallback != null) {
                    adCallback.onDismissed();
                }
                Logger.log(TAG, "Close initInterstitialAd Facebook");
            }

            @Override
            public void onAdLoaded() {
                showFacebookInterstitial = true;
                showAdMobInterstitial = false;
                Logger.log(TAG, "Load initInterstitialAd Facebook done");
            }

            @Override
            public void onAdClicked() {

            }
        });
        FacebookInterstitialManager.getInstance().prepareInterstitial(activity, adConfig.getFacebookParameter().getInterstitialId());
    }

    /**
     * Start load Interstitial for loadAdMobThenFacebookInterstitial
     *
     * @param activity Activity
     */
    public void initAdMobThenFacebookInterstitial(final Activity activity) {
        if (!adsEnabled) {
            return;
        }
        Logger.log(TAG, "Start load initInterstitialAd ADMOB");

        AdMobInterstitialManager.getInstance().setListener(new AdMobInterstitialManager.Listener() {
            @Override
            public void onAdFailed() {
                Logger.log(TAG, "Start load initInterstitialAd ADMOB > Failed > Load FACEBOOK");
                // The show flags stay as they were until Facebook reports.
                // initFacebookInterstitial has no fallback of its own, so the chain stops after
                // two attempts.
                initFacebookInterstitial(activity);
            }

            @Override
            public void onAdClosed() {
                if (adCallback != null) {
                    adCallback.onDismissed();
                }
            }

            @Override
            public void onAdLoaded() {
                Logger.log(TAG, "Start load initInterstitialAd ADMOB > LOADED");

                showFacebookInterstitial = false;
                showAdMobInterstitial = true;
            }

            @Override
            public void onAdOpened() {
                if (adCallback != null) {
                    adCallback.onDisplayed();
                }
            }
        });
        AdMobInterstitialManager.getInstance().prepareInterstitial(activity, adConfig.getAdMobParameter().getAdmobFull());
    }

    /**
     * Facebook goes first, and its failure calls initAdMobInterstitial. That installs the plain
     * AdMob listener, so a second failure clears both flags instead of looping back to Facebook.
     */
    public void initFacebookThenAdMobInterstitial(final Activity activity) {
        if (!adsEnabled) {
            return;
        }
        Logger.log(TAG, "Start load initInterstitialAd Facebook if fail then load initInterstitialAd AdMob");

        FacebookInterstitialManager.getInstance().setListener(new FacebookInterstitialManager.AdStatusListener() {
            @Override
            public void onAdFailed() {
                Logger.log(TAG, "Load initInterstitialAd Facebook Error");
                initAdMobInterstitial(activity);
            }

            @Override
            public void onAdDisplayed() {
                if (adCallback != null) {
                    adCallback.onDisplayed();
                }
            }

            @Override
            public void onAdDismissed() {
                if (adCallback != null) {
                    adCallback.onDismissed();
                }
                Logger.log(TAG, "Close initInterstitialAd Facebook");
            }

            @Override
            public void onAdLoaded() {
                showFacebookInterstitial = true;
                showAdMobInterstitial = false;
                Logger.log(TAG, "Load initInterstitialAd Facebook done");
            }

            @Override
            public void onAdClicked() {

            }
        });
        FacebookInterstitialManager.getInstance().prepareInterstitial(activity, adConfig.getFacebookParameter().getInterstitialId());
    }

    /**
     * Preloads nativeCount AdMob native ads with the admobAdvanced id. It does nothing when no
     * config is set or native ads are off.
     */
    public void loadAdMobNativeAd(Context context, int nativeCount) {
        if (getAdConfig() != null && isNativeEnabled()) {
            String adUnitId = getAdConfig().getAdMobParameter().getAdmobAdvanced();
            AdMobNativeManager.getInstance().preloadAds(context, adUnitId, nativeCount);
        }
    }

    /**
     * Facebook counterpart that loads a stack of nativeCount ads with primaryId and passes
     * adStackCallback through unchanged.
     */
    public void loadFacebookNativeAd(Activity activity, int nativeCount, AdStackCallback adStackCallback) {
        if (getAdConfig() != null && isNativeEnabled()) {
            String adUnitId = getAdConfig().getFacebookParameter().getPrimaryId();
            FacebookAdManager.getInstance().loadFacebookStackWithCallback(activity, adUnitId,
                    nativeCount, adStackCallback);
        }
    }

    /**
     * After this, callLoadAd takes the AdMob-only branch. typeAdFirst is read only when both
     * networks are on.
     */
    public void setAdMobOnly() {
        // Creates a default Advertisement when none was set. An instance given to setAdvertisement
        // is changed in place, so its holder sees the new flags.
        if (advertisement == null) {
            advertisement = new Advertisement();
        }
        advertisement.setAdMob(true);
        advertisement.setFacebook(false);
        advertisement.setTypeAdFirst(false);

    }

    /**
     * Forwards the stored testMode field, so it only reflects a value already assigned.
     */
    public void setAdMobTestMode() {
        AdMobInterstitialManager.getInstance().setTestMode(testMode);
    }

    /**
     * Set advertisement
     *
     * @param advertisement Advertisement
     */
    public void setAdvertisement(Advertisement advertisement) {
        this.advertisement = advertisement;
    }

    /**
     * Config enable or disable ads
     *
     * @param adsEnabled boolean
     */
    public void setAdsEnabled(boolean adsEnabled) {
        this.adsEnabled = adsEnabled;
        AdMobInterstitialManager.getInstance().setEnabled(adsEnabled);
        FacebookInterstitialManager.getInstance().setEnabled(adsEnabled);
    }

    public void setFacebookTestAdType() {
        AdSettings.setTestAdType(AdSettings.TestAdType.VIDEO_HD_16_9_46S_APP_INSTALL);
    }

    /**
     * Puts Facebook into test mode from the stored field and registers the two test device ids
     * only when that field is true.
     */
    public void enableFacebookTestDevices() {
        AdInternalSettings.setTestMode(testMode);
        if (testMode) {
            AdInternalSettings.addTestDevice("YOUR_TEST_DEVICE_HASH_1");
            AdInternalSettings.addTestDevice("YOUR_TEST_DEVICE_HASH_2");
        }
    }

    /**
     * Config keyword adConfigInformation
     *
     * @param adConfig AdParameter
     */
    public void setAdConfig(AdParameter adConfig) {
        this.adConfig = adConfig;
    }

    public void setAdCallback(AdListener2 adCallback) {
        this.adCallback = adCallback;
    }

    /**
     * Config enable or disable native ads
     *
     * @param nativeEnabled boolean
     */
    public void setNativeEnabled(boolean nativeEnabled) {
        this.nativeEnabled = nativeEnabled;
    }

    /**
     * Config enable or disable createBanner ads
     *
     * @param bannerEnabled boolean
     */
    public void setBannerEnabled(boolean bannerEnabled) {
        this.bannerEnabled = bannerEnabled;
    }

    /**
     * Config enable or disable show full ads
     *
     * @param interstitialEnabled boolean
     */
    public void setInterstitialEnabled(boolean interstitialEnabled) {
        this.interstitialEnabled = interstitialEnabled;
    }

    /**
     * Config enable or disable test ads
     *
     * @param testMode boolean
     */
    public void setTestMode(boolean testMode) {
        // Assigned before the calls below because they read the field, not the parameter. Passing
        // false only stores the value and pushes nothing to the SDKs.
        this.testMode = testMode;
        if (testMode) {
            setAdMobTestMode();
            enableFacebookTestDevices();
            setFacebookTestAdType();
        }
    }

    /**
     * Start show full ads (logic)
     *
     */
    private void showInterstitial(final Activity activity) {
        // Even when ads or interstitials are off, the caller gets onDismissed, so code that waits
        // for the dismissal still proceeds.
        if (!adsEnabled || !interstitialEnabled) {
            if (adCallback != null) {
                adCallback.onDismissed();
            }
            return;
        }

        Logger.log(TAG, "Show InterstitialAd: Call Show Full"
                + " showInterstitialAdMob = " + showAdMobInterstitial
                + " showInterstitialFacebook = " + showFacebookInterstitial
        );

        // AdMob is checked first, although the flags are never both true.
        if (showAdMobInterstitial) {
            Logger.log(TAG, "Show InterstitialAd: \t  Show Full AdMob");
            AdMobInterstitialManager.getInstance().showInterstitial(activity);

        } else if (showFacebookInterstitial) {
            Logger.log(TAG, "Show InterstitialAd: \t  Show Full Facebook");
            FacebookInterstitialManager.getInstance().showInterstitial();
        } else {
            // Nothing is ready, so dismissal is reported at once in place of a display.
            if (adCallback != null) {
                adCallback.onDismissed();
            }
        }
    }

    /**
     * Start show full ads with callback
     *
     */
    public void showInterstitialWithCallback(final Activity activity, AdListener2 callback) {
        // Replaces the shared callback, so callbacks set for earlier shows stop getting events and
        // this one also gets events from any interstitial that is still showing.
        setAdCallback(callback);
        showInterstitial(activity);
    }

    /**
     * Picks one LoadStrategy method per call. null advertisement: Facebook then AdMob. Both
     * networks with typeAdFirst: AdMob first if the country is in the Facebook target list, else
     * Facebook first. Both without typeAdFirst: AdMob then Facebook. Otherwise the single enabled
     * network.
     */
    private void callLoadAd(LoadStrategy loadStrategy) {
        if (adConfig == null) {
            return;
        }

        if (!adsEnabled) {
            return;
        }

        if (advertisement == null) {
            Logger.log(TAG, "CallLoadAd: \t advertisement = null, First load Facebook, fail load AdMob");
            loadStrategy.loadFacebookThenAdMob();
        } else if (advertisement.isAdMob() && advertisement.isFacebook()) {
            //Case: 11
            if (advertisement.isTypeAdFirst()) {
                Logger.log(TAG, "CallLoadAd: \t  isTypeAdFirst = true");
                // Example: local "VN" with target list "VN,TH" splits to ["VN","TH"], which holds
                // "VN", so AdMob loads first; local "US" would try Facebook first.
                boolean isContainTargetFacebookCountry = isCountryInList(advertisement.getLocal(), splitCountries(advertisement.getListCountryFacebookTarget()));
                if (isContainTargetFacebookCountry) {
                    Logger.log(TAG, "CallLoadAd: \t  Load AdMob if fail load Facebook. isContainTargetFacebookCountry = true");
                    loadStrategy.loadAdMobThenFacebook();
                } else {
                    Logger.log(TAG, "CallLoadAd: \t  Load Facebook if fail load AdMob");
                    loadStrategy.loadFacebookThenAdMob();
                }
            } else {
                Logger.log(TAG, "CallLoadAd: \t  isTypeAdFirst = false, Load AdMob if fail load Facebook");
                loadStrategy.loadAdMobThenFacebook();
            }
        } else {
            // If neither flag is set, no branch runs, so nothing loads and no callback fires.
            if (advertisement.isFacebook()) {
                //Case: 01
                Logger.log(TAG, "CallLoadAd: \t  Load only Facebook");
                loadStrategy.loadFacebook();
            } else if (advertisement.isAdMob()) {
                //Case: 10
                Logger.log(TAG, "CallLoadAd: \t  Load only AdMob");
                loadStrategy.loadAdMob();
            }
        }
    }

    /**
     * Each method starts the loads for one network order. callLoadAd calls at most one of them
     * per request.
     */
    public interface LoadStrategy {
        void loadAdMob();

        void loadFacebook();

        void loadAdMobThenFacebook();

        void loadFacebookThenAdMob();

    }

    /**
     * Native-ad banner path. It needs adsEnabled, nativeEnabled and a connection, otherwise it
     * calls onDismissed at once. If callLoadAd then returns early or neither network is on, the
     * callback hears nothing.
     */
    public void loadBanner(final Activity activity, final LinearLayout bannerContainer, final NativeAdView adMobBannerContainer, final RelativeLayout facebookBannerContainer, final AdHeight adHeight, final AppInstallOptions appInstallOptions, final AdFillCallback fillCallback, final AdListener2 callback, final String tag) {
        if (adsEnabled && nativeEnabled && StringUtils.isNetworkConnected(activity)) {
            callLoadAd(new LoadStrategy() {
                @Override
                public void loadAdMob() {
                    loadAdMobBanner(activity, bannerContainer, adMobBannerContainer, adHeight, appInstallOptions, callback, tag);
                }

                @Override
                public void loadFacebook() {
                    loadFacebookBanner(activity, bannerContainer, facebookBannerContainer, adHeight, fillCallback, callback, tag);
                }

                @Override
                public void loadAdMobThenFacebook() {
                    loadAdMobThenFacebookBanner(activity, bannerContainer, adMobBannerContainer, facebookBannerContainer, adHeight, appInstallOptions, fillCallback, callback, tag);
                }

                @Override
                public void loadFacebookThenAdMob() {
                    loadFacebookThenAdMobBanner(activity, bannerContainer, adMobBannerContainer, facebookBannerContainer, adHeight, appInstallOptions, fillCallback, callback, tag);
                }
            });
        } else {
            if (callback != null) {
                callback.onDismissed();
            }
        }
    }

    /**
     * This passes null appInstallOptions and a null fillCallback through to the native
     * managers.
     */
    public void loadBannerDefault(final Activity activity, final LinearLayout bannerContainer, final NativeAdView adMobBannerContainer, final RelativeLayout facebookBannerContainer, final AdHeight adHeight, final AdListener2 callback, final String tag) {
        loadBanner(activity, bannerContainer, adMobBannerContainer, facebookBannerContainer, adHeight, null, null, callback, tag);
    }

    /**
     * Same shape as loadBanner but gated on bannerEnabled. It loads through BannerLoader with a
     * BannerHeight instead of the native managers.
     */
    public void createBanner(final Activity activity, final LinearLayout bannerContainer, final BannerHeight bannerHeight, final AdListener2 callback, final String tag) {
        Logger.log(TAG, "Start create banner");
        if (adsEnabled && bannerEnabled && StringUtils.isNetworkConnected(activity)) {
            callLoadAd(new BannerLoader(this, activity, bannerContainer, bannerHeight, callback, tag));
        } else {
            if (callback != null) {
                callback.onDismissed();
            }
            Logger.log(TAG, "isShowBanner = false or network not connect. Stop create banner");
        }
    }

    /**
     * Asks all four managers to destroy whatever each holds under adUnit, so one key clears both
     * networks' native ads and banners.
     */
    public void removeAdUnit(String adUnit) {
        AdMobNativeManager.getInstance().destroyAd(adUnit);
        FacebookAdManager.getInstance().destroyAd(adUnit);

        AdMobInterstitialManager.getInstance().destroyBanner(adUnit);
        FacebookInterstitialManager.getInstance().destroyBanner(adUnit);
    }

    public NativeAdView getNativeAdView() {
        return nativeAdView;
    }

    public RelativeLayout getBannerLayout() {
        return bannerLayout;
    }

    public Advertisement getAdvertisement() {
        return advertisement;
    }

    public AdParameter getAdConfig() {
        return adConfig;
    }

    /**
     * Splits on commas only, with no trimming: "US,VN" gives ["US","VN"], while "US, VN" gives
     * ["US"," VN"]. Null or empty input returns null, which isCountryInList treats as no match.
     */
    private String[] splitCountries(String countries) {
        if (!StringUtils.isEmpty(countries)) {
            return countries.split(",");
        }
        return null;
    }

    public void loadInterstitial(final Activity activity) {
        if (!adsEnabled) {
            return;
        }

        Logger.log(TAG, "Start load initInterstitialAd");

        // Unlike the banner paths, a disabled or offline request here only logs and calls no
        // callback. Each call reinstalls listeners and reloads in callLoadAd's order.
        if (interstitialEnabled && StringUtils.isNetworkConnected(activity)) {
            Logger.log(TAG, "Start callLoadAd()");
            callLoadAd(new LoadStrategy() {
                @Override
                public void loadAdMob() {
                    initAdMobInterstitial(activity);
                }

                @Override
                public void loadFacebook() {
                    initFacebookInterstitial(activity);
                }

                @Override
                public void loadAdMobThenFacebook() {
                    initAdMobThenFacebookInterstitial(activity);
                }

                @Override
                public void loadFacebookThenAdMob() {
                    initFacebookThenAdMobInterstitial(activity);
                }
            });
        } else {
            Logger.log(TAG, "isShowFull = false or network not connect : Stop load initInterstitialAd");
        }
    }

}
