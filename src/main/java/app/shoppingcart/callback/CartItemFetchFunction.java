/*
 * Wraps an add-to-cart request as an RxJava Function. The constructor captures the shop, sale
 * page, SKU, group sequence, promotion type and promotion pair ID. Each apply call issues
 * TorlaNixApiClient.addItemToShoppingCart with exactly those values, so the same item is added
 * every time the upstream emits.
 */
package app.shoppingcart.callback;

import com.torlanix.module.shoppingcart.ui.AbsShoppingCartDataFragment;
import com.torlanix.retrofit.TorlaNixApiClient;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

public class CartItemFetchFunction implements Function {
    public final int shopId;
    public final int salePageId;
    public final int skuId;
    public final int salePageGroupSeq;
    public final String type;
    public final int promoPairId;

    public CartItemFetchFunction(
            AbsShoppingCartDataFragment fragment, int shopId, int salePageId,
            int skuId, int salePageGroupSeq, String type, int promoPairId) {
        this.shopId = shopId;
        this.salePageId = salePageId;
        this.skuId = skuId;
        this.salePageGroupSeq = salePageGroupSeq;
        this.type = type;
        this.promoPairId = promoPairId;
    }

    // the input value is not used
    @Override
    public Object apply(@NonNull Object s) throws Exception {
        // The client's result is returned unchanged, so the enclosing chain decides how to flatten
        // or subscribe to it.
        return TorlaNixApiClient.addItemToShoppingCart(
                shopId, salePageId, skuId, salePageGroupSeq, type, promoPairId);
    }
}
