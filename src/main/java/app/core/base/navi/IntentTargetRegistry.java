package app.core.base.navi;

/**
 * The app's resolver of push messages, deep links and layout targets into routes
 * (app.deeplink.DeepLinkRouter, reached through app.navi.target.IntentTargetRegistry).
 */
public interface IntentTargetRegistry {
}
