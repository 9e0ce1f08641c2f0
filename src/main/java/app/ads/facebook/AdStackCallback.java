/*
 * Callback reporting whether a preloaded batch of native ads loaded.
 */
package app.ads.facebook;

public interface AdStackCallback {
    void onLoaded();
    void onError();
}
