package app.router

import android.os.Bundle
import app.router.init.RouteTargetType
import com.torlanix.nineyirouter.ParentRouteTransInfo
import com.torlanix.nineyirouter.routeargs.RouteArgument

/**
 * Describes one declared route. As a data class, equals and copy cover only the constructor
 * fields, not parentInfo, arguments or pathArgs, which stay mutable.
 */
data class RouteStored(
    val type: RouteTargetType,
    val name: String,
    val id: Int,
    val flags: Int?,
    val enterAnim: Int = -1,
    val exitAnim: Int = -1,
    val defaultArgs: Bundle = Bundle(),
) {
    var parentInfo: ParentRouteTransInfo? = null
    val arguments = mutableListOf<RouteArgument>()
    val pathArgs = mutableListOf<String>()
}
