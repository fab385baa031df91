/*
 * Observer that calls the success callback once for each emitted item, after casting the item to
 * String. Unlike CompletionObserver, it reacts to onNext, so a stream of three items causes three
 * calls.
 */
package app.shoppingcart.callback;

import com.torlanix.module.shoppingcart.ui.AbsShoppingCartDataFragment;

import app.base.rx.BaseObserver;
import i.a.a.a.callback.SuccessCallback;

public class SuccessObserver extends BaseObserver {

    public final SuccessCallback callback;

    public SuccessObserver(AbsShoppingCartDataFragment fragment, SuccessCallback callback) {
        this.callback = callback;
    }

    @Override public void onNext(Object data) {
        String result = (String) data;
        onSuccess();
    }

    private void onSuccess() {
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
