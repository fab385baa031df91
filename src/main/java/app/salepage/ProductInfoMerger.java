/*
 * Mapping step that writes the fetched related works and nununi info into the ProductData captured
 * by ProductAdditionalInfoFetcher.
 */
package app.salepage;

import com.torlanix.product.AbsDataDroidProductActivity;

import io.reactivex.functions.Function;

public class ProductInfoMerger implements Function {

   public final AbsDataDroidProductActivity.ProductData product;

   public ProductInfoMerger(ProductAdditionalInfoFetcher fetcher, AbsDataDroidProductActivity.ProductData product) {
      this.product = product;
   }

   @Override
   public Object apply( Object o) throws Exception {
      SalePageDataHolder holder = (SalePageDataHolder)o;
      this.product.ixroRixItems = holder.ixroRixRelatedWorks;
      this.product.nununiData = holder.nununiInfo;
      // Returns the same ProductData object it changed, not a copy.
      return this.product;
   }
}
