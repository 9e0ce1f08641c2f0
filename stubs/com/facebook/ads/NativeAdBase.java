// Stand-in for Facebook Audience Network (com.facebook.ads): a native ad; a load answers on the main looper
// with the test ad (a word and a solid icon), or an error when there is no placement id.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public abstract class NativeAdBase implements Ad {
    public enum MediaCacheFlag { ALL }

    public enum NativeComponentTag {
        AD_ICON, AD_TITLE, AD_BODY, AD_SOCIAL_CONTEXT, AD_CALL_TO_ACTION;

        /** Marks a view for the SDK's click and impression reports, which the stand-in doesn't make. */
        public static void tagView(View view, NativeComponentTag tag) {
        }
    }

    final Context context;
    final String placementId;
    boolean loaded;

    NativeAdBase(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public LoadConfig buildLoadAdConfig() {
        return new LoadConfig();
    }

    public class LoadConfig {
        NativeAdListener listener;

        public LoadConfig withAdListener(NativeAdListener listener) {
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
            if (error == null) loaded = true;
            if (config.listener == null) return;
            if (error != null) config.listener.onError(this, error);
            else config.listener.onAdLoaded(this);
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public String getAdvertiserName() {
        return loaded ? TestAd.WORD : null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public String getAdBodyText() {
        return null;
    }

    public String getAdCallToAction() {
        return null;
    }

    public boolean hasCallToAction() {
        return getAdCallToAction() != null;
    }

    public String getSponsoredTranslation() {
        return "Ad";
    }

    void showIcon(View icon) {
        if (icon != null) icon.setBackgroundColor(TestAd.ICON_COLOR);
    }

    public void unregisterView() {
    }

    public void destroy() {
        loaded = false;
    }
}
