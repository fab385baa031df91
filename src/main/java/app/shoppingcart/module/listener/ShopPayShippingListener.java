/*
 * Single callback for the shop's pay and shipping display data, so it can be written as a lambda.
 */
package app.shoppingcart.module.listener;

import com.torlanix.data.model.shoppingcart.v4.ShopPayShippingData;

/**
 * Receives the shop's pay and shipping display settings; empty settings when they could not be
 * loaded.
 */
public interface ShopPayShippingListener {
    void onShopPayShippingLoaded(ShopPayShippingData data);
}
