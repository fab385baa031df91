/*
 * Builds absolute URLs for member web pages by joining a base address from AppConfig with fixed
 * paths. Each getter calls webServer() again, so a changed server or scheme setting takes effect
 * on the next call. shopInfo, in contrast, is read only once, when the class is first loaded.
 */
package app.core.settings;

import app.config.AppConfig;

/**
 * Addresses of the member web pages that the app shows in its WebView screens; all of them live
 * on the configured web server.
 */
public final class AppConfigFlags {

    /**
     * The shop these pages belong to.
     */
    public static final ShopInfo shopInfo = new ShopInfo(AppConfig.INSTANCE.getShopId());

    /**
     * Holds the shop id as it was when the class loaded; nothing here refreshes it.
     */
    public static final class ShopInfo {
        public final int shopId;

        public ShopInfo(int shopId) {
            this.shopId = shopId;
        }
    }

    private AppConfigFlags() {
    }

    private static String webServer() {
        String server = AppConfig.INSTANCE.getWebServer();
        // The setting names the host only; the scheme follows it (plain http for the local shop server).
        String scheme = AppConfig.INSTANCE.isForceHttp() ? "http://" : "https://";
        return scheme + (server.endsWith("/") ? server.substring(0, server.length() - 1) : server);
    }

    public static String getInvoiceBooksUrl() {
        return webServer() + "/MyAccount/InvoiceBooks";
    }

    public static String getLocationBooksUrl() {
        return webServer() + "/MyAccount/LocationBooks";
    }

    public static String getCreditCardsUrl() {
        return webServer() + "/MyAccount/CreditCards";
    }

    public static String getMyTradesOrderUrl() {
        return webServer() + "/V2/TradesOrder/TradesOrderList";
    }

    public static String getOpenShopUrl() {
        return webServer() + "/act/openshop/intro.html";
    }

    /**
     * The id is appended as is; an int needs no escaping in a query.
     */
    public static String getPrivacyUrl(int shopId) {
        return webServer() + "/MyAccount/Privacy?shopId=" + shopId;
    }

    public static String getQuestionUrl() {
        return webServer() + "/V2/Question/List";
    }

    public static String getQuestionInsertUrl() {
        return webServer() + "/V2/Question/Insert";
    }

    public static String getRegularOrderUrl() {
        return webServer() + "/V2/RegularOrder/List";
    }

    /**
     * Shop id, then the introduction tab.
     */
    public static String getShopServiceIntroUrlFormat() {
        // Returns a String.format pattern, not a ready URL: both %d need integer arguments, so
        // format(pattern, 12, 2) ends in "/Shop/Introduce/12?t=2".
        return webServer() + "/Shop/Introduce/%d?t=%d";
    }
}
