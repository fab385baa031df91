/*
 * Handles the ReturnCode from a sale page API call and reports it to a SalePageLoadCallback,
 * together with the wrapper captured at construction.
 */
package app.promotion.salepage;

import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.salepagev2info.SalePageWrapper;

import app.api.ApiReturnCode;
import app.util.rx.BaseObserver;

public class SalePageInfoObserver extends BaseObserver {
    public final SalePageWrapper wrapper;
    public final SalePageLoader.SalePageLoadCallback callback;

    public SalePageInfoObserver(SalePageLoader salePageLoader,
                                SalePageLoader.SalePageLoadCallback callback,
                                SalePageWrapper wrapper) {
        super();
        this.callback = callback;
        this.wrapper = wrapper;
    }

    @Override
    public void onNext(Object o) {
        ReturnCode returnCode = (ReturnCode) o;
        if (null != returnCode) {
            // Only return code API5101 counts as success and passes the stored wrapper on. Any
            // other code sends the server's Message to onFailure.
            if (returnCode.ReturnCode.equals(ApiReturnCode.API5101.name())) {
                callback.onSuccess(wrapper);
            } else {
                callback.onFailure(returnCode.Message);
            }
        } else {
            callback.onFailure(returnCode.Message);
        }
        // This runs after either outcome, so the callback gets onApiError with the same ReturnCode
        // in addition to onSuccess or onFailure.
        callback.onApiError(returnCode);
    }
}
