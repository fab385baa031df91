/*
 * Observer that casts each emitted item to String and passes it to the callback's onResult. A null
 * callback drops items, and a non-String item throws ClassCastException inside onNext.
 */
package app.shoppingcart.callback;

import com.torlanix.module.shoppingcart.ui.AbsShoppingCartDataFragment;

import app.base.rx.BaseObserver;
import i.a.a.a.callback.StringCallback;

public class StringCallbackObserver extends BaseObserver {

    public final StringCallback callback;

    public StringCallbackObserver(
            AbsShoppingCartDataFragment fragment, StringCallback callback) {
        this.callback = callback;
    }

    @Override public void onNext(Object data) {
        String result = (String) data;
        if(callback != null) {
            callback.onResult(result);
        }
    }
}
