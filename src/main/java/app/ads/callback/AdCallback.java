/*
 * Callback contract for three ad events: failed, loaded and dismissed.
 */
package app.ads.callback;

public interface AdCallback {
    void onAdFailed();

    void onAdLoaded();

    void onAdDismissed();

}
