package app.main.router.nav.args

import app.router.AppRouter
import app.router.RoutingIds
import com.torlanix.nineyirouter.RouteMeta

/** The route of the login page. */
fun loginRoute(): RouteMeta = AppRouter.Lookup.findStringRoute(RoutingIds.routingLoginMainActivity)
