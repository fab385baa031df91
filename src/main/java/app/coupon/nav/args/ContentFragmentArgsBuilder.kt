/*
 * Holds the content fragment's six arguments; when applied to a RouteInfo, it registers a bundler
 * that reads them back into a Bundle.
 */
package app.coupon.nav.args

import app.router.RouteInfo

class ContentFragmentArgsBuilder(
    val targetName: String,
    val extraHtml: String?,
    val extraUrl: String?,
    val isOpenFromCart: Boolean,
    val isModifyTitle: Boolean,
    val shouldLoadHomeBtn: Boolean,
) : (RouteInfo) -> Unit {
    override fun invoke(route: RouteInfo) {
        route.setRouteArgsProvider(ContentFragmentArgsBundler(this))
    }
}
