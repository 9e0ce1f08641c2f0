// Stand-in for Facebook Audience Network (com.facebook.ads): a banner; a load answers on the main looper
// with the test ad's word on a solid strip of the banner's height, or an error when there is no placement id.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AdView extends LinearLayout implements Ad {
    private final String placementId;
    private final AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public LoadConfig buildLoadAdConfig() {
        return new LoadConfig();
    }

    public class LoadConfig {
        AdListener listener;

        public LoadConfig withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig build() {
            return this;
        }
    }

    public void loadAd(LoadConfig config) {
        TestAd.post(() -> {
            AdError error = TestAd.check(placementId);
            if (error == null) {
                TextView word = new TextView(getContext());
                word.setText(TestAd.WORD);
                word.setTextColor(Color.WHITE);
                word.setGravity(Gravity.CENTER);
                word.setBackgroundColor(TestAd.ICON_COLOR);
                removeAllViews();
                addView(word, new LayoutParams(LayoutParams.MATCH_PARENT,
                        (int) (adSize.height * getResources().getDisplayMetrics().density)));
            }
            if (config.listener == null) return;
            if (error != null) config.listener.onError(this, error);
            else config.listener.onAdLoaded(this);
        });
    }

    public void destroy() {
        removeAllViews();
    }
}
