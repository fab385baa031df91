package app.core.activity;

/**
 * A route that opens another activity (rather than a fragment in the current one).
 */
public interface ActivityRouter extends app.core.navi.host.router.ActionRouter {
}
