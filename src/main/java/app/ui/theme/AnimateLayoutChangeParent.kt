/*
 * Walks up the view's parent chain to the root and returns the first parent that can animate a
 * layout change.
 */
package app.ui.theme

import android.view.View
import app.ui.animation.TransitionRunner

/**
 * The nearest parent that animates layout changes, or null when no parent does (a view not yet
 * attached, or a list outside the bottom sheet).
 */
fun View.findAnimateLayoutChangeParent(): TransitionRunner? {
    var parent = parent
    while (parent != null) {
        if (parent is TransitionRunner) return parent
        parent = parent.parent
    }
    return null
}
