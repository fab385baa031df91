/*
 * Receives wrappers from a stream and sends each one to a SalePageEmptyCallback, splitting the
 * EMPTY sentinel from real pages.
 */
package app.promotion.salepage;

import com.torlanix.data.model.salepagev2info.SalePageWrapper;

import app.util.rx.BaseObserver;

public class SalePageWrapperObserver extends BaseObserver {
    public final SalePageLoader.SalePageEmptyCallback callback;

    public SalePageWrapperObserver(SalePageLoader salePageLoader,
                                   SalePageLoader.SalePageEmptyCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void onNext(Object o) {
        SalePageWrapper salePageWrapper = (SalePageWrapper) o;
        // Identity comparison: only the shared EMPTY instance counts as empty, so any other
        // wrapper goes to onSuccess.
        if (salePageWrapper == SalePageWrapper.EMPTY) {
            callback.onEmpty();
        } else {
            callback.onSuccess(salePageWrapper);
        }
    }
}
