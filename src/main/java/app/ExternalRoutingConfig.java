/*
 * Route module built from the routing_base XML resource plus resolvers for links that leave the
 * app: external browser, third-party and phone call URLs. The app argument is not used.
 */
package app;

import com.torlanix.NyApp;
import com.torlanix.base.utils.router.external.ExternalBrowserUrlDeterminer;
import com.torlanix.base.utils.router.external.PhoneCallUrlDeterminer;
import com.torlanix.base.utils.router.external.ThirdPartyUrlDeterminer;
import com.torlanix.shop.s039996.R;

import app.router.RouteModule;
import app.router.route.RouteResolver;

import java.util.ArrayList;
import java.util.List;

public class ExternalRoutingConfig extends RouteModule {

    public ExternalRoutingConfig(NyApp app) { }

    @Override
    public int getXmlResId() {
        return R.xml.routing_base;
    }

    @Override
    public List<RouteResolver<?>> getProviders() {
        // A new list is returned on each call, with the resolvers in this fixed order.
        final List<RouteResolver<?>> providers = new ArrayList<>();
        providers.add(new ExternalBrowserUrlDeterminer());
        providers.add(new ThirdPartyUrlDeterminer());
        providers.add(new PhoneCallUrlDeterminer());
        //Add more external route providers if needed.
        return providers;
    }
}
