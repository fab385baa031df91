/*
 * Base for handlers that attach to a Context, carrying extras.
 */
package app.router

import android.content.Context
import android.os.Bundle

abstract class RouteHandler {
    var extras = Bundle()

    abstract fun attach(context: Context)
}
