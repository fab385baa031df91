package app.core.common.navi.action;

/**
 * A resolved navigation target; see app.core.base.navi.action.ActionRouter.
 */
public interface ActionRouter extends app.base.module.route.ActionRouter {
}
