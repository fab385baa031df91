/*
 * Observer that calls the success callback once, when the stream completes, rather than once per
 * item. Each emitted item is cast to String, so a non-String item throws inside onNext. A null
 * callback makes completion a no-op.
 */
package app.shoppingcart.callback;

import com.torlanix.module.shoppingcart.ui.AbsShoppingCartDataFragment;

import app.base.rx.BaseObserver;
import i.a.a.a.callback.SuccessCallback;

public class CompletionObserver extends BaseObserver {

    public final SuccessCallback callback;

    public CompletionObserver(AbsShoppingCartDataFragment fragment, SuccessCallback callback) {
        this.callback = callback;
    }

    @Override public void onNext(Object data) {
        String result = (String) data;
    }

    @Override public void onComplete() {
        onSuccess();
    }

    private void onSuccess() {
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
