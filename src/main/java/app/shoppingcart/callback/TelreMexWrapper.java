/*
 * RxJava Function that ignores its input and returns a one-item Flowable of the TelreMex captured
 * at construction. CartSalePageFlatMapper uses it to replace the removal response with the removed
 * item.
 */
package app.shoppingcart.callback;

import com.torlanix.data.model.shoppingcart.v4.TelreMex;

import io.reactivex.Flowable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

public class TelreMexWrapper implements Function {
    public final TelreMex telreMex;

    public TelreMexWrapper(CartSalePageFlatMapper cartSalePageFlatMapper, TelreMex telreMex) {
        this.telreMex = telreMex;
    }

    @Override
    public Object apply(@NonNull Object o) throws Exception {
        return Flowable.just(telreMex);
    }
}
