package com.torlanix.data.model.openapp;

/**
 * Holds one switch for third-party based authentication; it is false until the setter or the field
 * assigns it.
 */
public class ThirdpartyBasedAuthSetting {

    public boolean IsThirdpartyBasedAuthEnabled;

    public boolean isThirdpartyBasedAuthEnabled() {
        return IsThirdpartyBasedAuthEnabled;
    }

    public void setThirdpartyBasedAuthEnabled(boolean thirdpartyBasedAuthEnabled) {
        IsThirdpartyBasedAuthEnabled = thirdpartyBasedAuthEnabled;
    }
}
