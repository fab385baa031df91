/*
 * Adds a stop flag to app.router.ActionRouter; routes do not interrupt unless an implementer
 * overrides isInterrupting to return true.
 */
package app.core.navi.host.router;

/**
 * A resolved navigation target (see app.core.base.navi.action.ActionRouter); the navigation
 * classes (FragmentRouter, IntentRouter, ActivityLauncher, ...) implement this one, so that their
 * routes fit every ActionRouter type. An interrupting route stops the routes queued after it.
 */
public interface ActionRouter extends app.router.ActionRouter {
    default boolean isInterrupting() {
        return false;
    }
}
