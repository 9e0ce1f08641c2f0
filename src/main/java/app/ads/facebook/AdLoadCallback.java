/*
 * Callback reporting that a single ad loaded or failed, with a reason.
 */
package app.ads.facebook;

public interface AdLoadCallback {
    void onLoaded();
    void onError(String reason);
}
