/*
 * Adds two defaults to the common router interface: route passes straight to navigate, and
 * requiresWindowFocus is false unless an implementation overrides it.
 */
package app.base.route.action;

import android.app.Activity;

import androidx.annotation.Nullable;

/**
 * A resolved navigation target; see app.core.base.navi.action.ActionRouter. route opens it from an
 * activity; one that requires window focus waits until the activity has it.
 */
public interface ActionRouter extends app.core.common.navi.action.ActionRouter {
    default void route(@Nullable Activity activity) {
        navigate(activity);
    }

    default boolean requiresWindowFocus() {
        return false;
    }
}
