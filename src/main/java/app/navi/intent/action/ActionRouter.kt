package app.navi.intent.action

import android.content.Context

/**
 * A link handler that opens its link from the given context; a skippable one may be left out.
 */
interface ActionRouter {
    val isSkippable: Boolean

    fun handleLink(context: Context)
}
