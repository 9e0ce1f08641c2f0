package app.ads.admob;

/**
 * Result of one AdMob native request; onAdFailed carries the error message.
 */
public interface AdCallback {
    void onAdLoaded();

    void onAdFailed(String message);
}
