package app.salepage;

import com.torlanix.product.AbsDataDroidProductActivity;

import io.reactivex.functions.BiFunction;

import java.util.ArrayList;

/**
 * Stateless singleton that attaches the selling quantities to the product data and passes the same object
 * on.
 */
public final class ProductLoadCombiner implements BiFunction {
   public static final ProductLoadCombiner instance = new ProductLoadCombiner();

   private ProductLoadCombiner() {
   }

   @Override
   public final Object apply( Object productData,  Object stringList) throws Exception {
      AbsDataDroidProductActivity.ProductData data = (AbsDataDroidProductActivity.ProductData)productData;
      ArrayList titles = (ArrayList)stringList;
      AbsDataDroidProductActivity.applyStockQty(data, titles);
      return data;
   }
}
