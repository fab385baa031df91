/*
 * Keeps a lazily created singleton with the login's tokens, phone number and country code, all
 * starting as empty strings. Setting the phone number or the country code also tells the host's
 * flow listener, when one is set. Shop id, version and device id are read from the app config and
 * the preferences on each call, and the login flow state comes from LoginFlowManager.
 */
package app.login.manager;

import android.content.Context;

import app.AppContextHolder;
import app.config.AppConfig;
import login.firstdownload.LoginFlowListener;

/**
 * What the login screens share while a login runs: the tokens handed back by Facebook and the
 * third-party login, the phone number being signed in, and the host's flow listener.
 */
public class LoginMainManager {
    private static LoginMainManager instance;

    /**
     * Set by the login activity while it is open; every caller checks it for null.
     */
    public LoginFlowListener loginFlowListener;

    /**
     * The getters return null only after a setter stores null, because the setters pass values
     * through unchecked.
     */
    private String accessToken = "";
    private String fbAccessToken = "";
    private String authToken = "";
    private String cellPhone = "";
    private String countryCode = "";

    /**
     * Told when a verification code is requested: that request starts a login attempt, so it
     * marks the attempt's start for the login timing.
     */
    public interface Listener {
        void onSendCode();
    }

    /**
     * One listener serves the manager's whole life; each code sent calls FaTracker.login, which
     * does nothing while FaTracker has no source.
     */
    private final Listener listener = () -> FaTracker.getInstance().login();

    public Listener getListener() {
        return listener;
    }

    public static synchronized LoginMainManager getInstance() {
        if (instance == null) {
            instance = new LoginMainManager();
        }
        return instance;
    }

    /**
     * The state of the login flow in progress.
     */
    public LoginFlowManager getLoginState() {
        return LoginFlowManager.getInstance();
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getFbAccessToken() {
        return fbAccessToken;
    }

    public void setFbAccessToken(String fbAccessToken) {
        this.fbAccessToken = fbAccessToken;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getCellPhone() {
        return cellPhone;
    }

    public void setCellPhone(String cellPhone) {
        // The field is set before the host is told, so a host that reads getCellPhone back sees
        // the new number; with no listener, only the field changes.
        this.cellPhone = cellPhone;
        // the host keeps it (its LoginDelegate reads the phone back, e.g. on the change password page)
        if (loginFlowListener != null) {
            loginFlowListener.onTorlaNixLogin(cellPhone);
        }
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        // Same order as setCellPhone: the field is set first, then the listener is told.
        this.countryCode = countryCode;
        // the host's listener stores the country code under onFacebookLogin
        if (loginFlowListener != null) {
            loginFlowListener.onFacebookLogin(countryCode);
        }
    }

    public int getShopId() {
        return AppConfig.INSTANCE.getShopId();
    }

    public String getAppVersionName() {
        return AppConfig.INSTANCE.getVersion();
    }

    /**
     * The id this install was given, as the app stores it in its shared preferences.
     */
    public String getDeviceId() {
        // The application context must be set before this call; when no id is stored, the result
        // is an empty string.
        return AppContextHolder.appContext
                .getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE)
                .getString("com.torlanix.shopapp.pref.key.device.id", "");
    }
}
