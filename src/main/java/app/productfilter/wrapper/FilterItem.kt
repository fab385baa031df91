/*
 * Sealed set of rows in the filter list, each subclass passing a fixed type code from 0 to 3;
 * expanded on the base class is a separate flag from ProductTagGroup's isExpanded.
 */
package app.productfilter.wrapper

import app.productfilter.model.FilterTag
import java.math.BigDecimal

sealed class FilterItem(val type: Int, @JvmField var expanded: Boolean = false) {
    data class ProductTagGroup(
        val groupId: String,
        val title: String,
        val tags: List<FilterTag>,
        val areMoreTags: Boolean,
        var isExpanded: Boolean = false,
        var collapseHeight: Int = -1,
    ) : FilterItem(0)

    data class OtherTagGroup(
        val title: String,
        val optionType: String,
        val tags: List<FilterTag>
    ) : FilterItem(1)

    data class PriceRange(
        val priceLowerBound: BigDecimal,
        val priceUpperBound: BigDecimal,
        var priceLowerBoundInput: String,
        var priceUpperBoundInput: String,
    ) : FilterItem(2)

    /**
     * A plain class, so two separators are equal only when they are the same instance.
     */
    class SeparatorItem : FilterItem(3)
}
