/*
 * Combines a static sale page wrapper with its real-time data into one wrapper, with EMPTY
 * sentinels marking missing parts.
 */
package app.promotion.salepage;

import com.torlanix.data.model.salepage.SalePageRealTimeData;
import com.torlanix.data.model.salepagev2info.SalePageWrapper;

import io.reactivex.functions.BiFunction;

public class SalePageMerger implements BiFunction<SalePageWrapper, SalePageRealTimeData, SalePageWrapper> {

    public SalePageMerger(SalePageLoader salePageLoader) {
    }

    @Override
    public SalePageWrapper apply(SalePageWrapper salePageWrapper, SalePageRealTimeData salePageRealTimeData) throws Exception {
        // Result rules: an EMPTY page gives EMPTY whatever the real-time data is. EMPTY real-time
        // data returns the input wrapper unchanged. Otherwise a new wrapper is built from the page
        // info and the real-time data.
        SalePageWrapper wrapper = SalePageWrapper.EMPTY;
        if (salePageWrapper == SalePageWrapper.EMPTY) {
            // Empty Data
        } else {
            if (salePageRealTimeData == SalePageRealTimeData.EMPTY) {
                wrapper = salePageWrapper;
            } else {
                // The second and fourth constructor arguments are fixed at null and 0 here, so
                // nothing in those positions is carried over from the input wrapper.
                wrapper = new SalePageWrapper(salePageWrapper.getSalePageInfo(), null, salePageRealTimeData, 0);
            }
        }
        return wrapper;
    }
}
