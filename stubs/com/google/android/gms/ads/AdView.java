// Stand-in for Google Mobile Ads (com.google.android.gms.ads): a banner; a load answers on the main looper with
// the test ad's word on a solid strip of the banner's size, or fails when there is no ad unit id.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize = AdSize.BANNER;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        TestAd.post(() -> {
            LoadAdError error = TestAd.check(adUnitId);
            if (error != null) {
                if (adListener != null) adListener.onAdFailedToLoad(error);
                return;
            }
            float density = getResources().getDisplayMetrics().density;
            TextView word = new TextView(getContext());
            word.setText(TestAd.WORD);
            word.setTextColor(Color.WHITE);
            word.setGravity(Gravity.CENTER);
            word.setBackgroundColor(TestAd.ICON_COLOR);
            removeAllViews();
            addView(word, new LayoutParams((int) (adSize.getWidth() * density), (int) (adSize.getHeight() * density), Gravity.CENTER));
            if (adListener != null) adListener.onAdLoaded();
        });
    }

    public void destroy() {
        removeAllViews();
    }
}
