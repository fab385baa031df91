/*
 * A nested holder exposes the Facebook service. The JVM sets service on Holder's first use,
 * copying it once from the base AnalyticsLogger singleton.
 */
package app.core.common.api;

import com.torlanix.base.facebook.FacebookApiService;

/**
 * The Facebook Graph API service that the app built at start (see ApiClientManager).
 */
public final class FacebookApi {

    private FacebookApi() {
    }

    public static final class Holder {
        public static final FacebookApiService service =
                app.core.base.analytics.AnalyticsLogger.getInstance().facebookApiService;

        private Holder() {
        }
    }
}
