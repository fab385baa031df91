/*
 * Receives the back-in-stock SKU list for a product page, stores the SKU ids on the page, and
 * refreshes its bottom button once sale page data is there.
 */
package app.salepage;

import com.torlanix.data.model.salepagev2info.SalePageWrapper;
import com.torlanix.graphql.api.backinstock.Android_getBackInStockQuery;
import com.torlanix.product.AbsDataDroidProductActivity;
import com.torlanix.product.ProductPageActivity;

import app.menu.types.ProductStatus;
import app.rx.BaseObserver;

import java.util.ArrayList;
import java.util.List;

public class BackInStockObserver extends BaseObserver {
    public final AbsDataDroidProductActivity activity;

    public BackInStockObserver(AbsDataDroidProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        List list = (List)o;
        ArrayList<String> skuIds = new ArrayList<>();
        for (Android_getBackInStockQuery.SkuList sku : (List<Android_getBackInStockQuery.SkuList>)list) {
            skuIds.add(sku.getId());
        }
        // The activity must be a ProductPageActivity; any other subclass throws ClassCastException
        // here.
        ProductPageActivity pageActivity = (ProductPageActivity)this.activity;
        pageActivity.skuIdList = skuIds;
        SalePageWrapper wrapper = pageActivity.salePageWrapper;
        if (wrapper != null) {
            // When the wrapper is not loaded yet, only the ids are stored. valueOf throws
            // IllegalArgumentException if the status text matches no ProductStatus constant name.
            pageActivity.updateBottomButtonState(ProductStatus.valueOf(wrapper.getStatusDef()));
        }
    }
}
