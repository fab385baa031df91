/*
 * Targets that do not override isHandled report false, so they count as not yet handled.
 */
package app.navi.action;

/**
 * A resolved navigation target (see app.core.base.navi.action.ActionRouter) that can tell that
 * it has already been handled.
 */
public interface ActionRouter extends app.navi.target.action.ActionRouter {
    default boolean isHandled() {
        return false;
    }
}
