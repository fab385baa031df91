/*
 * Keeps login-flow state in a lazily created singleton. The login method is read from LoginPrefs
 * on every call rather than cached, and the four registration flags are plain public fields that
 * reset clears together.
 */
package app.login.manager;

import app.AppContextHolder;
import app.login.ui.LoginType;
import app.login.ui.prefs.LoginPrefs;
import login.firstdownload.LocationActionListener;

/**
 * State of the login flow in progress: the chosen login method (kept in LoginPrefs and changed
 * through the login activity's listener) and the flags set by the registration answers.
 */
public class LoginFlowManager {
    private static LoginFlowManager instance;

    /**
     * Set by the login activity; its start, stop, refresh and error calls switch the login method
     * to Facebook, none, third party and phone.
     */
    public LocationActionListener locationActionListener;

    public boolean isNewRegistered;
    public boolean thirdPartyNewRegistered;
    public boolean isShopAccountLinked;
    public boolean skipLoginFinishTracking;

    public static synchronized LoginFlowManager getInstance() {
        if (instance == null) {
            instance = new LoginFlowManager();
        }
        return instance;
    }

    /**
     * The login method in use, or null before the app context exists.
     */
    public LoginType getLoginFlowState() {
        if (AppContextHolder.appContext == null) {
            return null;
        }
        // A fresh LoginPrefs on each call reads the stored value, so a method saved elsewhere
        // shows at once. A null result or None makes every isX check below false.
        return new LoginPrefs(AppContextHolder.appContext).getLoginType();
    }

    public LoginType getLoginInfo() {
        return getLoginFlowState();
    }

    public boolean isFacebookLogin() {
        return getLoginFlowState() == LoginType.Facebook;
    }

    public boolean isNormalLogin() {
        return getLoginFlowState() == LoginType.Torlanix;
    }

    public boolean isShopAccountLogin() {
        return getLoginFlowState() == LoginType.ThirdParty;
    }

    /**
     * Same test as isShopAccountLogin: the shop account login is the ThirdParty method.
     */
    public boolean isThirdPartyLogin() {
        return getLoginFlowState() == LoginType.ThirdParty;
    }

    /**
     * Forgets the answers of the previous attempt.
     */
    public void reset() {
        isNewRegistered = false;
        thirdPartyNewRegistered = false;
        isShopAccountLinked = false;
        skipLoginFinishTracking = false;
    }

    /**
     * clear and reset do the same thing, and neither touches the login method stored in
     * LoginPrefs.
     */
    public void clear() {
        reset();
    }
}
