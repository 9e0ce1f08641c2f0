package com.bazooka.networklibs.core.network;

/**
 * Replacement of the maker's network module: why a request failed; statusCode is the HTTP status,
 * 0 when no answer came.
 */
public class NetworkError {
    private final String message;
    private final int statusCode;

    public NetworkError(String message, int statusCode) {
        this.message = message;
        this.statusCode = statusCode;
    }

    public String getMessage() {
        return message;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
