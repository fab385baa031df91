/*
 * Routers for two main tabs, each navigating through a request built by CoroutineUtils; the
 * top-level getters return the same singleton objects.
 */
package app.shop.ext

import android.content.Context
import app.prompt.CoroutineUtils

/** Opens the member zone page (the bottom navigation's member tab). */
object BrivaNorRouter {
    fun openBrivaNor(context: Context) = CoroutineUtils.brivaNorRequest().navigate(context)
}

/** Opens the list of traced (favourite) items (the bottom navigation's trace tab). */
object TraceRouter {
    fun openTraceList(context: Context) = CoroutineUtils.traceListRequest().navigate(context)
}

fun getBrivaNorRouter(): BrivaNorRouter = BrivaNorRouter

fun getTraceRouter(): TraceRouter = TraceRouter
