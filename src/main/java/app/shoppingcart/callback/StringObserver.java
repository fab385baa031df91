/*
 * Works like StringCallbackObserver, but for StringListener: each emitted item is cast to String
 * and passed to onMessage when a listener is set.
 */
package app.shoppingcart.callback;

import com.torlanix.module.shoppingcart.ui.AbsShoppingCartDataFragment;

import app.base.rx.BaseObserver;
import i.a.a.a.callback.StringListener;

public class StringObserver extends BaseObserver {

    public final StringListener callback;

    public StringObserver(AbsShoppingCartDataFragment fragment, StringListener listener) {
        callback = listener;
    }

    @Override public void onNext(Object data) {
        String message = (String) data;
        if (callback != null) {
            callback.onMessage(message);
        }
    }
}
