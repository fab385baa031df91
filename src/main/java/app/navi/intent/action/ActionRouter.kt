/*
 * Implementers supply isSkippable and handleLink, while navigate is already implemented: it calls
 * handleLink only for a non-null context, so navigating with null does nothing.
 */
package app.navi.intent.action

import android.content.Context

/**
 * A link handler that opens its link from the given context; a skippable one may be left out.
 * As a resolved navigation target, navigating opens the link.
 */
interface ActionRouter : app.navi.target.action.ActionRouter {
    val isSkippable: Boolean

    fun handleLink(context: Context)

    override fun navigate(context: Context?) {
        if (context != null) {
            handleLink(context)
        }
    }
}
