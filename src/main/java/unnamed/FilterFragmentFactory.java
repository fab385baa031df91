/*
 * No-argument function object that builds a new filter fragment on each invoke. Branch 0 yields a
 * ProductFilterFragment and branch 1 a SearchFilterCategoryFragment. The two shared instances hold
 * only their final selector, so one instance can serve many callers.
 */
package unnamed;

import com.torlanix.productfilter.ProductFilterFragment;
import com.torlanix.search.result.filter.SearchFilterCategoryFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FilterFragmentFactory extends Lambda implements Function0 {
   public static final FilterFragmentFactory PRODUCT_FILTER_FACTORY = new FilterFragmentFactory(0);
   public static final FilterFragmentFactory SEARCH_CATEGORY_FACTORY = new FilterFragmentFactory(1);
   public final int branch;

   public FilterFragmentFactory(int branch) {
      // The arity passed to Lambda is 0, matching the parameterless invoke of Function0.
      super(0);
      this.branch = branch;
   }

   @Override
   public final Object invoke() {
      int branch = this.branch;
      if (branch != 0) {
         if (branch != 1) {
            throw null;
         }

         return new SearchFilterCategoryFragment();
      } else {
         return new ProductFilterFragment();
      }
   }
}
