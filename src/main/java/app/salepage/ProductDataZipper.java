/*
 * Zip function that joins the four sale page requests started by ProductLoadFlow, namely
 * additional info, real-time data, category titles and hot list, into one new ProductData.
 */
package app.salepage;

import com.torlanix.data.model.salepage.SalePageHotList;
import com.torlanix.data.model.salepage.SalePageRealTimeData;
import com.torlanix.data.model.salepagev2info.SalePageAdditionalInfo;
import com.torlanix.product.AbsDataDroidProductActivity;

import app.api.ApiReturnCode;

import io.reactivex.functions.Function4;

import java.util.ArrayList;

public class ProductDataZipper implements Function4 {

   public final ProductLoadFlow parent;
   public final AbsDataDroidProductActivity.ProductData product;

   public ProductDataZipper(ProductLoadFlow parent, AbsDataDroidProductActivity.ProductData product) {
      this.parent = parent;
      this.product = product;
   }

   @Override
   public Object apply(Object o, Object o1, Object o2, Object o3) throws Exception {
      SalePageAdditionalInfo info = (SalePageAdditionalInfo)o;
      SalePageRealTimeData data = (SalePageRealTimeData)o1;
      ArrayList titleList = (ArrayList)o2;
      SalePageHotList hotList = (SalePageHotList)o3;
      AbsDataDroidProductActivity.ProductData result = new AbsDataDroidProductActivity.ProductData();
      result.salePageV2Info = this.product.salePageV2Info;
      boolean isSuccess;
      // Only the additional info's return code is checked; its name must equal "API0001" to count
      // as a success, and a null code throws NullPointerException.
      if (info.getReturnCode().equals(ApiReturnCode.API0001.name())) {
         isSuccess = true;
      } else {
         isSuccess = false;
      }

      if (isSuccess) {
         result.additionalInfo = info;
         result.realTimeData = data;
         // Titles are extracted with the parent flow's activity from the raw category list.
         result.stringList = AbsDataDroidProductActivity.extractTitles(this.parent.activity, titleList);
         result.hotList = hotList;
      } else {
         // Any other code drops the other three results and returns the shared EMPTY value, which
         // later stages compare by identity.
         result = AbsDataDroidProductActivity.ProductData.EMPTY;
      }

      return result;
   }
}
