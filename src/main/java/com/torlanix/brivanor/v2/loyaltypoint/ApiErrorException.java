/*
 * Checked exception that holds only a message, passed straight to Exception.
 */
package com.torlanix.brivanor.v2.loyaltypoint;

public class ApiErrorException extends Exception {
    public ApiErrorException(String message) {
        super(message);
    }
}
