// Stand-in for Google Mobile Ads (com.google.android.gms.ads): the one plain test ad every load answers with
// (a word and a solid icon), on the main looper; a load fails when there is no ad unit id.
package com.google.android.gms.ads;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

public final class TestAd {
    public static final String WORD = "AdMob";
    public static final int ICON_COLOR = Color.rgb(0x34, 0xA8, 0x53);

    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** Null when the ad unit can be served, else the error. */
    public static LoadAdError check(String adUnitId) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            return new LoadAdError(LoadAdError.ERROR_CODE_INVALID_REQUEST, "Invalid request: no ad unit id");
        }
        return null;
    }

    public static NativeAd nativeAd() {
        return new NativeAd() {
            private final Bundle extras = new Bundle();

            @Override public String getHeadline() { return WORD; }
            @Override public String getCallToAction() { return null; }
            @Override public String getStore() { return null; }
            @Override public String getAdvertiser() { return null; }
            @Override public String getBody() { return null; }
            @Override public Double getStarRating() { return null; }
            @Override public Bundle getExtras() { return extras; }
            @Override public ResponseInfo getResponseInfo() { return new ResponseInfo(); }
            @Override public void destroy() { }

            @Override
            public Image getIcon() {
                return new Image() {
                    @Override
                    public Drawable getDrawable() {
                        return new ColorDrawable(ICON_COLOR);
                    }
                };
            }
        };
    }
}
