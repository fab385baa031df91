package app.shoppingcart.callback;

import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.module.shoppingcart.ui.AbsShoppingCartDataFragment;

import app.base.rx.BaseObserver;
import i.a.a.a.callback.ResultCallback;
import core.log.ErrorReporter;

/**
 * Forwards the raw ReturnCode to the callback (onComplete) and reports errors before calling its
 * no-argument method (onStart). The fragment argument is unused.
 */
public class ReturnCodeObserver extends BaseObserver {

    public final ResultCallback callback;

    public ReturnCodeObserver(AbsShoppingCartDataFragment fragment, ResultCallback callback) {
        this.callback = callback;
    }

    @Override public void onNext(Object data) {
        if (callback != null) {
            callback.onComplete((ReturnCode) data);
        }
    }

    @Override public void onError(Throwable t) {
        ErrorReporter.report(t);
        if (callback != null) {
            callback.onStart();
        }
    }
}
