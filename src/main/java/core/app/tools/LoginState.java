/*
 * Static login check that forwards to the member account module's LoginState. The context argument
 * is passed through to it.
 */
package core.app.tools;

import android.content.Context;

/**
 * Whether a member is logged in.
 */
public final class LoginState {
    private LoginState() {
    }

    public static boolean isLoggedIn(Context context) {
        return app.member.account.login.LoginState.isLoggedIn();
    }
}
