package common;

/**
 * Height of a classic banner slot.
 */
public enum BannerHeight {
    HEIGHT_50DP,
    HEIGHT_ADAPTIVE_BANNER,
    HEIGHT_100DP
}
