/*
 * Abstract ad callback: failure and dismissal must be overridden, while display handling is
 * optional.
 */
package app.ads.callback;

public abstract class AdCallbackAdapter {
    public abstract void onAdFailed();

    public void onAdDisplayed() {
    }

    public abstract void onAdDismissed();
}
