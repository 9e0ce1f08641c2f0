/*
 * Part of the PRDownloader replacement (f.g.*): a download's status.
 */
package f.g;

public enum k_2 {
    QUEUED, RUNNING, PAUSED, COMPLETED, UNKNOWN
}
