package app.router;

/**
 * A resolved navigation target; see app.core.base.navi.action.ActionRouter.
 */
public interface ActionRouter extends app.navi.action.ActionRouter {
}
