package com.torlanix.data.model.openapp;

/**
 * Holds the official shop's settings; here that is only the third-party auth setting, which stays
 * null until the setter assigns it.
 */
public class OfficialShopSettingData {

    public ThirdpartyBasedAuthSetting ThirdpartyBasedAuthSetting;

    public ThirdpartyBasedAuthSetting getThirdpartyBasedAuthSetting() {
        return ThirdpartyBasedAuthSetting;
    }

    /**
     * The parameter type is fully qualified because the field has the same name as its class,
     * which would otherwise shadow the type name.
     */
    public void setThirdpartyBasedAuthSetting(com.torlanix.data.model.openapp.ThirdpartyBasedAuthSetting thirdpartyBasedAuthSetting) {
        ThirdpartyBasedAuthSetting = thirdpartyBasedAuthSetting;
    }
}
