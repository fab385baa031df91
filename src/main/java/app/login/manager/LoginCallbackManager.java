/*
 * Keeps one host Callback in a singleton's public field that starts as null; its four methods are
 * the host's hooks for the web home page, the login page and turning tracking on or off.
 */
package app.login.manager;

/**
 * Holds the host's callback for the independent third-party login page.
 */
public class LoginCallbackManager {
    private static LoginCallbackManager instance;

    public Callback callback;

    public static synchronized LoginCallbackManager getInstance() {
        if (instance == null) {
            instance = new LoginCallbackManager();
        }
        return instance;
    }

    public interface Callback {
        void viewWebHomePage();

        void toLoginPage();

        void onTrackingEnabled();

        void onTrackingDisabled();
    }
}
