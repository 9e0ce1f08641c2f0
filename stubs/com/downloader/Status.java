/*
 * Part of the PRDownloader replacement (com.downloader): a download's status.
 */
package com.downloader;

public enum Status {
    QUEUED, RUNNING, PAUSED, COMPLETED, UNKNOWN
}
