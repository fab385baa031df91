package app.core.activity;

/**
 * A route that opens another activity through an intent it builds.
 */
public interface ActivityIntentRouter extends app.core.navi.host.router.ActionRouter {
}
