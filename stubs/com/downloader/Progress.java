/*
 * Part of the PRDownloader replacement (com.downloader): the bytes fetched so far of the whole.
 */
package com.downloader;

public final class Progress {
    public final long currentBytes;
    public final long totalBytes;

    Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}
