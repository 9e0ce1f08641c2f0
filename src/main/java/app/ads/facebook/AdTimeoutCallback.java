/*
 * Callback fired when no ad loads before the delayed timeout check.
 */
package app.ads.facebook;

public interface AdTimeoutCallback {
    void onTimeout();
}
