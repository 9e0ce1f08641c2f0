/*
 * Receives load events for one single NativeAd that reloadAds requests when no preloaded stack is
 * ready, and holds the activity, layout, height and container needed to show it. On success it
 * schedules a NativeFillTask carrying the loaded Ad, and only then calls the caller's onLoaded. On
 * failure it logs and forwards the SDK error message. Media, click and impression events are only
 * logged or ignored.
 */
package app.ads.facebook;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import common.AdHeight;
import common.utils.Logger;
import common.util.TaskRunner;

public class NativeAdListener2 implements NativeAdListener {

	public final FacebookAdManager adManager;
	public final AdLoadCallback callback;
	public final Activity activity;
	public final NativeAd ad;
	public final RelativeLayout layout;
	public final AdHeight height;
	public final LinearLayout container;
	public AdFillCallback fillCallback;

	public NativeAdListener2(FacebookAdManager facebookAdManager, AdLoadCallback callback, Activity activity, NativeAd ad, RelativeLayout layout, AdHeight height, LinearLayout container, AdFillCallback fillCallback) {
		this.adManager = facebookAdManager;
		this.callback = callback;
		this.activity = activity;
		this.ad = ad;
		this.layout = layout;
		this.height = height;
		this.container = container;
		this.fillCallback = fillCallback;
	}

	@Override
	public void onMediaDownloaded(Ad ad) {
		// Native ad finished downloading all assets
		Logger.debug("FacebookAdvanced", ">> onMediaDownloaded");
	}

	@Override
	public void onError(Ad ad, AdError adError) {
		// Native ad failed to load
		String errorMessage = adError.getErrorMessage();
		int errorCode = adError.getErrorCode();
		Logger.warning("FacebookAdvanced", "reloadAds onError = " + errorMessage + ";" + "errorCode = " + errorCode);
		// With a null callback, errors are only logged.
		if (callback != null) {
			callback.onError(errorMessage);
		}

	}

	@Override
	public void onAdLoaded(Ad ad) {
		// Native ad is loaded and ready to be displayed
		Logger.debug("FacebookAdvanced", "onAdLoaded");

		// The Ad handed in here travels with the task, so NativeFillTask can check it against the
		// ad this listener was built for.
		TaskRunner.getInstance().execute(new NativeFillTask(this, ad));

		if (callback != null) {
			callback.onLoaded();
		}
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
