/*
 * Displays a loaded native banner ad from the state held by its BannerAdListener, run through
 * TaskRunner once the ad loads.
 */
package app.ads.facebook;

import com.jalberia.musicvideomaker.muvid.R;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import common.utils.Logger;
import common.util.TaskRunner;
import tracking.crash.report.ErrorReporter;

public class BannerFillTask implements TaskRunner.ScheduledTask {

    public final BannerAdListener listener;

    public BannerFillTask(BannerAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {

        Logger.info("FacebookAdvanced", "onAdLoaded > fill & show Ads " + System.currentTimeMillis());
        LayoutInflater inflater = LayoutInflater.from(listener.activity);
        RelativeLayout adView = listener.layout;

        // Without a caller-supplied layout, the 100dp banner layout is inflated against the
        // container but not attached, so the fill step can add it itself.
        if (listener.layout == null) {
            adView = (RelativeLayout) inflater.inflate(R.layout.facebook_advanced_layout_100dp, listener.container, false);
        }

        // Fill failures, such as a layout lacking an expected view, are caught and reported under
        // the activity's class name instead of ending the task.
        try {
            FacebookAdManager.fillBannerAd(listener.adManager, listener.activity, listener.ad, adView, listener.container, listener.fillCallback);
        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter.report(listener.activity != null ? listener.activity.getClass().getSimpleName() : "Activity: ", e.getMessage());
        }
    }
}
