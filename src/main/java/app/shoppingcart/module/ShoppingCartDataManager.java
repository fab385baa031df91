/*
 * Keeps the shopper's current cart in memory and fetches it through the cart repository.
 * requestCart either reparses stored JSON or fetches a fresh cart, while update(Calculate) posts
 * the cart with the choices made since; both replies pass through setCart, which alone replaces
 * the cart and its JSON and marks the state Current. The setters in between write choices into the
 * parsed cart or into fields sent with the next calculation.
 */
package app.shoppingcart.module;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.torlanix.data.model.shoppingcart.v4.CheckoutType;
import com.torlanix.data.model.shoppingcart.v4.DeliveryType;
import com.torlanix.data.model.shoppingcart.v4.DisplayShippingType;
import com.torlanix.data.model.shoppingcart.v4.PromoCodeInfo;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ApiClientManager;
import app.config.AppConfig;
import app.core.base.data.cart.IShoppingCartDataManager;
import app.preferences.PreviewPagePrefs;
import app.preferences.PromoCodePrefs;
import app.repository.ShoppingCartRepository;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;

/**
 * The shopper's cart while the cart screens are open: the last cart the server sent (and its
 * JSON), and the choices made on it. Requests replace the cart when the server answers; a failed
 * request keeps the cart as it was.
 */
public class ShoppingCartDataManager implements IShoppingCartDataManager {
    private final Gson gson = new Gson();
    private final CompositeDisposable requests = new CompositeDisposable();
    private Completable calculation = Completable.complete();

    /**
     * The parsed cart and its source text change together in setCart; setShoppingCartJson alone
     * can make the text run ahead of the cart.
     */
    private ShoppingCartV4 shoppingCart;
    private String shoppingCartJson;
    /**
     * Outdated until a reply parses; update sets it back before sending, while requestCart leaves
     * the old value during its fetch.
     */
    private CartState cartState = CartState.Outdated;
    private CartRequestType currentUserInteraction;
    private int selectedPayTypeIndex = -1;
    private long selectedDisplayPayTypeId;
    /**
     * Shipping row position mapped to delivery type id text and chosen flag; Gson sends the
     * integer keys as text, e.g. position 0 with id 7 chosen goes out as key "0" holding "7":
     * true.
     */
    private final Map<Integer, HashMap<String, Boolean>> selectedDeliveryTypes = new HashMap<>();

    @Override
    public void requestCart(CartRequestType type) {
        currentUserInteraction = type;
        if (type == CartRequestType.FromJson) {
            if (shoppingCartJson != null) {
                setCart(shoppingCartJson);
            }
            return;
        }
        Context context = ApiClientManager.appContext;
        PromoCodePrefs promoCodePrefs = new PromoCodePrefs(context);
        // Sends the app version, build type, current preview type and the stored promo code with
        // its pool group, all read at call time; a failed fetch marks the state Outdated but keeps
        // the old cart.
        requests.add(ShoppingCartRepository.instance.getShoppingCart(
                        AppConfig.INSTANCE.getVersion(),
                        AppConfig.INSTANCE.getBuildType(),
                        PreviewPagePrefs.Companion.getInstance(context).getCurrentPreviewType(),
                        promoCodePrefs.getPromoCode(),
                        promoCodePrefs.getPromoCodePoolGroupId())
                .subscribe(this::setCart, error -> cartState = CartState.Outdated));
    }

    @Override
    public void update(UpdateType type) {
        // Any other update type, or no cart to send yet, is ignored.
        if (type != UpdateType.Calculate || shoppingCart == null) {
            return;
        }
        currentUserInteraction = null;
        JsonObject request = new JsonObject();
        request.addProperty("shopId", AppConfig.INSTANCE.getShopId());
        request.addProperty("selectedPayTypeIndex", selectedPayTypeIndex);
        request.addProperty("displayPayTypeId", selectedDisplayPayTypeId);
        request.add("selectedDeliveryTypes", gson.toJsonTree(selectedDeliveryTypes));
        request.add("shoppingCart", gson.toJsonTree(shoppingCart));
        // Marked stale before sending, so readers know the cart on hand predates the reply; only a
        // parsed reply makes it Current again.
        cartState = CartState.Outdated;
        // cache shares one upstream subscription between awaitCalculation's waiters and the
        // subscriber below.
        Flowable<String> reply = ShoppingCartRepository.instance.calculateShoppingCart(request.toString()).cache();
        // Completes when the reply ends, and an error completes it too; it does not tell whether
        // the cart changed.
        calculation = reply.ignoreElements().onErrorComplete();
        requests.add(reply.subscribe(this::setCart, error -> cartState = CartState.Outdated));
    }

    @Override
    public Completable awaitCalculation() {
        return calculation;
    }

    @Override
    public CartRequestType getCurrentUserInteraction() {
        return currentUserInteraction;
    }

    @Override
    public CartState getCartState() {
        return cartState;
    }

    @Override
    public ShoppingCartV4 getCachedCart() {
        return shoppingCart;
    }

    @Override
    public ShoppingCartV4 getShoppingCart() {
        return shoppingCart;
    }

    /**
     * Marks the chosen delivery types of one shipping row in the cart as well, so a recalculation
     * sends them.
     */
    @Override
    public void updateSelectedDeliveryTypes(int shippingPosition, HashMap<String, Boolean> selection) {
        // A copy is stored, so later changes to the caller's map are not sent; it is kept even
        // when the cart has no such row.
        selectedDeliveryTypes.put(shippingPosition, new HashMap<>(selection));
        DisplayShippingType shippingType = shippingTypeAt(shippingPosition);
        if (shippingType == null || shippingType.getDeliveryTypeList() == null) {
            return;
        }
        for (DeliveryType deliveryType : shippingType.getDeliveryTypeList()) {
            // Ids are matched as text, and a delivery type without an id, or whose id is missing
            // from the map, keeps its flag; e.g. a map of 7 true over ids 7 and 8 selects 7 and
            // leaves 8.
            Boolean selected = deliveryType.getId() != null ? selection.get(String.valueOf(deliveryType.getId())) : null;
            if (selected != null) {
                deliveryType.setIsSelected(selected);
            }
        }
    }

    @Override
    public void setSelectedPayType(int payTypeIndex, long displayPayTypeId) {
        selectedPayTypeIndex = payTypeIndex;
        selectedDisplayPayTypeId = displayPayTypeId;
    }

    /** Kept in the cart as well, so a recalculation sends it. */
    @Override
    public void setPromoCode(String promoCode, String poolGroupId) {
        if (shoppingCart != null && shoppingCart.getShoppingCartData() != null) {
            // Replaces any earlier promo info with just the code and pool group; without a cart
            // the code is dropped, and requestCart reads the code from preferences instead.
            shoppingCart.getShoppingCartData().setPromoCodeInfo(new PromoCodeInfo(promoCode, poolGroupId, null, null, null, null));
        }
    }

    /**
     * Changes only the parsed cart: with no cart the id is dropped, and the next cart from setCart
     * replaces it.
     */
    @Override
    public void setCouponId(long couponSlaveId) {
        if (shoppingCart != null && shoppingCart.getShoppingCartData() != null) {
            shoppingCart.getShoppingCartData().setSelectedECouponSlaveId(couponSlaveId);
        }
    }

    /** The cart has one points offer: it is used when any entry is checked. */
    @Override
    public void setCouponPoints(HashMap<Long, Boolean> couponPoints) {
        if (shoppingCart != null && shoppingCart.getShoppingCartData() != null
                && shoppingCart.getShoppingCartData().getLoyaltyPoint() != null) {
            // Keys are ignored; e.g. entries false and true give true, and an empty map gives
            // false.
            shoppingCart.getShoppingCartData().getLoyaltyPoint().IsUsing = couponPoints.containsValue(Boolean.TRUE);
        }
    }

    @Override
    public void setCouponCodeId(long couponSlaveId) {
        if (shoppingCart != null && shoppingCart.getShoppingCartData() != null) {
            // Stored as the cart's shipping e-coupon, a different field from the one setCouponId
            // sets.
            shoppingCart.getShoppingCartData().setSelectedShippingECouponSlaveId(couponSlaveId);
        }
    }

    @Override
    public void setShoppingCartJson(String json) {
        // Text only, not parsed; it takes effect on the next FromJson request, and any later
        // parsed reply overwrites it.
        shoppingCartJson = json;
    }

    private DisplayShippingType shippingTypeAt(int position) {
        if (shoppingCart == null || shoppingCart.getShoppingCartData() == null) {
            return null;
        }
        CheckoutType checkoutType = shoppingCart.getShoppingCartData().getCheckoutType();
        List<DisplayShippingType> list = checkoutType != null ? checkoutType.getDisplayShippingTypeList() : null;
        // Null when the cart, its data, checkout type or list is missing, or the position is out
        // of range, e.g. position 2 of a two-item list.
        return list != null && position >= 0 && position < list.size() ? list.get(position) : null;
    }

    private void setCart(String json) {
        ShoppingCartV4 cart = gson.fromJson(json, ShoppingCartV4.class);
        // A null parse leaves cart, text and state untouched, so the old cart stays in use.
        if (cart != null) {
            shoppingCartJson = json;
            shoppingCart = cart;
            cartState = CartState.Current;
        }
    }
}
