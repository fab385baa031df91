/*
 * A static-only class: the private constructor blocks instances, and the login check defers to
 * LoginState.
 */
package app.member.account.login;

/**
 * Account checks for the coupon screens.
 */
public final class ErrorReporter {

    private ErrorReporter() {
    }

    public static boolean isLoggedIn() {
        return LoginState.isLoggedIn();
    }
}
