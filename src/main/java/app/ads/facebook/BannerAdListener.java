/*
 * Receives load events for one native banner ad that FacebookAdManager.reloadAds requests, and
 * carries everything needed to display it. On success it notifies the caller's callback first,
 * then schedules a BannerFillTask, which reads this listener's fields to inflate or reuse a layout
 * and fill it. On failure it logs and forwards the SDK error message. Media, click and impression
 * events are only logged or ignored.
 */
package app.ads.facebook;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import common.utils.Logger;
import common.util.TaskRunner;

public class BannerAdListener implements NativeAdListener {

	public final FacebookAdManager adManager;
	public final AdLoadCallback callback;
	public final Activity activity;
	public final RelativeLayout layout;
	public final NativeBannerAd ad;
	public AdFillCallback fillCallback;
	public final LinearLayout container;

	public BannerAdListener(FacebookAdManager facebookAdManager, AdLoadCallback callback, Activity activity, RelativeLayout layout, LinearLayout container, NativeBannerAd ad, AdFillCallback fillCallback) {
		this.adManager = facebookAdManager;
		this.callback = callback;
		this.activity = activity;
		this.layout = layout;
		this.ad = ad;
		this.container = container;
		this.fillCallback = fillCallback;
	}

	@Override
	public void onMediaDownloaded(Ad ad) {
		// Native ad finished downloading all assets
		Logger.debug("FacebookAdvanced", ">> onMediaDownloaded NativeBannerAd");
	}

	@Override
	public void onError(Ad ad, AdError adError) {
		// Native ad failed to load
		String errorMessage = adError.getErrorMessage();
		int errorCode = adError.getErrorCode();
		Logger.warning("FacebookAdvanced", "reloadAds onError = " + errorMessage + ";" + "errorCode = " + errorCode);
		// The load callback is optional, so with a null callback failures are only logged.
		if (callback != null) {
			callback.onError(errorMessage);
		}
	}

	@Override
	public void onAdLoaded(Ad ad) {
		// Native ad is loaded and ready to be displayed
		Logger.debug("FacebookAdvanced", "onAdLoaded");
		// The caller hears onLoaded before the view is filled, because filling runs later in a
		// scheduled task.
		if (callback != null) {
			callback.onLoaded();
		}

		// SHOW AD
		TaskRunner.getInstance().execute(new BannerFillTask(this));
	}

	@Override
	public void onAdClicked(Ad ad) {
		// Native ad clicked
	}

	@Override
	public void onLoggingImpression(Ad ad) {
		// Native ad impression
	}
}
