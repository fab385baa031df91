package app.main.base.views.animation

import android.view.View
import app.ui.animation.TransitionRunner

/**
 * The nearest parent that animates layout changes (the bottom sheet holding a filter list).
 * The filter lists are only shown inside such a parent, so none being found is an error.
 */
fun View.findAnimateLayoutChangeParent(): TransitionRunner {
    var parent = parent
    while (parent != null) {
        if (parent is TransitionRunner) return parent
        parent = parent.parent
    }
    throw IllegalStateException("No TransitionRunner parent for $this")
}
