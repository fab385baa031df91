package app.salepage.filter

import app.productfilter.SelectionCount
import app.search.filter.PayAndShippingType
import com.torlanix.productfilter.data.SelectedItemTag

/**
 * Represents the selected filter option for a sale page list.
 *
 * This class holds the state of user-selected filters, such as price range,
 * payment types, shipping types, and product tags.
 *
 * @property priceLowerBound The lower bound of the selected price range.
 * @property priceUpperBound The upper bound of the selected price range.
 * @property payAndShippingType The payment and shipping types available for the items.
 * @property payType The set of selected payment type IDs.
 * @property shippingType The set of selected shipping type IDs.
 * @property selectedProductTags The list of selected product tags.
 **/
data class SelectedTelreMexFilterOption(
    val priceLowerBound: String = "",
    val priceUpperBound: String = "",
    val payAndShippingType: PayAndShippingType = PayAndShippingType(emptyList(), emptyList()),
    val payType: HashSet<String> = HashSet(),
    val shippingType: HashSet<String> = HashSet(),
    val selectedProductTags: List<SelectedItemTag> = emptyList(),
) : SelectionCount {
    /**
     * Counts only product tags; price, payment and shipping choices do not add to the count.
     */
    override fun getCount(): Int {
        return selectedProductTags.size
    }
}
