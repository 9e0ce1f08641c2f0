/*
 * Binds a newly loaded single native ad into its container, using the state held by the
 * NativeAdListener2 that scheduled it. It runs through TaskRunner, picks a layout by the requested
 * height when the caller supplied none, and hands the work to FacebookAdManager.fillNativeAd.
 */
package app.ads.facebook;

import com.jalberia.musicvideomaker.muvid.R;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;

import common.AdHeight;
import common.utils.Logger;
import common.util.TaskRunner;
import tracking.crash.report.ErrorReporter;

public class  NativeFillTask implements TaskRunner.ScheduledTask {
    public final NativeAdListener2 listener;
    public final Ad loadedAd;

    public NativeFillTask(NativeAdListener2 listener, Ad loadedAd) {
        this.listener = listener;
        this.loadedAd = loadedAd;
    }

    @Override
    public void run() {
        // Check if activity is valid and ad for this task is still the same one or not
        if (listener.activity != null && !listener.activity.isFinishing() && listener.ad == loadedAd) {
            Logger.info("FacebookAdvanced", "onAdLoaded > fill & show Ads " + System.currentTimeMillis());
            LayoutInflater inflater = LayoutInflater.from(listener.activity);
            RelativeLayout adView = listener.layout;
            // 300dp slots get the 300dp layout; every other height gets the general native layout,
            // never the 100dp banner layout that the stack path in reloadAds can choose.
            if (listener.height == AdHeight.HEIGHT_300DP) {
                if (adView == null) {
                    adView = (RelativeLayout) inflater.inflate(R.layout.facebook_advanced_layout_300dp, listener.container, false);
                }

                // Fill failures, such as a layout lacking an expected view, are caught and
                // reported under the activity's class name.
                try {
                    FacebookAdManager.fillNativeAd(listener.adManager, listener.activity, listener.ad, listener.height, adView, listener.container, listener.fillCallback);
                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorReporter.report(listener.activity != null ? listener.activity.getClass().getSimpleName() : "Activity: ", e.getMessage());
                }

            } else {
                if (adView == null) {
                    adView = (RelativeLayout) inflater.inflate(R.layout.facebook_advanced_layout_native, listener.container, false);
                }

                try {
                    FacebookAdManager.fillNativeAd(listener.adManager, listener.activity, listener.ad, listener.height, adView, listener.container, listener.fillCallback);
                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorReporter.report(listener.activity != null ? listener.activity.getClass().getSimpleName() : "Activity: ", e.getMessage());
                }
            }
        }
    }
}
