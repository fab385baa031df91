/*
 * Route module whose routes come only from the routing_shopping XML resource; the app argument is
 * ignored.
 */
package app;

import com.torlanix.NyApp;
import com.torlanix.shop.s039996.R;

import app.router.RouteModule;

public class ShoppingRoutingConfig extends RouteModule {
    public ShoppingRoutingConfig(NyApp app) { }

    @Override
    public int getXmlResId() {
        return R.xml.routing_shopping;
    }
}
