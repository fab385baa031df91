/*
 * Holds the sale page loading state (a disposable container and the current wrapper) and declares
 * the two callback interfaces that the observers in this package report to.
 */
package app.promotion.salepage;

import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.salepagev2info.SalePageWrapper;

import app.util.rx.CompositeDisposableHelper;

public class SalePageLoader {
    public CompositeDisposableHelper disposables = new CompositeDisposableHelper();

    public SalePageWrapper salePageWrapper;

    /**
     * SalePageInfoObserver calls onSuccess or onFailure, then onApiError, for each result.
     */
    public interface SalePageLoadCallback {

        void onSuccess(SalePageWrapper wrapper);

        void onFailure(String message);

        void onApiError(ReturnCode returnCode);
    }

    /**
     * SalePageWrapperObserver calls exactly one of these two for each emitted wrapper.
     */
    public interface SalePageEmptyCallback {

        void onSuccess(SalePageWrapper wrapper);

        void onEmpty();
    }
}
