/*
 * Contract that turns a push message or a URL string into an ActionRouter, which the caller can
 * then route.
 */
package app.base.route;

import com.torlanix.data.model.NotifyMessage;

import app.base.route.action.ActionRouter;

/**
 * The app's resolver of push messages and deep links into routes (app.deeplink.DeepLinkRouter,
 * reached through app.navi.target.IntentTargetRegistry).
 */
public interface IntentTargetRegistry {
    ActionRouter resolveNotifyMessage(NotifyMessage message);

    ActionRouter resolveUrl(String url);
}
