/*
 * Describes a resolved route target and sends it through the router engine. Only the constructor
 * properties are parceled, so context, builder and flags are not carried in the parcel. Callers
 * fill args through configure or putArgs, then call start, navigate or dispatch, and all three end
 * in routeWithInterceptors.
 */
package com.torlanix.nineyirouter

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import app.core.router.NyRouterEngine
import app.router.RouteEventListener
import app.router.RouteInfo
import app.router.argument.NavArgs
import app.router.init.RouteTargetType
import com.torlanix.nineyirouter.exception.InitException
import com.torlanix.nineyirouter.routeargs.RouteArgument
import kotlinx.parcelize.Parcelize
import java.lang.reflect.Modifier

@Parcelize
data class RouteMeta internal constructor(
    val type: RouteTargetType,
    val name: String,
    @IdRes val id: Int,
    val args: Bundle,
    val destInterceptors: List<String>,
    val argsRequired: List<RouteArgument>,
    val parentTransInfo: ParentRouteTransInfo?,
) : Parcelable {

    /**
     * Interceptors read this, so it must be assigned before they run or access throws.
     */
    lateinit var context: Context
    internal val builder = RouteInfo()

    var flags: Int? = null

    fun start(context: Context) {
        dispatch(context)
    }

    /**
     * Every failure is printed and swallowed, including the uninitialized-engine exception thrown
     * just below, so callers never get an error back.
     */
    fun dispatch(context: Context?, listener: RouteEventListener? = null) {
        try {
            val router = if (NyRouterEngine.initialized) {
                NyRouterEngine.getInstance()
            } else {
                throw InitException("NyRouterCore::Init::Invoke init(context) first!")
            }
            router.routeWithInterceptors(context, this, listener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Navigates to this route; a null context falls back to the application context. */
    fun navigate(context: Context?, listener: RouteEventListener? = null) {
        dispatch(context, listener)
    }

    /**
     * Loaded by name on each read; throws if name is not a loadable class.
     */
    val targetClass: Class<*>
        get() = Class.forName(name)

    fun isUnknown(): Boolean {
        return type == RouteTargetType.UNKNOWN
    }

    /**
     * The builder persists across calls, so each configure copies its routeArgs into args again.
     */
    fun configure(block: RouteInfo.() -> Unit): RouteMeta {
        builder.block()
        builder.routeArgs?.let {
            args.putAll(it)
        }
        return this
    }

    /** Puts each property of a destination's NavArgs into args under its own name (the key its fromBundle reads). */
    fun putArgs(navArgs: NavArgs): RouteMeta {
        navArgs.javaClass.declaredFields.filterNot { Modifier.isStatic(it.modifiers) }.forEach {
            it.isAccessible = true
            args.putAll(bundleOf(it.name to it.get(navArgs)))
        }
        return this
    }
}
