/*
 * init must run before getRouteModule, because the route module is built only in init and reading
 * it first throws UninitializedPropertyAccessException.
 */
package i.a.a.b

import android.app.Application
import app.ShoppingRoutingConfig
import app.core.base.module.order.OrderModule
import app.router.RouteModule
import com.torlanix.NyApp

/**
 * The order module (loaded by NyApp by class name): its routes are the shopping cart and
 * checkout screens of routing_shopping.xml.
 */
class b : OrderModule {

    private lateinit var routeModule: RouteModule

    override fun init(application: Application) {
        // The cast fails unless the application is the app's own Application subclass.
        routeModule = ShoppingRoutingConfig(application as NyApp)
    }

    override fun getRouteModule(): RouteModule = routeModule
}
