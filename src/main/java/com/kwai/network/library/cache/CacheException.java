package com.kwai.network.library.cache;

/**
 * Why media could not be cached.
 */
public class CacheException extends Exception {
    /**
     * The message names what failed, such as the HTTP status and url.
     */
    public CacheException(String message) {
        super(message);
    }
}
