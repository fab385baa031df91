package app;

import app.core.base.host.CookieChangeListener;
import app.prompt.CoroutineUtils;

/**
 * Rebuilds the manager's cached Cookie header from the stored cookies whenever cookies change, so
 * the request interceptor stops sending a stale value.
 */
public class ShopCookieRefresher implements CookieChangeListener {

    public final ApiClientManager manager;

    public ShopCookieRefresher(ApiClientManager manager) {
        this.manager = manager;
    }

    @Override
    public void onCookieChanged() {
        manager.cookieHeader = CoroutineUtils.getCookieString(ApiClientManager.application);
    }
}
