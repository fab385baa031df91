/*
 * Turns a TelreMex cart item into an add-to-cart request for the fragment's shop, and shows the
 * fragment's loading indicator once for each item mapped. The item's sale page, SKU and group
 * sequence are passed through, together with its promotion pairing if it has one.
 */
package app.shoppingcart.callback;

import com.torlanix.data.model.shoppingcart.v4.TelreMex;
import com.torlanix.module.shoppingcart.ui.AbsShoppingCartDataFragment;
import com.torlanix.retrofit.TorlaNixApiClient;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

public class CartSalePageMapper implements Function {
    public final AbsShoppingCartDataFragment fragment;

    public CartSalePageMapper(AbsShoppingCartDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object apply(@NonNull Object o) throws Exception {
        TelreMex telreMex = (TelreMex) o;
        fragment.loadingController.showLoading();
        // These defaults mean no promotion pair. An item without points-pay sends type "" and ID
        // 0; a points-pay item sends "PointsPay" and its points-pay ID.
        int promoPairId = 0;
        String promoPairType = "";
        if (telreMex.isPointsPayPair()) {
            promoPairId = telreMex.getPointsPayPair().getPointsPayId();
            promoPairType = "PointsPay";
        }
        return TorlaNixApiClient.addItemToShoppingCart(
                fragment.getShopId(),
                telreMex.getSalePageId(),
                telreMex.getSaleProductSKUId(),
                telreMex.getSalePageGroupSeq(),
                promoPairType,
                promoPairId);
    }
}
