/*
 * Every URL getter calls webServer, which reads the current settings on each call, so a changed
 * server takes effect on the next URL built. The getWebPathRef methods instead return
 * regular-expression sources for matching paths.
 */
package app.ws;

import app.config.AppConfig;

/**
 * Web page addresses and path patterns that the deep link router maps to in-app screens. Every
 * address is built on the configured web server.
 */
public final class AppConfigFlags {

    private AppConfigFlags() {
    }

    private static String webServer() {
        String server = AppConfig.INSTANCE.getWebServer();
        // The setting names the host only; the scheme follows it (plain http for the local shop server).
        String scheme = AppConfig.INSTANCE.isForceHttp() ? "http://" : "https://";
        // Drops one trailing slash so that the paths below, which start with "/", join without a
        // double slash.
        return scheme + (server.endsWith("/") ? server.substring(0, server.length() - 1) : server);
    }

    /**
     * Trade order detail: trade code, shop id and source, in that order.
     */
    public static String getTradesOrderDetailUrlFormat() {
        return webServer() + "/TradesOrder/TradesOrderDetail/%s?shopId=%s&source=%s";
    }

    public static String getTradesOrderDetailV2Url(String tradesOrderCode) {
        // The code is appended as given, with no encoding.
        return webServer() + "/V2/TradesOrder/TradesOrderDetail/" + tradesOrderCode;
    }

    /**
     * Invoice detail: invoice number, date, random code, seller id and shop id, in that order.
     */
    public static String getInvoiceDetailUrlFormat() {
        return webServer() + "/Invoice/InvoiceDetail/%s?date=%s&randomCode=%s&sellerId=%s&shopId=%s";
    }

    public static String getInvoiceDetailV2Url(String query) {
        return webServer() + "/V2/Invoice/InvoiceDetail/" + query;
    }

    public static String getWebPathRefShopSalePage() {
        // {0,1} allows one optional trailing slash, so /salepage/index/123/ and /salepage/123 both
        // match; no anchors are added here.
        return "/salepage/(index/)?\\d+/{0,1}";
    }

    /**
     * Group 2 holds the custom page key.
     */
    public static String getWebPathRefCustomPage() {
        // Group 1 is the optional v2/official/ prefix, so the key is group 2 either way:
        // /v2/official/page/summer and /page/summer both yield summer.
        return "/(v2/official/)?page/([^/]+)/{0,1}";
    }

    /**
     * Group 2 holds the hidden page key.
     */
    public static String getWebPathRefHiddenPage() {
        return "/(v2/official/)?hiddenpage/([^/]+)/{0,1}";
    }

    /**
     * Group 2 holds the sale page code.
     */
    public static String getWebPathRefShopSalePageCode() {
        return "/(v2/official/)?salepagecode/([^/]+)/{0,1}";
    }
}
