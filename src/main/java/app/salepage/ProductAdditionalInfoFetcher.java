/*
 * Rx mapping step that takes loaded ProductData, fetches the sale page data for the shop and key,
 * and merges the related works and nununi info into that ProductData through ProductInfoMerger. It
 * is the ProductData counterpart of IxroRixFetcher.
 */
package app.salepage;

import com.torlanix.product.AbsDataDroidProductActivity;

import app.config.AppConfig;
import app.config.CmsConfig;

import io.reactivex.functions.Function;

public class ProductAdditionalInfoFetcher implements Function {

   public final AbsDataDroidProductActivity activity;
   public final int shopId;
   public final String key;

   public ProductAdditionalInfoFetcher(AbsDataDroidProductActivity activity, int shopId, String key) {
      this.activity = activity;
      this.shopId = shopId;
      this.key = key;
   }

   @Override
   public Object apply( Object o) throws Exception {
      AbsDataDroidProductActivity.ProductData product = (AbsDataDroidProductActivity.ProductData)o;
      // Assumes the activity's repository is a SalePageRepository; any other type throws
      // ClassCastException.
      SalePageRepository repository = (SalePageRepository) this.activity.salePageRepository;
      int shopId = this.shopId;
      String key = this.key;
      // Region support and CMS flags are read on every apply call, so a later configuration change
      // affects the next request.
      boolean regionSupported = AppConfig.instance.getRegionInfo().isRegionSupported();
      boolean cmsEnabled = CmsConfig.getInstance().isEnabled();
      return repository.fetchSalePageData(shopId, key, regionSupported, cmsEnabled)
              .map(new ProductInfoMerger(this, product));
   }
}
