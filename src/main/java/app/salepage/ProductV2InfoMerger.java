/*
 * First stage of product loading: pairs ProductData with a fetched SalePageV2Info and keeps the
 * product only if the v2 request succeeded.
 */
package app.salepage;

import com.torlanix.data.model.salepagev2info.SalePageV2Info;
import com.torlanix.product.AbsDataDroidProductActivity;

import app.api.ApiReturnCode;

import io.reactivex.functions.BiFunction;

public class ProductV2InfoMerger implements BiFunction {
   public final AbsDataDroidProductActivity activity;

   public ProductV2InfoMerger(AbsDataDroidProductActivity activity) {
      this.activity = activity;
   }

   @Override
   public Object apply(Object o, Object o1) throws Exception {
      AbsDataDroidProductActivity.ProductData product = (AbsDataDroidProductActivity.ProductData)o;
      SalePageV2Info info = (SalePageV2Info)o1;
      boolean isSuccess;
      // The return code name must equal "API0001"; a null code throws NullPointerException.
      if (info.getReturnCode().equals(ApiReturnCode.API0001.name())) {
         isSuccess = true;
      } else {
         isSuccess = false;
      }

      AbsDataDroidProductActivity.ProductData result;
      if (isSuccess) {
         // The incoming ProductData is changed in place and returned, not copied.
         product.salePageV2Info = info;
         result = product;
      } else {
         // The shared EMPTY value tells ProductLoadFlow, through an identity check, to skip its
         // follow-up requests.
         result = AbsDataDroidProductActivity.ProductData.EMPTY;
      }

      return result;
   }
}
