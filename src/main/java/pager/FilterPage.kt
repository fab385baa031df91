/*
 * Each constant is a function value, and invoking it builds a new fragment every time, so a page's
 * fragment is never shared between calls. Callers can use a constant wherever a () -> Fragment is
 * expected.
 */
package pager

import androidx.fragment.app.Fragment
import com.torlanix.productfilter.ProductFilterFragment
import com.torlanix.search.result.filter.SearchFilterCategoryFragment

/**
 * The pages of the search filter sheet, each building its own fragment.
 */
enum class FilterPage : () -> Fragment {
    CONDITION {
        override fun invoke(): Fragment = ProductFilterFragment()
    },
    CATEGORY {
        override fun invoke(): Fragment = SearchFilterCategoryFragment()
    }
}
