/*
 * A contract for the cart's state. requestCart and update start loads and recalculations; the
 * setters record the shopper's choices that a recalculation uses; getCartState, getCachedCart and
 * getShoppingCart read the results. awaitCalculation lets a caller wait on a running recalculation
 * as an RxJava Completable.
 */
package app.core.base.data.cart;

import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;

import java.util.HashMap;

import io.reactivex.Completable;

/**
 * Holds the shopper's cart for the cart screens: the last loaded cart, the choices made on it
 * (pay type, delivery types) and the requests that reload or recalculate it.
 */
public interface IShoppingCartDataManager {

    /**
     * FromJson relies on a cart JSON stored earlier through setShoppingCartJson.
     */
    enum CartRequestType {
        /** Load the cart from the server. */
        GetShoppingCart,
        /** Rebuild the cart from the last cart JSON received. */
        FromJson
    }

    enum UpdateType {
        /** Recalculate the cart with the current choices. */
        Calculate
    }

    /** The order is read by ordinal: the cached cart is current, or it must be rebuilt. */
    enum CartState {
        /**
         * Current has ordinal 0 and Outdated 1, so comparing ordinals ranks Outdated as the
         * greater.
         */
        Current,
        Outdated
    }

    /**
     * Takes a request type, so a single entry point covers both a server load and a rebuild from
     * saved JSON.
     */
    void requestCart(CartRequestType type);

    void update(UpdateType type);

    CartState getCartState();

    /** Completes once the recalculation in flight has answered (at once when none is). */
    Completable awaitCalculation();

    /** The last cart request asked of this manager; null after a recalculation. */
    CartRequestType getCurrentUserInteraction();

    ShoppingCartV4 getCachedCart();

    ShoppingCartV4 getShoppingCart();

    /** Delivery type ids (as integer strings) mapped to whether they are chosen, for one shipping row. */
    void updateSelectedDeliveryTypes(int shippingPosition, HashMap<String, Boolean> selectedDeliveryTypes);

    void setSelectedPayType(int payTypeIndex, long displayPayTypeId);

    /** The promo code the cart is calculated with. */
    void setPromoCode(String promoCode, String poolGroupId);

    /** The chosen e-coupon's slave id; 0 for none. */
    void setCouponId(long couponSlaveId);

    /** Whether the cart's points offers are used, by id. */
    void setCouponPoints(HashMap<Long, Boolean> couponPoints);

    /** The chosen free-shipping coupon's slave id; 0 for none. */
    void setCouponCodeId(long couponSlaveId);

    /** Keeps the raw JSON of the cart last loaded, for a later FromJson request. */
    void setShoppingCartJson(String json);
}
