package common.listener;

/**
 * Result of an ad request: loaded by a network, failed on every network tried, or not attempted
 * (onDismissed, also sent when an interstitial closes or is not shown). onDisplayed comes when an
 * interstitial opens.
 */
public abstract class AdListener2 {
    public abstract void onLoaded(AdNetwork adNetwork);

    public abstract void onFailed();

    public abstract void onDismissed();

    public void onDisplayed() {
    }
}
