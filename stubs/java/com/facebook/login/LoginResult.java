/*
 * Carries the token as a plain String, whereas the SDK's LoginResult holds an AccessToken object
 * along with the granted and denied permissions.
 */
package com.facebook.login;

/**
 * A stand-in for the Facebook SDK's LoginResult, because the app runs without Facebook's servers:
 * the access token of a completed Facebook login.
 */
public class LoginResult {
    private final String accessToken;

    public LoginResult(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
