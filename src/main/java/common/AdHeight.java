package common;

/**
 * Height of a native ad slot.
 */
public enum AdHeight {
    HEIGHT_100DP,
    HEIGHT_300DP
}
