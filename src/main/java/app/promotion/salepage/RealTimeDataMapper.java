/*
 * Turns a loaded sale page wrapper into a stream of its real-time data. The EMPTY sentinel maps
 * straight to the EMPTY real-time sentinel. Any other page triggers a real-time data request by
 * sale page id, passed through a shared helper with a descriptive label string.
 */
package app.promotion.salepage;

import com.torlanix.base.api.TorlaNixApiClientV2;
import com.torlanix.data.model.salepage.SalePageRealTimeData;
import com.torlanix.data.model.salepagev2info.SalePageWrapper;
import com.torlanix.retrofit.apiservice.WebApiService;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import app.util3.CommonHelpers;

/**
 * Because it returns a Flowable per input, this fits flatMap-style chaining after a stream of
 * SalePageWrapper values.
 */
public class RealTimeDataMapper implements Function<SalePageWrapper, Flowable<SalePageRealTimeData>> {

    public RealTimeDataMapper(SalePageLoader salePageLoader) {
    }

    @Override
    public Flowable apply(SalePageWrapper salePageWrapper) throws Exception {

        Flowable flowable;
        // Identity comparison with the sentinel: only the shared EMPTY instance skips the request,
        // and nothing is sent over the network for it.
        if (salePageWrapper == SalePageWrapper.EMPTY) {
            flowable = Flowable.just(SalePageRealTimeData.EMPTY);
        } else {
            int salePageId = salePageWrapper.getSalePageId();
            // The API service is read from a static field on the client when the call runs, not
            // when the object is built.
            WebApiService webApiService = TorlaNixApiClientV2.webApiService;
            flowable = CommonHelpers.applyFlowableTransformChecked(webApiService.getSalePageRealTimeData(salePageId), "webApiService.getSalePag\u2026ils.schedulersHandling())");
        }
        return flowable;
    }
}
