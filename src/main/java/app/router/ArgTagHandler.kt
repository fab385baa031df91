/*
 * Handles one child tag of a route entry being parsed from XML, choosing the action by the tag
 * name of the parser given at construction. "args" and "nyinterceptor" go to the parser's own
 * methods, and "parentargs" fills the default arguments of the entry's parent route info.
 */
package app.router

import android.content.res.Resources
import android.util.AttributeSet
import app.router.init.RouteTargetType
import com.torlanix.nineyirouter.ParentRouteTransInfo
import com.torlanix.nineyirouter.routeargs.RouteArgument
import org.xmlpull.v1.XmlPullParser

internal class ArgTagHandler(
    val inflater: RouteXmlParser,
    private val parser: XmlPullParser,
    val entry: RouteStored,
    val resources: Resources,
    val attributes: AttributeSet,
    val xmlResId: Int,
    private val parentKey: String?,
    private val parentPath: String
) : (XmlPullParser) -> Unit {

    override fun invoke(p1: XmlPullParser) {
        // Any other tag name has no effect.
        when (parser.name) {
            "args" -> {
                inflater.parseArgument(
                    entry,
                    resources,
                    attributes,
                    parser,
                    xmlResId
                )
            }
            "parentargs" -> {
                // Fails with IllegalArgumentException when no parent key exists. This check runs
                // before the route type is checked, so non-fragment routes fail too.
                val parentKeyNonNull = requireNotNull(parentKey) {
                    "parentargs should be used with attr\"parent\" in $parentPath"
                }
                // Kept as a lambda so the argument is inflated only for fragment routes.
                val createArg: () -> RouteArgument = {
                    inflater.inflateArgument(entry, resources, attributes, xmlResId)
                }
                // Parent arguments only apply to fragment routes
                if (entry.type == RouteTargetType.FRAGMENT) {
                    // Reuses parent info from an earlier parentargs tag, so several tags add to
                    // one defaultArgs set instead of replacing it.
                    val parentInfo = entry.parentInfo ?: ParentRouteTransInfo(parentKeyNonNull)
                    createArg().putValue(parentInfo.defaultArgs, null)
                    entry.parentInfo = parentInfo
                }
            }
            "nyinterceptor" -> {
                inflater.parseInterceptor(
                    entry,
                    resources,
                    attributes,
                    parser,
                    xmlResId
                )
            }
        }
    }

}
