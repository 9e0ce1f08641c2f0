/*
 * Loads Facebook native and native banner ads and binds them into a caller's container views,
 * through one lazily created shared instance. reloadAds picks the path: a new NativeBannerAd for
 * 100dp slots when banners are enabled; otherwise the next ad from a preloaded NativeAdsManager
 * stack if that stack reported success; or else a single NativeAd request, which also starts the
 * stack preload. Loaded ads reach fillNativeLayout or fillBannerLayout through listener classes
 * and scheduled tasks that call the static fill wrappers. Ads stored under a caller key can later
 * be released with destroyAd.
 */
package app.ads.facebook;

import com.jalberia.musicvideomaker.muvid.R;
import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdsManager;
import com.facebook.ads.NativeBannerAd;

import common.AdHeight;
import common.utils.Logger;
import common.utils.StringUtils;
import common.util.TaskRunner;
import tracking.crash.report.ErrorReporter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FacebookAdManager {
	/**
	 * Shared instance, created on the first getInstance call and dropped by reset.
	 */
	private static FacebookAdManager instance;

	private final String logTag = "FacebookAdvanced";
	/**
	 * Preloaded ad stack. Each loadFacebookStackWithCallback call replaces it, and its load error
	 * sets it to null, which lets reloadAds start a new preload.
	 */
	private NativeAdsManager adsManager;

	/**
	 * Ads stored under caller keys by reloadAds so destroyAd can release them. A repeated key
	 * overwrites the earlier entry, leaving only the newest ad reachable through destroyAd.
	 */
	private HashMap<String, NativeAd> nativeAds = new HashMap<>();
	private HashMap<String, NativeBannerAd> nativeBannerAds = new HashMap<>();
	boolean timedOut = false;

	/**
	 * Delay in milliseconds before the load-timeout check in reloadAds runs.
	 */
	private final int timeoutMillis = 5000;
	/**
	 * Gates the delayed timeout check, and is cleared once a check finds an ad loaded.
	 */
	private boolean timeoutEnabled = false;
	/**
	 * When true, 100dp slots get native banner ads, and the stack path uses the 100dp layout for
	 * heights other than 300dp.
	 */
	public boolean bannerEnabled = false;

	/**
	 * Set by the stack listener on success and cleared on error; reloadAds takes ads from the
	 * stack only while it is true.
	 */
	private boolean adsLoaded = false;

	/**
	 * Window size for the stack preload that reloadAds starts; each loadFacebookStackWithCallback
	 * call overwrites it.
	 */
	int adCount = 2;

	AdTimeoutCallback timeoutListener = null;


	public FacebookAdManager () {
		nativeAds = new HashMap<>();
		nativeBannerAds = new HashMap<>();
		timedOut = false;
		timeoutEnabled = false;
		timeoutListener = null;
	}

	/**
	 * Lazily creates the shared manager; after reset, the next call builds a fresh one with empty
	 * maps and default flags.
	 */
	public static FacebookAdManager getInstance () {
		if (instance == null) {
			instance = new FacebookAdManager();
			Logger.warning("FacebookAdvanced", "Create new FacebookAdvanced");
		}
		return instance;
	}


	public static void reset() {
		instance = null;
	}


	/**
	 * Looks up the tag in both maps, since one key can hold both a native ad and a banner ad. Each
	 * ad found is removed, unregistered from its view and destroyed. An unknown or already
	 * destroyed tag does nothing.
	 */
	public void destroyAd(String tag) {
		NativeAd nativeAd = nativeAds.get(tag);
		if (nativeAd != null) {
			nativeAds.remove(tag);
			nativeAd.unregisterView();
			nativeAd.destroy();

			Logger.debug(logTag, "destroy keyManager = " + tag + " \t nativeAdHashMap.size = " + nativeAds.size());
		}

		NativeBannerAd nativeBannerAd = nativeBannerAds.get(tag);
		if (nativeBannerAd != null) {
			nativeBannerAds.remove(tag);
			nativeBannerAd.unregisterView();
			nativeBannerAd.destroy();


			Logger.debug(logTag, "destroy keyManager = " + tag + " \t nativeBannerAdHashMap.size = " + nativeBannerAds.size());
		}
	}


	/**
	 * Puts the ad layout into the container and binds the ad's text, icon, media and AdChoices to
	 * its views. A null layout returns without touching the container. If the layout lacks an
	 * expected view, a NullPointerException is raised, which callers catch and report.
	 */
	private void fillNativeLayout ( final Activity act, final NativeAd loadedNativeAd, final AdHeight height, RelativeLayout adView, final LinearLayout mainView, AdFillCallback fillCallback) throws NullPointerException {
		if (adView == null ) {
			return;
		}

		// Unregister last ad
		loadedNativeAd.unregisterView();

		mainView.removeAllViews();
		// addView throws IllegalStateException when the layout already has a parent, as with a
		// reused caller layout; the catch detaches it and adds it again. With no parent, the
		// exception is swallowed and the layout stays unattached.
		try {
			mainView.addView(adView);
		}catch (IllegalStateException e) {
			ViewParent parent = adView.getParent();
			if (null != parent) {
				Logger.info(logTag, "FACEBOOK: Fill Data: has Parent ");
				ViewGroup parentViewGroup = (ViewGroup) parent;
				parentViewGroup.removeView(adView);
				mainView.addView(adView);
			}
		}

		// If the call needs adchoices
		if (null != adView.findViewById(R.id.ad_choices_container)) {
			// AdChoices is added only for layouts that have this container; its single icon goes
			// first and replaces earlier children.
			LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
			NativeAdLayout nativeAdLayout = adView.findViewById(R.id.native_ad_container);
			AdOptionsView adOptionsView = new AdOptionsView(act, loadedNativeAd, nativeAdLayout);
			adOptionsView.setSingleIcon(true);
			adOptionsView.setIconColor(StringUtils.getColor(act, R.color.color_text_sponsored_facebook));

			adChoicesContainer.removeAllViews();
			adChoicesContainer.addView(adOptionsView, 0);
		}

		MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
		TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);

		MediaView nativeAdMedia = null;
		if (adView.findViewById(R.id.native_ad_media) != null) {
			nativeAdMedia = adView.findViewById(R.id.native_ad_media);
		}

		// A layout without a media view gets one created here, 140dp tall. It is placed into
		// linear_root_media when that exists, replacing its children, or else appended to the
		// layout.
		if (nativeAdMedia == null) {
			Logger.info(logTag, ">>>>>> nativeAdMedia is NULL");
			nativeAdMedia = new MediaView(act);
			int mediaHeight = (int) StringUtils.dpToPx(140, act);
			nativeAdMedia.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, mediaHeight));
			nativeAdMedia.setId(R.id.native_ad_media);
			nativeAdMedia.setGravity(Gravity.CENTER);

			if (null != adView.findViewById(R.id.linear_root_media)) {
				LinearLayout mediaContainer =  adView.findViewById(R.id.linear_root_media);
				mediaContainer.removeAllViews();
				mediaContainer.addView(nativeAdMedia);
			}else {
			    adView.addView(nativeAdMedia);
			}

		}

		// The height is forced to 140dp even for a media view taken from the layout, by changing
		// the LayoutParams object in place.
		final ViewGroup.LayoutParams params = nativeAdMedia.getLayoutParams();

		params.height = (int) StringUtils.dpToPx(140, act);

		nativeAdMedia.setVisibility(View.VISIBLE);

		TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
		TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
		Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
		TextView sponsoredLabel = adView.findViewById(R.id.sponsored_label);

		nativeAdTitle.setText(loadedNativeAd.getAdvertiserName());
		nativeAdSocialContext.setText(loadedNativeAd.getAdSocialContext());
		nativeAdBody.setText(loadedNativeAd.getAdBodyText());
		nativeAdCallToAction.setText(loadedNativeAd.getAdCallToAction());
		// INVISIBLE rather than GONE keeps the button's space when the ad has no call to action.
		nativeAdCallToAction.setVisibility(loadedNativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
		sponsoredLabel.setText(loadedNativeAd.getSponsoredTranslation());

		// Only the call-to-action button is registered as clickable, alongside the layout, media
		// view and icon passed to the SDK.
		List<View> clickableViews = new ArrayList<>();
		clickableViews.add(nativeAdCallToAction);
		loadedNativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);

		// These tags mark each view with its native ad component for the SDK.
		NativeAdBase.NativeComponentTag.tagView(nativeAdIcon, NativeAdBase.NativeComponentTag.AD_ICON);
		NativeAdBase.NativeComponentTag.tagView(nativeAdTitle, NativeAdBase.NativeComponentTag.AD_TITLE);
		NativeAdBase.NativeComponentTag.tagView(nativeAdBody, NativeAdBase.NativeComponentTag.AD_BODY);
		NativeAdBase.NativeComponentTag.tagView(nativeAdSocialContext, NativeAdBase.NativeComponentTag.AD_SOCIAL_CONTEXT);
		NativeAdBase.NativeComponentTag.tagView(nativeAdCallToAction, NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION);

		Logger.info(logTag, "Fill Data: DONE");
	}

	/**
	 * Does the same attaching, AdChoices and text binding as fillNativeLayout, but banner ads have
	 * no media view, so only the icon and the call-to-action text view are registered for
	 * interaction.
	 */
	private void fillBannerLayout ( final Activity act, final NativeBannerAd loadedNativeBannerAd, RelativeLayout adView, final LinearLayout mainView, AdFillCallback fillCallback) throws NullPointerException {
		if (adView == null ) {
			return;
		}

		// Unregister last ad
		loadedNativeBannerAd.unregisterView();

		mainView.removeAllViews();

		try {
			mainView.addView(adView);
		}catch (IllegalStateException e) {
			ViewParent parent = adView.getParent();
			if (null != parent) {
				Logger.info(logTag, "FACEBOOK: Fill Data: has Parent ");
				ViewGroup parentViewGroup = (ViewGroup) parent;
				parentViewGroup.removeView(adView);
				mainView.addView(adView);
			}
		}

		// If the call needs adchoices
		if (null != adView.findViewById(R.id.ad_choices_container)) {
			LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
			NativeAdLayout nativeAdLayout = adView.findViewById(R.id.native_ad_container);
			AdOptionsView adOptionsView = new AdOptionsView(act, loadedNativeBannerAd, nativeAdLayout);
			adOptionsView.setSingleIcon(true);
			adOptionsView.setIconColor(StringUtils.getColor(act, R.color.color_text_sponsored_facebook));

			adChoicesContainer.removeAllViews();
			adChoicesContainer.addView(adOptionsView, 0);
		}

		MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
		TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
		TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
		TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
		TextView nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
		TextView sponsoredLabel = adView.findViewById(R.id.sponsored_label);

		nativeAdTitle.setText(loadedNativeBannerAd.getAdvertiserName());
		nativeAdSocialContext.setText(loadedNativeBannerAd.getAdSocialContext());
		nativeAdBody.setText(loadedNativeBannerAd.getAdBodyText());
		nativeAdCallToAction.setText(loadedNativeBannerAd.getAdCallToAction());
		sponsoredLabel.setText(loadedNativeBannerAd.getSponsoredTranslation());

		if (fillCallback != null) {
			// A fill callback is not supported for banner ads
			throw null;
		}

		List<View> clickableViews = new ArrayList<>();
		clickableViews.add(nativeAdCallToAction);

		loadedNativeBannerAd.registerViewForInteraction(adView, nativeAdIcon, clickableViews);

		Logger.info(logTag, "Fill Data Banner: DONE");
	}

	/**
	 * Starts a stack preload with no result callback.
	 */
	public void loadFacebookStack(Activity ctx, String placementId, int facebookWindowCount) {
		loadFacebookStackWithCallback(ctx, placementId, facebookWindowCount, null);
	}

	/**
	 * Preloads a window of native ads so that later reloads can show one right away.
	 * */
	public void loadFacebookStackWithCallback(Activity ctx, String placementId, int facebookWindowCount, AdStackCallback callback) {
		// Nothing is loaded for a null or invalid activity, and adsManager and adCount then stay
		// unchanged.
		if (ctx != null && StringUtils.isActivityValid(ctx)) {

			adCount = facebookWindowCount;
			Logger.info(logTag, ">>> STARTING > loadFacebookStack :" + placementId + " > Index: " + facebookWindowCount);

			// Create the manager.
			adsManager = new NativeAdsManager(ctx, placementId, facebookWindowCount);

			// MediaCacheFlag.ALL asks the SDK to precache all media for the stacked ads.
			adsManager.loadAds(NativeAdBase.MediaCacheFlag.ALL);
			adsManager.setListener(new NativeAdsManager.Listener() {
				@Override
				public void onAdsLoaded() {
					adsLoaded = true;
					if (callback != null) {
						callback.onLoaded();
					}
					Logger.info(logTag, ">>> loadFacebookStack : onAdsLoaded ");
				}

				@Override
				public void onAdError(AdError adError) {
					// On failure the manager is dropped, so the next reloadAds that finds no
					// usable stack starts a new preload.
					adsLoaded = false;
					adsManager = null;
					if (callback != null) {
						callback.onError();
					}
					Logger.info(logTag, ">>> loadFacebookStack : onAdError ");
				}
			});
		}

	}

	/**
	 * Shows a native banner ad for 100dp slots when banners are enabled; otherwise shows an ad
	 * from the preloaded stack if one is ready, or requests a new native ad.
	 * */
	public void reloadAds(Activity activity, String placementId, LinearLayout mContainer, RelativeLayout mLayout, AdHeight mAdHeight, AdLoadCallback callback, AdFillCallback fillCallback, String key) {
		Logger.info(logTag, "reloadAds: 72 >" + System.currentTimeMillis());
		// Banner branch: each call requests a new NativeBannerAd, and BannerAdListener fills the
		// container when it loads.
		if (bannerEnabled && mAdHeight == AdHeight.HEIGHT_100DP) {
			Logger.debug(logTag, ">>> Load NATIVE BANNER AD");

			final NativeBannerAd ad = new NativeBannerAd(activity, placementId);
			BannerAdListener nativeBannerAdListener = new BannerAdListener(this, callback, activity, mLayout, mContainer, ad, fillCallback);

			// Request an ad
			ad.loadAd(ad.buildLoadAdConfig().withAdListener(nativeBannerAdListener).build());

			// Only a non-empty key is stored, so ads requested without one cannot be released
			// through destroyAd.
			if (key != null && key.length() > 0) {
				nativeBannerAds.put(key, ad);
				Logger.info(logTag, "Add keyManager = " + key + " nativeBannerAdHashMap.size = " + nativeBannerAds.size());
			}

		}else {


			// Stack branch, taken only when the last preload succeeded and the stack still holds
			// ads; nextNativeAd takes the next ad from it.
			if (adsLoaded && adsManager != null && adsManager.getUniqueNativeAdCount() != 0 ) {
				Logger.debug(logTag, ">>> FACEBOOK LOAD FIRST <<< ");

				final NativeAd loadedNativeAd = adsManager.nextNativeAd();

				TaskRunner.getInstance().execute(new TaskRunner.ScheduledTask() {
					@Override
					public void run() {
						// The fill is skipped if the activity is gone or finishing by the time the
						// task runs.
						if (activity != null && !activity.isFinishing()) {
							Logger.debug(logTag, "FB LOAD FIRST > fill & show Ads " + System.currentTimeMillis());

							LayoutInflater inflater = LayoutInflater.from(activity);
							RelativeLayout adView = mLayout;
							// When the caller gave no layout, 300dp slots use the 300dp layout;
							// other heights use the 100dp layout when banners are enabled and the
							// general native layout otherwise.
							if (mAdHeight == AdHeight.HEIGHT_300DP) {
								if (adView == null) {
									adView = (RelativeLayout) inflater.inflate(R.layout.facebook_advanced_layout_300dp, mContainer, false);
								}

								try {
									fillNativeAd(FacebookAdManager.this, activity, loadedNativeAd, mAdHeight, adView, mContainer, fillCallback);
								} catch (Exception e) {
									e.printStackTrace();
									ErrorReporter.report(activity != null ? activity.getClass().getSimpleName() : "Activity: ", e.getMessage());
								}


							} else {
								if (adView == null) {
									if (bannerEnabled) {
										adView = (RelativeLayout) inflater.inflate(R.layout.facebook_advanced_layout_100dp, mContainer, false);
									}else {
										adView = (RelativeLayout) inflater.inflate(R.layout.facebook_advanced_layout_native, mContainer, false);
									}
								}

								try {
									fillNativeAd(FacebookAdManager.this, activity, loadedNativeAd, mAdHeight, adView, mContainer, fillCallback);
								} catch (Exception e) {
									e.printStackTrace();
									ErrorReporter.report(activity != null ? activity.getClass().getSimpleName() : "Activity: ", e.getMessage());
								}
							}
						}

					}
				});


				// The caller hears onLoaded at once, before the scheduled fill has run, since the
				// stacked ad already counts as ready.
				if (callback != null) {
					callback.onLoaded();
				}

				if (key != null && key.length() > 0) {
					nativeAds.put(key, loadedNativeAd);
				}
			}else {
				// Fallback branch: a single NativeAd is requested, and NativeAdListener2 fills it
				// on load.
				final NativeAd ad = new NativeAd(activity, placementId);
				NativeAdListener2 fbAdListener = new NativeAdListener2(this, callback, activity, ad, mLayout, mAdHeight, mContainer, fillCallback);


				// Request an ad
				ad.loadAd(ad.buildLoadAdConfig().withAdListener(fbAdListener).build());

				if (key != null && key.length() > 0) {
					nativeAds.put(key, ad);
					Logger.info(logTag, "Add keyManager = " + key + " nativeAdHashMap.size = " + nativeAds.size());
				}

				// Example: the first call with no stack requests this single ad and starts a
				// preload of adCount ads (2 by default); once that preload succeeds, later calls
				// take the stack branch.
				if (adsManager == null) {
					loadFacebookStack(activity, placementId, adCount);
				}

				// After timeoutMillis (5000 ms), the check fires the timeout listener only if
				// neither this ad nor the stack has loaded; otherwise it turns further timeout
				// checks off.
				if (timeoutEnabled) {
					TaskRunner.getInstance().executeDelayed(new TaskRunner.ScheduledTask() {
						@Override
						public void run() {
							if (!ad.isAdLoaded() && !adsLoaded) {
								timedOut = true;
								if (timeoutListener != null) {
									timeoutListener.onTimeout();
								}
								Logger.warning(logTag, "Facebook time out");
							}else {
								timeoutEnabled = false;
							}
						}
					}, timeoutMillis);
				}
			}
		}
	}

	/**
	 * Static entry points that let the fill tasks and the stack path run the private fill methods
	 * on a given manager.
	 */
	public static void fillNativeAd(FacebookAdManager facebookAdManager, Activity activity, NativeAd nativeAd, AdHeight mAdHeight, RelativeLayout mLayout, LinearLayout mContainer, AdFillCallback fillCallback) throws NullPointerException {
		facebookAdManager.fillNativeLayout(activity, nativeAd, mAdHeight, mLayout, mContainer, fillCallback);
	}

	public static void fillBannerAd(FacebookAdManager facebookAdManager, Activity activity, NativeBannerAd ad, RelativeLayout adView, LinearLayout mainView, AdFillCallback fillCallback) throws NullPointerException {
		facebookAdManager.fillBannerLayout(activity, ad, adView, mainView, fillCallback);
	}

	/**
	 * The listener is called from the delayed timeout check in reloadAds; null silences the
	 * notification but not the check.
	 */
	public void setTimeoutListener(AdTimeoutCallback timeoutListener) {
		this.timeoutListener = timeoutListener;
	}
}
