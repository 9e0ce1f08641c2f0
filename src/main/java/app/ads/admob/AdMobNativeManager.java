/*
 * Loads AdMob native ads and binds their assets into a caller's LinearLayout, either from a list
 * of preloaded ads or through a one-off request. preloadAds fills adStack through the shared
 * adLoader field. requestAd100dp and requestAd300dp pop the newest stacked ad with popAdFromStack,
 * fill a supplied or inflated NativeAdView with fillAppInstallAdView100dp or
 * fillAppInstallAdView300dp, and start another preload whenever adLoader has been cleared. On the
 * one-off path, ViewAdLoadedListener or ActivityAdLoadedListener receives this manager, the target
 * views and the callback, and showAdView and showAdViewWithActivity expose the same
 * fill-and-attach steps. Ads shown under a non-empty key are kept in keyedAds so destroyAd can
 * release them, and the fields loading, adLoader and adStack decide when a new preload may start.
 */
package app.ads.admob;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import bazooka.admob.CustomRatingBar;
import com.jalberia.musicvideomaker.muvid.R;

import com.google.ads.mediation.facebook.FacebookAdapter;
import com.google.ads.mediation.facebook.FacebookExtras;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import common.AdHeight;
import common.utils.Logger;
import common.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Used to make AdMob Native Ad
 */
public class AdMobNativeManager {
    /**
     * Tag passed to every Logger call in this class, so all of its log lines can be filtered
     * together.
     */
    public final String adTag = "AdMobAdvanced";

    /**
     * Shared manager that getInstance creates on its first call; the stack, the keyed ads and the
     * preload state all live on it.
     */
    public static AdMobNativeManager instance;

    /**
     * Builds the manager lazily and then returns the same object until resetInstance clears the
     * reference.
     */
    public static AdMobNativeManager getInstance() {
        if (instance == null)
            instance = new AdMobNativeManager();
        return instance;
    }

    /**
     * Only drops the static reference, so the next getInstance starts with an empty adStack and
     * keyedAds. Ads held by the old instance are not destroyed here.
     */
    public static void resetInstance() {
        instance = null;
    }

    /**
     * Feeds setStartMuted in every VideoOptions built below, so a change takes effect on the next
     * load, not on ads already loaded.
     */
    public boolean startMuted = true;
    /**
     * Maps a caller's key to the ad shown under it. A key that is reused before destroyAd is
     * called replaces the earlier entry.
     */
    public HashMap<String, NativeAd> keyedAds = new HashMap<>();
    /**
     * Sets both fields again to the same values their initializers already give them.
     */
    public AdMobNativeManager() {
        startMuted = true;
        keyedAds = new HashMap<>();
    }

    // Preloaded ads stack
    public AdLoader adLoader = null;
    /**
     * Stops preloadAds from starting while a batch is in flight. addToStack clears it when any ad
     * arrives, and a failure clears it when the loader is no longer loading.
     */
    public boolean loading = false;
    /**
     * Used last-in, first-out: addToStack appends and popAdFromStack takes from the end, so the
     * newest preloaded ad is shown first.
     */
    public List<NativeAd> adStack = new ArrayList<>();
    /**
     * Remembers the last requested batch size, so reloads started by the request methods ask for
     * the same number of ads.
     */
    public int preloadCount = 2;

    /**
     * Starts a multi-ad load that pushes each returned ad onto adStack. A call made while loading
     * is true returns at once, and its countAdload is not stored.
     */
    public void preloadAds(Context context, String adUnitId, int countAdload) {
        if (loading) {
            return;
        }

        loading = true;
        this.preloadCount = countAdload;

        Logger.info(adTag, "Starting loadAdmobFirst Count: " + countAdload);
        AdLoader.Builder builder = new AdLoader.Builder(context, adUnitId);
        // Called once for each ad the batch returns, so a count of 3 can push up to three ads, one
        // callback at a time.
        builder.forNativeAd(nativeAd -> {
            addToStack(nativeAd);
        });

        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                // In a multi-ad load, one failure can arrive while the loader is still fetching
                // the rest, so state is kept. Otherwise loading and adLoader are cleared, so the
                // next request method call starts a fresh preload.
                if (adLoader != null && adLoader.isLoading()) {
                    Logger.error(adTag, "loadAdmobFirst load FAILED -- COntinued ...");
                } else {
                    loading = false;
                    adLoader = null;
                    Logger.error(adTag, "loadAdmobFirst load FAILED");
                }
            }
        });

        // Portrait media, multiple images and AdChoices in the top-right corner: the same options
        // the one-off requests build, so stacked and fresh ads match the layouts.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(startMuted)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_PORTRAIT)
                .setRequestMultipleImages(true)
                .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                .build();

        builder.withNativeAdOptions(adOptions);
        // The field is set before loadAds runs. This lets the failure listener query isLoading,
        // and it makes the request methods skip another preload while this loader is stored.
        adLoader = builder.build();
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        adLoader.loadAds(requestBuilder.build(), countAdload);
    }


    // Add To Stack
    private void addToStack(NativeAd nativeAd) {
        // Turns loading off as soon as the first ad of a batch arrives, not when the whole batch
        // has finished.
        loading = false;
        adStack.add(nativeAd);
        Logger.info(adTag, "loadAdmobFirst Loaded" + " >  ADD TO STACK: " + adStack.size());
    }

    private void showAdInLayout(final NativeAdView nativeAdView, final AppInstallOptions appInstallOptions,
                                final LinearLayout layout, AdCallback adCallback,
                                final String keyManager, final NativeAd unifiedNativeAd) {
        // A View can have only one parent, and addView throws IllegalStateException for a view
        // that is still attached. The view is therefore detached before it goes into the new
        // layout.
        final ViewGroup parent = (ViewGroup) nativeAdView.getParent();
        if (parent != null) {
            parent.removeView(nativeAdView);
        }

        // This path always uses the 100dp filler, whatever layout the view came from.
        fillAppInstallAdView100dp(unifiedNativeAd, nativeAdView, appInstallOptions);
        layout.removeAllViews();
        layout.addView(nativeAdView);
        if (adCallback != null) {
            adCallback.onAdLoaded();
        }
        // An ad is tracked only when a non-empty key is given. Ads shown with a null or empty key
        // never reach keyedAds, so destroyAd cannot release them.
        if (keyManager != null && keyManager.length() > 0) {
            keyedAds.put(keyManager, unifiedNativeAd);
            Logger.info(adTag, "Add keyManager1 100dp = " + keyManager + " unifiedNativeAdList.size = " + keyedAds.size());
        }
    }


    private void showAdWithFacebookFallback(final Activity activity, final NativeAdView nativeAdView, final AppInstallOptions appInstallOptions,
                                            final LinearLayout layout, AdCallback adCallback,
                                            final String keyManager, final NativeAd unifiedNativeAd) {
        // A null view becomes the app-install 300dp layout. If the ad's mediation adapter class
        // name ends with FacebookMediationAdapter, the Facebook 300dp layout replaces it.
        NativeAdView nativeAdViewNew = ensureAdView(activity, nativeAdView);
        if (unifiedNativeAd.getResponseInfo() != null) {
            String classNameMediation = unifiedNativeAd.getResponseInfo().getMediationAdapterClassName();
            if (!StringUtils.isEmpty(classNameMediation) && classNameMediation.endsWith("FacebookMediationAdapter")) {
                Logger.debug(adTag, "AD is FACEBOOK 1");
                nativeAdViewNew = (NativeAdView) LayoutInflater.from(activity).inflate(R.layout.facebook_native_layout_300dp, null);
            }
        }
        final ViewGroup parent = (ViewGroup) nativeAdViewNew.getParent();
        if (parent != null) {
            parent.removeView(nativeAdViewNew);
        }
        fillAppInstallAdView300dp(unifiedNativeAd, nativeAdViewNew, appInstallOptions);

        layout.removeAllViews();
        layout.addView(nativeAdViewNew);
        if (adCallback != null) {
            adCallback.onAdLoaded();
        }
        if (keyManager != null && keyManager.length() > 0) {
            keyedAds.put(keyManager, unifiedNativeAd);
            Logger.info(adTag, "Add keyManager = " + keyManager + " unifiedNativeAdList.size = " + keyedAds.size());
        }
    }

    /**
     * Removes the keyed ad from the map and then destroys it. An unknown, empty or null key finds
     * nothing, because put is only called with non-empty keys, so the call does nothing.
     */
    public void destroyAd(String keyManager) {
        final NativeAd unifiedNativeAd = keyedAds.get(keyManager);
        if (unifiedNativeAd != null) {
            Logger.debug(adTag, "destroy UnifiedNativeAd keyManager = " + keyManager
                    + " \t nativeAdViewHashMap.size = " + keyedAds.size());
            keyedAds.remove(keyManager);
            unifiedNativeAd.destroy();
        }
    }


    /**
     * Only HEIGHT_100DP and HEIGHT_300DP are handled. Any other AdHeight value loads nothing and
     * never calls adCallback.
     */
    public void requestAdByHeight(final Activity activity, final String adUnitId, final AdHeight adHeight,
                                  final LinearLayout adContainer,
                                  NativeAdView nativeAdView, final AdCallback adCallback,
                                  final AppInstallOptions appInstallOptions,
                                  final String keyManager) {
        if (adHeight == AdHeight.HEIGHT_100DP) {
            requestAd100dp(activity, adUnitId, adContainer, nativeAdView, adCallback, appInstallOptions, keyManager);
        } else if (adHeight == AdHeight.HEIGHT_300DP) {
            requestAd300dp(activity, adUnitId, adContainer, nativeAdView, adCallback, appInstallOptions, keyManager);
        }
    }


    public final void requestAd100dp(final Activity activity, final String adUnitId,
                                     final LinearLayout adContainer,
                                     NativeAdView nativeAdView, final AdCallback adCallback,
                                     final AppInstallOptions appInstallOptions,
                                     final String keyManager) {
        Logger.info(adTag, ">> requestAdAppInstall100dp");

        // A supplied view is used as it is. A null view is replaced by a freshly inflated
        // app-install 100dp layout with no parent.
        NativeAdView nativeAdViewNew = nativeAdView;
        if (nativeAdView != null) {
            if (appInstallOptions != null) {
                throw null;
            }
        } else {
            Logger.error(adTag, "nativeAdView != null Inflate Layout");
            nativeAdViewNew = (NativeAdView) LayoutInflater.from(activity)
                    .inflate(R.layout.admob_ad_app_install_100dp, null);
        }

        // isLoadAdmobFirst records that an ad was popped from the stack. canShowStackAd stays true
        // unless that ad came through the Facebook adapter.
        boolean isLoadAdmobFirst = false;
        boolean canShowStackAd = true;

        final NativeAd ad = popAdFromStack();
        if (ad != null) {
            isLoadAdmobFirst = true;
            if (ad.getResponseInfo() != null) {
                String classNameMediation = ad.getResponseInfo().getMediationAdapterClassName();
                // A Facebook-mediated ad popped here is not shown but destroyed. canShowStackAd
                // turns false, the stack branch below is skipped, and a fresh request with
                // native-banner extras fills the Facebook 100dp layout instead.
                if (!StringUtils.isEmpty(classNameMediation) && classNameMediation.endsWith("FacebookMediationAdapter")) {
                    Logger.debug(adTag, "AD is FACEBOOK...");
                    canShowStackAd = false;
                    ad.destroy();
                    nativeAdViewNew = (NativeAdView) LayoutInflater.from(activity)
                            .inflate(R.layout.facebook_native_layout_100dp, null);
                }
            }
        }

        // Guards the calls below that use the view. The branches above always leave a non-null
        // view, unless inflation returned none.
        if (nativeAdViewNew == null) {
            return;
        }

        // Stack path: the popped ad is shown at once, with no network request.
        if (isLoadAdmobFirst && canShowStackAd) {
            ViewGroup parent = (ViewGroup) nativeAdViewNew.getParent();
            if (parent != null) {
                parent.removeView(nativeAdViewNew);
            }
            fillAppInstallAdView100dp(ad, nativeAdViewNew, appInstallOptions);

            adContainer.removeAllViews();
            adContainer.addView(nativeAdViewNew);
            if (adCallback != null) {
                adCallback.onAdLoaded();
            }

            if (keyManager != null && keyManager.length() > 0) {
                keyedAds.put(keyManager, ad);
                Logger.info(adTag, "Add keyManager1 100dp = " + keyManager + " unifiedNativeAdList.size = " + keyedAds.size());
            }

            // Reload because an ad was taken from the stack
            if (adLoader == null) {
                Logger.info(adTag, ">> RELOAD FIRST ADMOB <<");
                preloadAds(activity, adUnitId, this.preloadCount);
            }
            return;
        }

        // Reached when the stack was empty or its ad was a Facebook one. Each call builds its own
        // loader, which is not stored in the field.
        Logger.info(adTag, "requestAdAppInstall100dp >> NORMAL LOAD" + " >> FB is NATIVE BANNER");
        final AdLoader.Builder builder = new AdLoader.Builder(activity, adUnitId);

        // The listener receives the view prepared above, so a Facebook layout inflated in the
        // stack branch is the one filled when the fresh ad arrives.
        builder.forNativeAd(new ViewAdLoadedListener(this, nativeAdViewNew, appInstallOptions, adContainer, adCallback, keyManager));

        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // adCallback.onAdFailed receives this text with the SDK's numeric error code
                // appended, for example "... Failed to load native ad: 3".
                String messageError = "requestAdAppInstall300dp"
                        + " \t Failed to load native ad: " + loadAdError.getCode();
                Logger.error(adTag, "messageError = " + messageError);
                if (adCallback != null) {
                    adCallback.onAdFailed(messageError);
                }
            }
        };

        builder.withAdListener(adListener);
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(startMuted).build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_PORTRAIT)
                .setRequestMultipleImages(true)
                .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                .build();

        builder.withNativeAdOptions(adOptions);

        // Marks the request as a native banner for the Facebook mediation adapter, so a mediated
        // fill suits the compact 100dp layout.
        Bundle extras = new FacebookExtras().setNativeBanner(true).build();

        AdLoader adLoader = builder.build();
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        // The extras bundle is keyed by FacebookAdapter.class, so only that adapter reads it.
        // Other networks receive a plain request.
        requestBuilder.addNetworkExtrasBundle(FacebookAdapter.class, extras);
        adLoader.loadAd(requestBuilder.build());

        // A fresh request also refills the stack if no preload is stored, so the next call can be
        // served from adStack.
        if (this.adLoader == null) {
            Logger.info(adTag, ">> RELOAD FIRST ADMOB <<");
            preloadAds(activity, adUnitId, this.preloadCount);
        }
    }


    /**
     * Returns the supplied view unchanged. Only a null view is replaced, by a new 300dp
     * app-install layout with no parent.
     */
    public final NativeAdView ensureAdView(Activity activity, NativeAdView nativeAdView) {
        NativeAdView nativeAdViewNew = nativeAdView;
        if (nativeAdView == null) {
            Logger.error(adTag, "nativeAdView != null Inflate Layout");
            nativeAdViewNew = (NativeAdView) LayoutInflater.from(activity)
                    .inflate(R.layout.admob_ad_app_install_300dp, null);
        }
        return nativeAdViewNew;
    }

    /**
     * Synchronized so two callers cannot take the same last element. Returns null when the stack
     * is empty or the list is null.
     */
    public final synchronized NativeAd popAdFromStack() {
        NativeAd ad = null;
        if (adStack != null) {
            if ((adStack.size() != 0)) {
                ad = adStack.get(adStack.size() - 1);
            }
            if (ad != null) {
                adStack.remove(adStack.size() - 1);
                // Worked example: with 3 ads, one pop leaves 2 and adLoader stays set. With 2 ads,
                // one pop leaves 1, so adLoader is nulled and the next request method call
                // preloads again. An empty stack returns null and leaves adLoader as it is.
                if (adStack.isEmpty() || adStack.size() == 1) {
                    Logger.info(adTag, "ALL ADS from Stack is less, set [AdLoader] NULL for RELOAD ADS FIRST");
                    adLoader = null;
                }
            }

        }
        return ad;
    }


    /**
     * Uses a popped stack ad at once if there is one, otherwise makes a one-off request without
     * Facebook extras. Either way it may start a preload.
     */
    public final void requestAd300dp(final Activity activity, final String adUnitId,
                                     final LinearLayout adContainer,
                                     NativeAdView nativeAdView, final AdCallback adCallback,
                                     final AppInstallOptions appInstallOptions,
                                     final String keyManager) {
        Logger.info(adTag, ">> requestAdAppInstall300dp");

        boolean isLoadAdmobFirst = false;
        final NativeAd ad = popAdFromStack();
        if (ad != null) {
            isLoadAdmobFirst = true;
        }

        if (isLoadAdmobFirst) {
            Logger.info(adTag, ">> LOAD ADMOB FROM STACK <<");
            // The view is made sure to exist before the mediation check, so a Facebook ad simply
            // swaps in its own 300dp layout.
            NativeAdView nativeAdViewNew = ensureAdView(activity, nativeAdView);

            if (appInstallOptions != null) {
                throw null;
            }
            ViewGroup parent = (ViewGroup) nativeAdViewNew.getParent();
            if (parent != null) {
                parent.removeView(nativeAdViewNew);
            }

            // Unlike the 100dp path, a Facebook-mediated ad from the stack is shown here, in the
            // Facebook 300dp layout, not destroyed.
            if (ad.getResponseInfo() != null) {
                String classNameMediation = ad.getResponseInfo().getMediationAdapterClassName();
                if (!StringUtils.isEmpty(classNameMediation) && classNameMediation.endsWith("FacebookMediationAdapter")) {
                    Logger.debug(adTag, "AD is FACEBOOK");
                    nativeAdViewNew = (NativeAdView) LayoutInflater.from(activity).inflate(R.layout.facebook_native_layout_300dp, null);
                }
            }

            fillAppInstallAdView300dp(ad, nativeAdViewNew, appInstallOptions);
            adContainer.removeAllViews();
            adContainer.addView(nativeAdViewNew);
            if (adCallback != null) {
                adCallback.onAdLoaded();
            }
            if (keyManager != null && keyManager.length() > 0) {
                keyedAds.put(keyManager, ad);
                Logger.info(adTag, "Add keyManager = " + keyManager + " unifiedNativeAdList.size = " + keyedAds.size());
            }


            // Refills the stack after the pop. adLoader is null only when popAdFromStack left one
            // or no ads, or after a failed preload.
            if (adLoader == null) {
                Logger.info(adTag, ">> PRELOAD: RELOAD MORE ADS <<");
                preloadAds(activity, adUnitId, this.preloadCount);
            }

        } else {
            Logger.info(adTag, "requestAdAppInstall300dp >> NORMAL LOAD");
            if (appInstallOptions != null) {
                throw null;
            }

            final AdLoader.Builder builder = new AdLoader.Builder(activity, adUnitId);

            // The caller's original view, which may be null, goes to ActivityAdLoadedListener
            // together with the activity. On the 100dp path, the listener gets a view that has
            // already been prepared.
            builder.forNativeAd(new ActivityAdLoadedListener(this, activity, nativeAdView, appInstallOptions, adContainer, adCallback, keyManager));

            AdListener adListener = new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    String messageError = "requestAdAppInstall300dp"
                            + " \t Failed to load native ad: " + loadAdError.getCode();
                    Logger.error(adTag, "messageError = " + messageError);
                    if (adCallback != null) {
                        adCallback.onAdFailed(messageError);
                    }
                }
            };

            builder.withAdListener(adListener);
            VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(startMuted).build();

            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_PORTRAIT)
                    .setRequestMultipleImages(true)
                    .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                    .build();

            builder.withNativeAdOptions(adOptions);

            // Local loader that shadows the field. It is not stored, so it does not change the
            // preload state checked just below.
            AdLoader adLoader = builder.build();
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            adLoader.loadAd(requestBuilder.build());

            if (this.adLoader == null) {
                Logger.info(adTag, ">> RELOAD FIRST ADMOB <<");
                preloadAds(activity, adUnitId, this.preloadCount);
            }
        }

    }


    /**
     * Binds a native ad into a compact layout: registers the asset views, hides the media view and
     * fills text, icon, store and rating. A null ad or view only logs a message and returns.
     */
    public final void fillAppInstallAdView100dp(final NativeAd nativeAd,
                                                final NativeAdView adView,
                                                final AppInstallOptions appInstallOptions) {
        if (adView == null || nativeAd == null) {
            Logger.error(adTag, "fillDataAppInstallAdView100dp adView = NULL");
            return;
        }

        if (appInstallOptions == null) {
            Logger.info(adTag, "fillDataAppInstallAdView100dp appInstallOptions = NULL");
        }

       /*
        * Pull the asset views out of the adView layout and register them
        * with the ad view
        */

        ImageView imgIconStore = adView.findViewById(R.id.img_icon_store);
        TextView adBody = adView.findViewById(R.id.admob_ad_body);



        // Registering the asset views lets the SDK track clicks on them. The call-to-action uses
        // the 100dp-specific id.
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action_100dp));
        adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars));
        adView.setStoreView(adView.findViewById(R.id.appinstall_store));
        Bundle extras = nativeAd.getExtras();

        // Social context comes from the ad's extras bundle. It is shown only when that key is
        // present and the layout has a matching TextView.
        if (extras.containsKey("social_context")) {
            String socialContext = extras.getString("social_context");
            if (adView.findViewById(R.id.native_ad_social_context) != null) {
                TextView socialContextTextView = adView.findViewById(R.id.native_ad_social_context);
                socialContextTextView.setText(socialContext);
            }
        }

        MediaView mediaView = adView.findViewById(R.id.appinstall_media);
        if (mediaView != null) {
            // Media stays hidden in the 100dp layout and is never registered with setMediaView, so
            // only the icon and text are shown.
            mediaView.setVisibility(View.GONE);
        }

        // A layout without the headline view returns before setNativeAd, so the ad is never
        // attached to the view.
        AppCompatTextView headlineView = (AppCompatTextView) adView.getHeadlineView();
        if (headlineView == null) {
            return;
        }
        headlineView.setText(nativeAd.getHeadline());

        TextView callToActionView = (TextView) adView.getCallToActionView();
        // INVISIBLE, not GONE, keeps the call-to-action button's space, so the row layout does not
        // shift when the ad has none.
        if (nativeAd.getCallToAction() == null) {
            callToActionView.setVisibility(View.INVISIBLE);
        } else {
            callToActionView.setVisibility(View.VISIBLE);
            callToActionView.setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        TextView store = (TextView) adView.getStoreView();
        if (store != null) {
            // The advertiser is used when the store is null. For example, a null store with
            // advertiser "Acme" shows "Acme" next to the website icon.
            String storeString = nativeAd.getStore() == null ?
                    nativeAd.getAdvertiser() : nativeAd.getStore();

            // A missing or empty store and advertiser hides both the text and its icon.
            if (StringUtils.isEmpty(storeString)) {
                store.setVisibility(View.GONE);
                if (imgIconStore != null) {
                    imgIconStore.setVisibility(View.GONE);
                }
            } else {
                if (imgIconStore != null) {
                    // The website icon is set only when the advertiser stands in for the store.
                    // Otherwise imgIconStore keeps whatever the layout defines.
                    if (nativeAd.getStore() == null && nativeAd.getAdvertiser() != null) {
                        imgIconStore.setImageResource(R.drawable.advanced_icon_website);
                        imgIconStore.setVisibility(View.VISIBLE);
                    }
                }
                store.setVisibility(View.VISIBLE);
                store.setText(storeString);
            }
        }

        // With no star rating, the bar is hidden and the body is shown if it exists. A null body
        // is left as the layout defines in that case, but it is hidden when a rating exists.
        RatingBar customRatingbar = ((CustomRatingBar) adView.getStarRatingView());
        if (customRatingbar != null) {

            if (nativeAd.getStarRating() == null) {
                customRatingbar.setVisibility(View.GONE);
                String bodyText = nativeAd.getBody();
                if (adBody != null && bodyText != null) {
                    adBody.setText(bodyText);
                    adBody.setVisibility(View.VISIBLE);
                }

            } else {

                if (adBody != null) {
                    String bodyText = nativeAd.getBody();
                    if (bodyText != null) {
                        adBody.setText(bodyText);
                        adBody.setVisibility(View.VISIBLE);
                    } else {
                        adBody.setVisibility(View.GONE);
                    }
                }

                float star = nativeAd.getStarRating().floatValue();
                // A rating of zero or less is shown as 5. For example, 4.5 gives 4.5 stars and 0.0
                // gives 5.
                if (star > 0) {
                    customRatingbar.setRating(star);
                } else {
                    customRatingbar.setRating(5);
                }
                customRatingbar.setVisibility(View.VISIBLE);
            }
        }

        if (appInstallOptions != null) {
            throw null;
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAd);
        // END - 100 dp ADS
    }

    /**
     * Same as the 100dp filler, except that the media view is shown and registered, the 300dp
     * call-to-action id is used, and the body is set apart from the rating. This method has no
     * null guard for the ad or the view.
     */
    public final void fillAppInstallAdView300dp(final NativeAd nativeAd,
                                                final NativeAdView adView,
                                                final AppInstallOptions appInstallOptions) {
        MediaView mediaView = adView.findViewById(R.id.appinstall_media);
        if (mediaView != null) {
            mediaView.setVisibility(View.VISIBLE);
            // setMediaView gives the SDK the view in which to render the ad's main image or video.
            adView.setMediaView(mediaView);
        }

        ImageView imgIconStore = adView.findViewById(R.id.img_icon_store);
        TextView adBody = adView.findViewById(R.id.admob_ad_body);

       /*
        * Pull the asset views out of the adView layout and register them
        * with the ad view
        */

        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action_300dp));
        adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars));
        adView.setStoreView(adView.findViewById(R.id.appinstall_store));
        Bundle extras = nativeAd.getExtras();
        if (extras.containsKey("social_context")) {
            String socialContext = extras.getString("social_context");
            if (adView.findViewById(R.id.native_ad_social_context) != null) {
                TextView socialContextTextView = adView.findViewById(R.id.native_ad_social_context);
                socialContextTextView.setText(socialContext);
            }
        }

        // As in the 100dp filler, a missing headline view returns before setNativeAd, so the ad
        // stays unattached.
        AppCompatTextView headlineView = (AppCompatTextView) adView.getHeadlineView();
        if (headlineView == null) {
            return;
        }
        headlineView.setText(nativeAd.getHeadline());

        TextView callToActionView = (TextView) adView.getCallToActionView();
        if (nativeAd.getCallToAction() == null) {
            callToActionView.setVisibility(View.INVISIBLE);
        } else {
            callToActionView.setVisibility(View.VISIBLE);
            callToActionView.setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        TextView store = (TextView) adView.getStoreView();
        if (store != null) {
            String storeString = nativeAd.getStore() == null ?
                    nativeAd.getAdvertiser() : nativeAd.getStore();
            if (StringUtils.isEmpty(storeString)) {
                store.setVisibility(View.GONE);
                if (imgIconStore != null) {
                    imgIconStore.setVisibility(View.GONE);
                }
            } else {
                if (imgIconStore != null) {
                    if (nativeAd.getStore() == null && nativeAd.getAdvertiser() != null) {
                        imgIconStore.setImageResource(R.drawable.advanced_icon_website);
                        imgIconStore.setVisibility(View.VISIBLE);
                    }
                }
                store.setVisibility(View.VISIBLE);
                store.setText(storeString);
            }
        }

        RatingBar customRatingbar = ((CustomRatingBar) adView.getStarRatingView());
        if (customRatingbar != null) {
            // The rating rule matches the 100dp filler: null hides the bar, and a value of zero or
            // less shows 5 stars.
            if (nativeAd.getStarRating() == null) {
                customRatingbar.setVisibility(View.GONE);
            } else {
                float star = nativeAd.getStarRating().floatValue();
                if (star > 0) {
                    customRatingbar.setRating(star);
                } else {
                    customRatingbar.setRating(5);
                }
                customRatingbar.setVisibility(View.VISIBLE);
            }
        }

        // The body is handled on its own here: shown when present and hidden when null, whatever
        // the rating is.
        String bodyText = nativeAd.getBody();
        if (adBody != null) {
            if (bodyText != null) {
                adBody.setText(bodyText);
                adBody.setVisibility(View.VISIBLE);
            } else {
                adBody.setVisibility(View.GONE);
            }
        }


        if (appInstallOptions != null) {
            throw null;
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAd);
    }


    /**
     * Public entry to the 100dp fill-and-attach steps, which also record the ad in keyedAds under
     * a non-empty key.
     */
    public void showAdView(final NativeAdView nativeAdViewNew, final AppInstallOptions appInstallOptions,
                           final LinearLayout layout, AdCallback adCallback,
                           final String keyManager, final NativeAd unifiedNativeAd) {
        showAdInLayout(nativeAdViewNew, appInstallOptions, layout, adCallback, keyManager, unifiedNativeAd);
    }

    /**
     * Public entry to the 300dp steps. It needs the activity because those steps may inflate a
     * default or Facebook layout.
     */
    public void showAdViewWithActivity(final Activity activity, final NativeAdView nativeAdViewNew, final AppInstallOptions appInstallOptions,
                                       final LinearLayout layout, AdCallback adCallback,
                                       final String keyManager, final NativeAd unifiedNativeAd) {
        showAdWithFacebookFallback(activity, nativeAdViewNew, appInstallOptions, layout, adCallback, keyManager, unifiedNativeAd);
    }
}
