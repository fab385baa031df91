/*
 * Reads the settings provider's cookie state on every call, and no result is cached here.
 */
package app.member.account.login;

import app.ApiClientManager;

/**
 * Whether a member is signed in, as the app's settings provider knows it at the time of the call.
 */
public final class LoginState {

    private LoginState() {
    }

    public static boolean isLoggedIn() {
        return ApiClientManager.instance.getSettingsProvider().hasCookie();
    }
}
