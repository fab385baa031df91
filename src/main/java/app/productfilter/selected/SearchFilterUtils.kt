/*
 * Builds the payment and shipping filter rows from the available type lists. A type is kept only
 * if its typeDef contains a known PaymentType value or ShippingProfileType name. Each kept type
 * becomes a tag, marked selected when a chosen id contains its typeDef. An empty result yields no
 * row at all.
 */
package app.productfilter.selected

import android.content.Context
import com.torlanix.shop.s039996.R
import app.menu.types.PaymentType
import app.productfilter.model.FilterTag
import app.productfilter.wrapper.FilterItem
import app.search.filter.SearchTypeItem
import app.shipping.ShippingProfileType

/**
 * Uses substring matching, so a selected "AB" matches typeDef "A". A null typeDef never matches.
 */
fun containsSelectedType(
    selectedTypes: HashSet<String>,
    typeForeSearch: SearchTypeItem,
): Boolean {
    return typeForeSearch.typeDef?.let {
        selectedTypes.any { selected -> selected.contains(it) }
    } == true
}

/**
 * Keeps an item when its typeDef contains the value of any PaymentType. Items with a null typeDef
 * are dropped.
 */
fun filterPaymentTypes(
    payments: List<SearchTypeItem>,
): List<SearchTypeItem> {
    return payments.filter { typeForSearch ->
        PaymentType.values().any { typeDef ->
            typeForSearch.typeDef?.contains(typeDef.value) == true
        }
    }
}

/**
 * A null typeDef or typeDesc becomes an empty id or name. The function returns null rather than an
 * empty group when no payment type survives filtering.
 */
fun buildPaymentFilter(
    context: Context,
    payTypeList: List<SearchTypeItem>,
    selectedPayType: HashSet<String>,
): FilterItem.OtherTagGroup? {
    return filterPaymentTypes(payTypeList)
        .map {
            FilterTag(
                tagId = it.typeDef.orEmpty(),
                tagName = it.typeDesc.orEmpty(),
                isSelected = containsSelectedType(selectedPayType, it),
            )
        }.takeIf { tags ->
            tags.isNotEmpty()
        }?.let {
            FilterItem.OtherTagGroup(
                title = context.getString(R.string.search_filter_pay_type),
                optionType = SearchFilterType.Payment.value,
                tags = it,
            )
        }
}

/**
 * Works like filterPaymentTypes, but matches ShippingProfileType enum names instead of a value
 * property.
 */
fun filterShippingTypes(
    shippingTypes: List<SearchTypeItem>,
): List<SearchTypeItem> {
    return shippingTypes.filter { typeForSearch ->
        ShippingProfileType.values().any { typeDef ->
            typeForSearch.typeDef?.contains(typeDef.name) == true
        }
    }
}

/**
 * Mirrors buildPaymentFilter with the shipping title and the Shipping option type, which
 * countSelected uses to route the selected ids into the shipping set.
 */
fun buildShippingFilter(
    context: Context,
    shippingTypeList: List<SearchTypeItem>,
    selectedShippingType: HashSet<String>,
): FilterItem.OtherTagGroup? {
    return filterShippingTypes(shippingTypeList)
        .map {
            FilterTag(
                tagId = it.typeDef.orEmpty(),
                tagName = it.typeDesc.orEmpty(),
                isSelected = containsSelectedType(selectedShippingType, it),
            )
        }.takeIf { tags ->
            tags.isNotEmpty()
        }?.let {
            FilterItem.OtherTagGroup(
                title = context.getString(R.string.search_filter_shipping_type),
                optionType = SearchFilterType.Shipping.value,
                tags = it,
            )
        }
}
