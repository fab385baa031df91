/*
 * Turns a raw sale page response into a wrapper, or into the EMPTY sentinel when the response is
 * not a success.
 */
package app.promotion.salepage;

import com.torlanix.data.model.salepagev2info.SalePageV2Info;
import com.torlanix.data.model.salepagev2info.SalePageWrapper;

import io.reactivex.functions.Function;

import app.api.ApiReturnCode;

public class SalePageWrapMapper implements Function<SalePageV2Info, SalePageWrapper> {

    public SalePageWrapMapper(SalePageLoader salePageLoader) {
    }

    @Override
    public SalePageWrapper apply(SalePageV2Info salePageV2Info) throws Exception {
        // Only return code API0001 is wrapped. Calling equals on the constant first means a null
        // return code also maps to EMPTY.
        return ApiReturnCode.API0001.name().equals(salePageV2Info.getReturnCode()) ? new SalePageWrapper(salePageV2Info) : SalePageWrapper.EMPTY;
    }
}
