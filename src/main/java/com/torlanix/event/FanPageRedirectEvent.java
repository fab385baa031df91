/*
 * Carries a single redirect URL string, stored exactly as given.
 */
package com.torlanix.event;

public class FanPageRedirectEvent {

    public String mRedirectUrl;

    public FanPageRedirectEvent(String redirectUrl) {
        this.mRedirectUrl = redirectUrl;
    }
}
