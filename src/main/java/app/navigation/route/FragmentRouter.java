/*
 * Performs one fragment transaction described by public mutable fields: the caller fills in
 * container, fragment, tag, arguments, animations and a BackStackMode, then calls navigate with a
 * FragmentActivity. navigate hands the arguments to the target fragment, sets custom animations,
 * changes the back stack according to the mode and commits. build can be called first so the
 * fragment is sure to hold a non-null arguments Bundle, and it returns the same router for
 * chaining.
 */
package app.navigation.route;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.torlanix.shop.s039996.R;
import app.core.navi.host.router.ActionRouter;

/**
 * Calling this will navigate to the target fragment
 */
public class FragmentRouter implements ActionRouter {
    /**
     * Sentinel compared by resource id. Custom animations are set only if at least one of the four
     * fields differs from it, and by default enterAnim does.
     */
    public static final int noAnim = R.anim.none_anim;
    public String fragmentTag = null;
    public String backStackName = null;
    public int containerId;
    public Fragment fragment;
    public Bundle arguments;
    public int enterAnim = R.anim.enter_right;
    public int exitAnim = noAnim;
    public int popEnterAnim = noAnim;
    public int popExitAnim = noAnim;
    public boolean interrupting = false;
    public BackStackMode backStackMode = BackStackMode.PopStackAndReplace;

    @Override
    public void navigate(@Nullable Context context) {
        // A null Context, or any Context that is not a FragmentActivity, makes navigate do
        // nothing.
        if (context instanceof FragmentActivity) {
            FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            if (arguments != null) {
                // Without a tag, the arguments go to the fragment about to be shown. With a tag,
                // they go to a fragment already registered under it, and are dropped if none is
                // found.
                if (fragmentTag == null && fragment != null) {
                    fragment.setArguments(arguments);
                } else {
                    Fragment targetFragment = fm.findFragmentByTag(fragmentTag);
                    if (targetFragment != null) {
                        targetFragment.setArguments(arguments);
                    }
                }
            }
            if (enterAnim != noAnim || exitAnim != noAnim || popEnterAnim != noAnim || popExitAnim != noAnim) {
                transaction.setCustomAnimations(enterAnim, exitAnim, popEnterAnim, popExitAnim);
            }
            switch (backStackMode) {
                case AddStack:
                    transaction.addToBackStack(backStackName);
                    transaction.replace(containerId, fragment, fragmentTag);
                    break;
                case PopStack:
                    // Pops right away, outside the transaction, which then commits with nothing in
                    // it.
                    fm.popBackStackImmediate(backStackName, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    break;
                case PopStackAndReplace:
                    // The pop is synchronous, so the stack is already empty when the replace below
                    // is committed.
                    fm.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    transaction.replace(containerId, fragment, fragmentTag);
                    break;
                default:
                    transaction.replace(containerId, fragment, fragmentTag);
                    break;
            }
            // Allows a commit after the activity has saved its state; such a change can be lost if
            // that state is later restored.
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public boolean isInterrupting() {
        return interrupting;
    }

    public FragmentRouter build() {
        if (fragment == null) {
            return this;
        }
        // This local shadows the field, which build leaves untouched. Existing fragment arguments
        // are kept, and a Bundle is created only when none is present.
        Bundle arguments = fragment.getArguments();
        if (arguments == null) {
            arguments = new Bundle();
        }
        fragment.setArguments(arguments);
        return this;
    }

    /** Replaces the container's fragment and leaves the back stack as it is. */
    public void setReplaceMode() {
        backStackMode = BackStackMode.Replace;
    }

    public enum BackStackMode {
        /**
         * Replace to fragment, leaving the BackStack as it is
         */
        Replace,

        /**
         * Add current fragment to BackStack, then replace to fragment
         */
        AddStack,

        /**
         * Pop BackStack up to and including the entry named by backStackName
         */
        PopStack,

        /**
         * Pop all fragment from BackStack, than replace to fragment
         */
        PopStackAndReplace
    }
}
