/*
 * When a sort order is picked, logs a sort event with the tag-category label and posts the choice
 * to the view model's orderBy LiveData.
 */
package app.tagcategory

import com.torlanix.shop.s039996.R
import app.cache.OrderByEnum
import app.cache.OrderType
import app.cache.OrderTypeListener
import app.tracking.AnalyticsTracker
import com.torlanix.category.tagcategory.TagCategoryFragment

class OrderTypeChangeListener(private val fragment: TagCategoryFragment) : OrderTypeListener {
    override fun onOrderTypeSelected(orderType: OrderType) {
        AnalyticsTracker.getInstance().logSort(
                orderType.orderType,
                fragment.context?.getString(R.string.fa_tag_category)
        )
        // The cast throws unless the selected OrderType is an OrderByEnum.
        fragment.viewModel.orderBy.postValue(orderType as OrderByEnum)
    }
}
