// Stand-in for Google Mobile Ads (com.google.android.gms.ads): loads one native test ad a request (or the count loadAds asks for) on the main looper,
// or fails when there is no ad unit id.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    private final String adUnitId;
    private NativeAd.OnNativeAdLoadedListener nativeAdListener;
    private AdListener adListener;
    private int loading;

    private AdLoader(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static class Builder {
        private final AdLoader loader;

        public Builder(Context context, String adUnitId) {
            loader = new AdLoader(adUnitId);
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            loader.nativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            loader.adListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return loader;
        }
    }

    public void loadAd(AdRequest request) {
        loading++;
        TestAd.post(() -> {
            loading--;
            LoadAdError error = TestAd.check(adUnitId);
            if (error != null) {
                if (adListener != null) adListener.onAdFailedToLoad(error);
                return;
            }
            if (nativeAdListener != null) nativeAdListener.onNativeAdLoaded(TestAd.nativeAd());
            if (adListener != null) adListener.onAdLoaded();
        });
    }

    /** Up to maxNumberOfAds answers, one after another; loading until the last. */
    public void loadAds(AdRequest request, int maxNumberOfAds) {
        for (int i = 0; i < maxNumberOfAds; i++) loadAd(request);
    }

    public boolean isLoading() {
        return loading > 0;
    }
}
