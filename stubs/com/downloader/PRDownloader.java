/*
 * Replacement for the PRDownloader library (com.downloader): the entry point. download starts a
 * request for a URL into a folder and file name; getStatus tells a download's status, pause,
 * resume and cancel act on it by the id that start returned.
 */
package com.downloader;

public final class PRDownloader {
    private PRDownloader() {
    }

    /** A request builder for url into dirPath/fileName. */
    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }

    /** The status of a download; UNKNOWN for an id that isn't running, paused or done. */
    public static Status getStatus(int downloadId) {
        DownloadRequest request = DownloadRequest.find(downloadId);
        return request == null ? Status.UNKNOWN : request.status;
    }

    /** Pauses a queued or running download; the part already fetched is kept. */
    public static void pause(int downloadId) {
        DownloadRequest request = DownloadRequest.find(downloadId);
        if (request != null) request.pause();
    }

    /** Resumes a paused download from where it stopped. */
    public static void resume(int downloadId) {
        DownloadRequest request = DownloadRequest.find(downloadId);
        if (request != null) request.resume();
    }

    /** Cancels a download and deletes its partial file. */
    public static void cancel(int downloadId) {
        DownloadRequest request = DownloadRequest.find(downloadId);
        if (request != null) request.cancel();
    }
}
