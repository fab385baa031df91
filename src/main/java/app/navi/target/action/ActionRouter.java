package app.navi.target.action;

/**
 * A resolved navigation target; see app.core.base.navi.action.ActionRouter.
 */
public interface ActionRouter extends app.base.route.action.ActionRouter {
}
