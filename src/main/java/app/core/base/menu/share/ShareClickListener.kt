/*
 * An abstract class over app.main.navi.share.listener.ShareClickListener, plus a function of the
 * same name that wraps a block into a listener.
 */
package app.core.base.menu.share

/**
 * Receives taps on the share action view. Subclass it and override [onShareClick], or build one
 * from a block with the [ShareClickListener] function.
 */
abstract class ShareClickListener : app.main.navi.share.listener.ShareClickListener

/** A listener that runs [onShare] on every share tap. */
fun ShareClickListener(onShare: () -> Unit): ShareClickListener = object : ShareClickListener() {
    override fun onShareClick() {
        onShare()
    }
}
