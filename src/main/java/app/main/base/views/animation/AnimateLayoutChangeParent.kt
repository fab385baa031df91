/*
 * Wraps a view in a runner that looks up its animating parent again on every layout change and
 * hands the change to it. When there is no such parent, the change runs directly.
 */
package app.main.base.views.animation

import android.view.View
import android.view.ViewGroup
import app.ui.animation.TransitionRunner
import app.ui.theme.findAnimateLayoutChangeParent as findRunnerParent

/**
 * The nearest parent that animates layout changes (the bottom sheet holding a filter list), looked up
 * at each change: a filter page's view is placed in its pager only after onViewCreated. While the view
 * has no such parent, the change is made at once, without animation.
 */
fun View.findAnimateLayoutChangeParent(): TransitionRunner = ParentTransitionRunner(this)

/**
 * Holds only the view and caches no parent, so a view moved into a new parent later is still
 * found.
 */
private class ParentTransitionRunner(private val view: View) : TransitionRunner {
    override fun animateLayoutChange(layoutChange: () -> Unit, endGroup: ViewGroup?, beginGroup: ViewGroup?) {
        val parent = view.findRunnerParent()
        if (parent != null) {
            // endGroup and beginGroup are passed on unchanged.
            parent.animateLayoutChange(layoutChange, endGroup, beginGroup)
        } else {
            layoutChange()
        }
    }
}
