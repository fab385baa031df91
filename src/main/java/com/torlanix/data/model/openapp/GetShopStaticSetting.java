package com.torlanix.data.model.openapp;

import com.torlanix.graphql.api.welcomePage.Android_welcomePageApiQuery;

import app.api.ApiReturnCode;

/**
 * Builds a response object from a GraphQL welcome-page query result, copying only the third-party
 * auth switch into a new OfficialShopSettingData.
 */
public class GetShopStaticSetting {

    public OfficialShopSettingData Data;

    public String Message;

    public String ReturnCode;

    /**
     * The setting argument is dereferenced, so it must not be null. Data and its inner auth
     * setting are created before the flag is copied, because getThirdpartyBasedAuthSetting would
     * otherwise return null. ReturnCode is set to the text of ApiReturnCode.API0001, and Message
     * is left null.
     */
    public GetShopStaticSetting(Android_welcomePageApiQuery.ShopStaticSetting setting) {
        Data = new OfficialShopSettingData();
        Data.setThirdpartyBasedAuthSetting(new ThirdpartyBasedAuthSetting());
        ReturnCode = ApiReturnCode.API0001.toString();
        Data.getThirdpartyBasedAuthSetting().setThirdpartyBasedAuthEnabled(setting.isThirdPartyBasedAuthEnabled());
    }

    public OfficialShopSettingData getData() {
        return Data;
    }

    public String getMessage() {
        return Message;
    }

    public String getReturnCode() {
        return ReturnCode;
    }
}
