package app.base.module.route;

/**
 * A resolved navigation target; see app.core.base.navi.action.ActionRouter.
 */
public interface ActionRouter extends app.core.base.navi.action.ActionRouter {
}
