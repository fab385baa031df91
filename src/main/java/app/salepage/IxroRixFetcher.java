/*
 * Rx mapping step that takes an already loaded SalePageDataHolder, fetches sale page data for the
 * shop and key, and copies the related works and nununi info into the incoming holder. It passes
 * the holder to IxroRixMerger so the downstream stage gets that same holder.
 */
package app.salepage;

import com.torlanix.product.AbsDataDroidProductActivity;

import app.config.AppConfig;
import app.config.CmsConfig;

import io.reactivex.functions.Function;

public class IxroRixFetcher implements Function {
   public final AbsDataDroidProductActivity activity;
   public final int shopId;
   public final String key;

   public IxroRixFetcher(AbsDataDroidProductActivity activity, int shopId, String key) {
      this.activity = activity;
      this.shopId = shopId;
      this.key = key;
   }

   @Override
   public Object apply(Object o) throws Exception {
      SalePageDataHolder state = (SalePageDataHolder)o;
      // Assumes the activity's repository is a SalePageRepository; any other type throws
      // ClassCastException.
      SalePageRepository repository = (SalePageRepository) this.activity.salePageRepository;
      int shopId = this.shopId;
      String key = this.key;
      // Region support and CMS flags are read each time apply runs, not at construction, so they
      // reflect the current configuration.
      boolean regionSupported = AppConfig.instance.getRegionInfo().isRegionSupported();
      boolean cmsEnabled = CmsConfig.getInstance().isEnabled();
      // The map runs only after the fetch emits.
      return repository.fetchSalePageData(shopId, key, regionSupported, cmsEnabled)
              .map(new IxroRixMerger(this, state));
   }
}
