/*
 * Callback that receives a SalePageWrapper once a sale page has loaded.
 */
package app.salepage;

import com.torlanix.data.model.salepagev2info.SalePageWrapper;

public interface SalePageWrapperCallback {
   void onSalePageLoaded(SalePageWrapper wrapper);
}
