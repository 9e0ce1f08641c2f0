package app.ads.facebook;

/**
 * Hook on filling a Facebook ad layout. Every caller passes none (null).
 */
public interface AdFillCallback {
}
