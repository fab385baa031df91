/*
 * Function that captures one args object and, when invoked with a RouteInfo, passes both to
 * ContentFragmentHolderActivity.applyRouteArguments. The same captured arguments are applied to
 * every route it receives, and any other argument type throws ClassCastException.
 */
package app;

import com.torlanix.ContentFragmentHolderActivity;

import app.router.RouteInfo;
import app.coupon.nav.args.ContentFragmentHolderActivityArgs;

import kotlin.jvm.functions.Function1;

public final class ContentOpenWithAction implements Function1 {
    public final ContentFragmentHolderActivityArgs action;

    public ContentOpenWithAction(ContentFragmentHolderActivityArgs action) {
        this.action = action;
    }

    @Override
    public final Object invoke(Object object) {
        ContentFragmentHolderActivity.applyRouteArguments(action, (RouteInfo) object);
        return null;
    }
}
