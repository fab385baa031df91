/*
 * Makes member zone links absolute against the configured web server; null and full http or https
 * links are returned unchanged.
 */
package app.shop.api;

import app.config.AppConfig;

/**
 * Links of the member zone settings.
 */
public final class AppConfigFlags {

    private AppConfigFlags() {
    }

    /**
     * A link given as a path ("/V2/...") is made absolute on the shop's web server; a full link is
     * kept as it is.
     */
    public static String buildUrl(String url) {
        if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        String server = AppConfig.INSTANCE.getWebServer();
        if (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        return url.startsWith("/") ? server + url : server + "/" + url;
    }
}
