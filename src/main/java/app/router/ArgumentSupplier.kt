/*
 * Builds a RouteArgument on demand from the XML attributes its ArgTagHandler holds, reading them
 * through the NyRouteArgs styleable and the parent's inflater, then recycling the TypedArray once
 * the argument is read.
 */
package app.router

import com.torlanix.nineyirouter.routeargs.RouteArgument

internal class ArgumentSupplier(private val parent: ArgTagHandler) : () -> RouteArgument {

    override fun invoke(): RouteArgument {
        val xmlInflater = parent.inflater
        val route = parent.entry
        val res = parent.resources
        val attr = parent.attributes
        val xmlResId = parent.xmlResId

        return res.obtainAttributes(attr, R.styleable.NyRouteArgs).let { array ->
            xmlInflater.readArgument(route, array, res, xmlResId)
                .also { array.recycle() }
        }

    }
}
