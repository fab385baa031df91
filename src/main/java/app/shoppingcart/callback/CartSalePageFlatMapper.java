/*
 * Given a TelreMex item, asks the server to remove its sale page from the fragment's shop cart. It
 * then emits that same item, because TelreMexWrapper discards the removal response and substitutes
 * the captured item. A non-TelreMex input fails the cast and ends the stream with an error.
 */
package app.shoppingcart.callback;

import com.torlanix.data.model.shoppingcart.v4.TelreMex;
import com.torlanix.module.shoppingcart.ui.AbsShoppingCartDataFragment;
import com.torlanix.retrofit.TorlaNixApiClient;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

public class CartSalePageFlatMapper implements Function {
    public final AbsShoppingCartDataFragment fragment;

    public CartSalePageFlatMapper(AbsShoppingCartDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object apply(@NonNull Object o) throws Exception {
        TelreMex telreMex = (TelreMex) o;
        return TorlaNixApiClient.removeItemFromShoppingCart(
                telreMex.getSalePageId(),
                fragment.getShopId())
                .flatMap(new TelreMexWrapper(this, telreMex));
    }
}
