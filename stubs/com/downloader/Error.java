/*
 * Part of the PRDownloader replacement (com.downloader): why a download failed.
 */
package com.downloader;

public final class Error {
    private final String message;

    Error(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
