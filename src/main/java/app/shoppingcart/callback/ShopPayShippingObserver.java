/*
 * Observer that always gives the listener a ShopPayShippingData. On return code API0001, compared
 * without case, it passes the server's data. On any other code, or on a stream error, it passes an
 * instance built from two empty lists. The listener is cast to
 * ShoppingCartActivity.ShopPayShippingHandler, so it must be that type. A null listener turns
 * every event into a no-op.
 */
package app.shoppingcart.callback;

import com.torlanix.data.model.shoppingcart.v4.ShopPayShippingData;
import com.torlanix.data.model.shoppingcart.v4.ShopPayShippingReturnCode;
import com.torlanix.module.shoppingcart.ui.AbsShoppingCartDataActivity;
import com.torlanix.module.shoppingcart.ui.ShoppingCartActivity;

import app.base.rx.BaseObserver;
import app.shoppingcart.module.listener.ShopPayShippingListener;

import java.util.ArrayList;

public class ShopPayShippingObserver extends BaseObserver {

    public final AbsShoppingCartDataActivity activity;
    public final ShopPayShippingListener callback;

    public ShopPayShippingObserver(
            AbsShoppingCartDataActivity activity, ShopPayShippingListener callback
    ) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override public void onError(Throwable t) {
        if (callback != null) {
            ShopPayShippingData data = new ShopPayShippingData(new ArrayList<>(), new ArrayList<>());
            ((ShoppingCartActivity.ShopPayShippingHandler)callback).onShopPayShippingLoaded(data);
        }
    }

    @Override public void onNext(Object data) {
        ShopPayShippingReturnCode shopPayShippingReturnCode = (ShopPayShippingReturnCode) data;
        if (callback != null) {
            // The literal is the receiver of equalsIgnoreCase, so a null return code counts as
            // failure instead of throwing.
            if ("API0001".equalsIgnoreCase(shopPayShippingReturnCode.getReturnCode())) {
                ((ShoppingCartActivity.ShopPayShippingHandler)callback).onShopPayShippingLoaded(shopPayShippingReturnCode.getData());
            } else {
                ShopPayShippingData shopPayShippingData = new ShopPayShippingData(new ArrayList<>(), new ArrayList<>());
                ((ShoppingCartActivity.ShopPayShippingHandler)callback).onShopPayShippingLoaded(shopPayShippingData);
            }
        }

    }
}
