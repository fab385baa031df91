/*
 * Final subscriber of the sale page load. It accepts two result shapes, ProductData or
 * SalePageDataHolder, turns either into a SalePageWrapper plus its lists, and passes them to the
 * activity; errors become a title message.
 */
package app.salepage;

import com.torlanix.data.model.salepagev2info.SalePageWrapper;
import com.torlanix.product.AbsDataDroidProductActivity;

import app.rx.BaseObserver;
import app.util2.AppLogger;

public class ProductObserver extends BaseObserver {
    public final AbsDataDroidProductActivity activity;

    public ProductObserver(AbsDataDroidProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError( Throwable e) {
        // The exception is recorded first, then its message is shown in place of the title.
        AppLogger.getInstance().recordException(e);
        this.activity.showSalePageTitle(e.getMessage());
    }

    @Override
    public void onNext( Object t) {
        // The legacy load path (loadSalePageData) emits ProductData; EMPTY (no v2 info) is a failed load.
        if (t instanceof AbsDataDroidProductActivity.ProductData) {
            AbsDataDroidProductActivity.ProductData data = (AbsDataDroidProductActivity.ProductData) t;
            if (data.salePageV2Info == null) {
                // The repository must be a SalePageRepository; "01" selects the error message that
                // is shown.
                this.activity.showSalePageTitle(((SalePageRepository) this.activity.salePageRepository).buildErrorMessage("01"));
                return;
            }
            this.activity.showSalePageData(new SalePageWrapper(data.salePageV2Info, data.additionalInfo,
                    data.realTimeData, data.stockQty), data.stringList, data.hotList, data.ixroRixItems, data.nununiData);
            return;
        }
        // Anything that is not ProductData must be a SalePageDataHolder, or the cast throws
        // ClassCastException.
        SalePageDataHolder holder = (SalePageDataHolder)t;
        SalePageWrapper wrapper = new SalePageWrapper(holder.salePageV2Info,
                holder.salePageAdditionalInfo,
                holder.salePageRealTimeData,
                holder.stockQty.intValue());
        this.activity.showSalePageData(wrapper,
                holder.layoutTemplateDataList,
                holder.salePageHotList,
                holder.ixroRixRelatedWorks,
                holder.nununiInfo);
    }
}
