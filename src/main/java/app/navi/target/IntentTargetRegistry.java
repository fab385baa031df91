package app.navi.target;

import app.core.base.module.DeepLinkHandler;

/**
 * The app's resolver of push messages, deep links and layout targets into routes; its one
 * implementation, app.deeplink.DeepLinkRouter, is also the application's deep link handler, and
 * it fits every IntentTargetRegistry type that the screens hold it as.
 */
public interface IntentTargetRegistry extends app.core.base.host.IntentTargetRegistry,
        app.core.base.navi.IntentTargetRegistry, app.base.route.IntentTargetRegistry,
        app.navi.intent.IntentTargetRegistry, DeepLinkHandler {
}
