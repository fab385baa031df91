/*
 * Handles a product tap from the tag-category list by logging a select-content event and then
 * opening that product's sale page from the fragment's activity.
 */
package app.tagcategory

import com.torlanix.shop.s039996.R
import app.prompt.CoroutineUtils
import app.tracking.AnalyticsTracker
import com.torlanix.category.tagcategory.TagCategoryFragment

class ProductClickListener(private val fragment: TagCategoryFragment) : TagCategoryAdapter.ProductClickCallback {
    override fun onProductClick(id: Int, salePageTitle: String, position: Int) {
        // Logs the product label, the id as text, the title and the tag-category label; either
        // label is null when the fragment has no context.
        AnalyticsTracker.getInstance().logSelectContent(
                fragment.context?.getString(R.string.fa_product),
                id.toString(),
                salePageTitle,
                fragment.context?.getString(R.string.fa_tag_category),
                null,
                null
        )
        CoroutineUtils.openNormalSalePage(fragment.activity, id)
    }
}
