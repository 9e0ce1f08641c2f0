package com.bazooka.networklibs.core.network;

/**
 * Replacement of the maker's network module: a client with its own connect and read timeout.
 */
public class RestClientTimeout extends RestClient {

    private RestClientTimeout(int timeoutSeconds) {
        super(timeoutSeconds);
    }

    public static RestClientTimeout newInstance(int timeoutSeconds) {
        return new RestClientTimeout(timeoutSeconds);
    }
}
