/*
 * Only the message constructor exists here; the SDK class also has no-argument, cause and
 * format-argument constructors.
 */
package com.facebook;

/**
 * A stand-in for the Facebook SDK's FacebookException, because the app runs without Facebook's
 * servers.
 */
public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
