/*
 * Lets a child view hand a layout change to an ancestor that animates it;
 * findAnimateLayoutChangeParent finds that ancestor.
 */
package app.ui.animation

import android.view.ViewGroup

/** A view that animates a change of its layout between two view groups. */
interface TransitionRunner {
    fun animateLayoutChange(layoutChange: () -> Unit, endGroup: ViewGroup?, beginGroup: ViewGroup?)
}
