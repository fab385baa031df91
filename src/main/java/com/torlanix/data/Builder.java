/*
 * Collects the settings for a ThemeProvider through chained setters, each of which stores one
 * value and returns the same Builder so calls can be strung together, and build then hands this
 * object to the ThemeProvider constructor. Host and domain fields start with fixed defaults, so
 * only the ones that differ need a call. appVer, aesCipher and graphQLHostName have no default and
 * stay null unless set, and every boolean stays false until its setter runs. The getters read back
 * the same fields, so each value comes out exactly as last set.
 */
package com.torlanix.data;

import app.core.network.ThemeProvider;
import app.payload.TextPayload;

public class Builder {
    /**
     * Apart from direct field access, only the constructor assigns it; there is no chained setter.
     */
    public int shopId;

    public String apiServerHostName = "webapi.shop.example";

    public String api2ServerHostName = "api2.shop.example";

    /**
     * Starts equal to apiServerHostName, but webApiServer does not touch it, so call cdnServer as
     * well when the two must differ.
     */
    public String cdnServerHostName = "webapi.shop.example";

    public String ecouponServerHostName = "ecoupon.shop.example";

    public String websiteDomainName = "tw.shop.example";

    public String trackServerHostName = "track.platform.example";

    /**
     * Starts equal to websiteDomainName, yet the two are set by separate methods, websiteDomain
     * and appDomainServer.
     */
    public String appDomainName = "tw.shop.example";

    public String mCmsServerHostName = "api.platform.example";

    /**
     * Set by appCdnServer and read through the public field, since no getter returns it.
     */
    public String mAppCdnServerName = "cdn1.qa.dev.example";

    public TextPayload aesCipher;

    public String appVer;

    public boolean isDebug;

    public boolean isLoggable;

    public boolean isSslEnabled;

    /**
     * No default, so getGraphQLHostName returns null unless graphQLHostName was called.
     */
    public String graphQLHostName;

    public boolean isOverrideHostNameVerify;

    /**
     * shopId is the only value the constructor takes; every other setting keeps its field default
     * until its setter runs.
     */
    public Builder(int shopId) {
        this.shopId = shopId;
    }

    public Builder webApiServer(String hostName) {
        this.apiServerHostName = hostName;
        return this;
    }

    public Builder api2Server(String hostName) {
        api2ServerHostName = hostName;
        return this;
    }

    public Builder cdnServer(String hostName) {
        cdnServerHostName = hostName;
        return this;
    }

    public Builder ecouponServer(String hostName) {
        this.ecouponServerHostName = hostName;
        return this;
    }

    public Builder websiteDomain(String domainName) {
        this.websiteDomainName = domainName;
        return this;
    }

    /**
     * Takes a domain name but stores it in trackServerHostName, which getTrackServerHostName
     * returns.
     */
    public Builder trackDomain(String domainName) {
        this.trackServerHostName = domainName;
        return this;
    }

    public Builder appDomainServer(String hostName) {
        this.appDomainName = hostName;
        return this;
    }

    /**
     * Stores into mCmsServerHostName, the field getCmsServerHostName reads.
     */
    public Builder cmsServerHostName(String hostName) {
        this.mCmsServerHostName = hostName;
        return this;
    }

    public Builder aesCipher(TextPayload textPayload) {
        this.aesCipher = textPayload;
        return this;
    }

    public Builder appCdnServer(String mAppCdnServerName) {
        this.mAppCdnServerName = mAppCdnServerName;
        return this;
    }

    public Builder appVer(String appVer) {
        this.appVer = appVer;
        return this;
    }

    public TextPayload getAesCipher() {
        return aesCipher;
    }

    public Builder isDebug(boolean isDebug) {
        this.isDebug = isDebug;
        return this;
    }

    /**
     * Sets isLoggable, which isLoggable() reads back.
     */
    public Builder enableDataDroidLog(boolean isLoggable) {
        this.isLoggable = isLoggable;
        return this;
    }

    /**
     * Sets isSslEnabled, which stays false until this is called with true.
     */
    public Builder enableSSL(boolean isSslEnable) {
        this.isSslEnabled = isSslEnable;
        return this;
    }

    public boolean isDebug() {
        return isDebug;
    }

    public boolean isLoggable() {
        return isLoggable;
    }

    public boolean isSslEnabled() {
        return isSslEnabled;
    }

    public String getApi2ServerHostName() {
        return api2ServerHostName;
    }

    public String getApiServerHostName() {
        return apiServerHostName;
    }

    public String getCdnServerHostName() {
        return cdnServerHostName;
    }

    public String getEcouponServerHostName() {
        return ecouponServerHostName;
    }

    public String getWebsiteDomainName() {
        return websiteDomainName;
    }

    public String getTrackServerHostName() {
        return trackServerHostName;
    }

    public String getAppDomainName() {
        return appDomainName;
    }

    public String getCmsServerHostName() {
        return mCmsServerHostName;
    }

    public String getAppVer() {
        return appVer;
    }

    public int getShopId() {
        return shopId;
    }

    public Builder graphQLHostName(String graphQLHostName) {
        this.graphQLHostName = graphQLHostName;
        return this;
    }

    public String getGraphQLHostName() {
        return graphQLHostName;
    }

    public Builder isOverrideHostNameVerify(boolean isOverrideHostNameVerify) {
        this.isOverrideHostNameVerify = isOverrideHostNameVerify;
        return this;
    }

    public boolean isOverrideHostNameVerify() {
        return isOverrideHostNameVerify;
    }

    /**
     * Passes this Builder itself to the ThemeProvider constructor rather than copying its fields
     * into separate arguments.
     */
    public ThemeProvider build() {
        return new ThemeProvider(this);
    }
}
