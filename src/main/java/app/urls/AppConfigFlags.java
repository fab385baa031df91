/*
 * Builds absolute web page addresses. The loyalty and member-right pages are made here from the
 * configured web server with a scheme chosen by the force-http setting, while the other formats
 * come from same-named AppConfigFlags classes in other packages. The main and secondary domains
 * are the raw configured web and CDN hosts, without a scheme.
 */
package app.urls;

import com.google.gson.Gson;

import app.config.AppConfig;

/**
 * Web page addresses of the shop's web server that the app's routes open, and the web and CDN
 * addresses that get the app's cookies.
 */
public final class AppConfigFlags {

    public static final Gson gson = new Gson();

    private AppConfigFlags() {
    }

    private static String webServer() {
        String server = AppConfig.INSTANCE.getWebServer();
        // The setting names the host only; the scheme follows it (plain http for the local shop server).
        String scheme = AppConfig.INSTANCE.isForceHttp() ? "http://" : "https://";
        return scheme + (server.endsWith("/") ? server.substring(0, server.length() - 1) : server);
    }

    public static String buildUrl(String url) {
        return app.shop.api.AppConfigFlags.buildUrl(url);
    }

    public static String buildLoyaltyPointUrl(int shopId) {
        // The shop id is appended as a query value; shop 12 gives
        // ".../LoyaltyPointRule?shopId=12".
        return webServer() + "/V2/VipMember/LoyaltyPointRule?shopId=" + shopId;
    }

    public static String getMemberRightUrl() {
        return webServer() + "/V2/VipMember/MemberRight";
    }

    public static String getInvoiceDetailUrlFormat() {
        return app.ws.AppConfigFlags.getInvoiceDetailUrlFormat();
    }

    public static String getTradesOrderDetailUrlFormat() {
        return app.ws.AppConfigFlags.getTradesOrderDetailUrlFormat();
    }

    public static String getShopServiceIntroUrlFormat() {
        return app.core.settings.AppConfigFlags.getShopServiceIntroUrlFormat();
    }

    /**
     * Unlike webServer(), this is the setting as stored: no scheme, and any trailing slash is
     * kept.
     */
    public static String getMainDomain() {
        return AppConfig.INSTANCE.getWebServer();
    }

    public static String getSecondaryDomain() {
        return AppConfig.INSTANCE.getCdnServer();
    }
}
