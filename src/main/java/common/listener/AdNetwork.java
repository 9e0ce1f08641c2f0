package common.listener;

/**
 * The network that served an ad.
 */
public enum AdNetwork {
    ADMOB,
    FACEBOOK
}
