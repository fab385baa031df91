/*
 * Second stage of product loading: maps ProductData that already has v2 info to a Flowable for
 * four parallel requests, zipped by ProductDataZipper into a full ProductData.
 */
package app.salepage;

import com.torlanix.product.AbsDataDroidProductActivity;
import com.torlanix.retrofit.TorlaNixApiClient;

import app.util3.CommonHelpers;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

public class ProductLoadFlow implements Function {

   public final AbsDataDroidProductActivity activity;
   public final int shopId;

   public ProductLoadFlow(AbsDataDroidProductActivity activity, int shopId) {
      this.activity = activity;
      this.shopId = shopId;
   }

   @Override
   public Object apply( Object o) throws Exception {
      AbsDataDroidProductActivity.ProductData product = (AbsDataDroidProductActivity.ProductData)o;
      AbsDataDroidProductActivity.ProductData empty = AbsDataDroidProductActivity.ProductData.EMPTY;
      Flowable result;
      // Identity check against the shared EMPTY value: a failed earlier stage passes EMPTY through
      // unchanged and starts no requests.
      if (product == empty) {
         result = Flowable.just(empty);
      } else {
         int id = product.salePageV2Info.getData().getId();
         int categoryId = product.salePageV2Info.getData().getCategoryId();
         int shopId = this.shopId;
         Flowable additionalInfo = CommonHelpers.applyFlowableTransform(
                 TorlaNixApiClient.instance.conventionalService.getSalePageAdditionalInfo(shopId, id));
         Flowable realTimeData = CommonHelpers.applyFlowableTransform(
                 TorlaNixApiClient.instance.meRedesignService.getSalePageRealTimeData(id));
         // The CMS key is built from the category, so category 12 gives
         // "SpItemAd_ShopCategory_12".
         Flowable categoryData = TorlaNixApiClient.getShopCmsDataCategoryDataList(this.shopId, "SpItemAd_ShopCategory_" + categoryId);
         // zip emits only after all four sources have emitted, and an error from any one of them
         // fails the whole result.
         result = Flowable.zip(additionalInfo, realTimeData, categoryData,
                 CommonHelpers.applyFlowableTransform(
                         TorlaNixApiClient.instance.conventionalService.getSalePageHotListByShopCategoryId(categoryId, "c", id)),
                 new ProductDataZipper(this, product));
      }

      return result;
   }
}
