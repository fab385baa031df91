/*
 * Mutable set of product-list query options: sort order, shop category, price bounds, pay and
 * shipping types, score threshold, location and selected tags. Price bounds are kept as the user's
 * raw strings and converted to base-currency doubles only when minPrice or maxPrice is read. Each
 * read builds a fresh LanguageConfig from the application context. Precise search defaults to
 * AppConfig.isProductFilterEnable.
 */
package app.search.filter

import app.config.AppConfig
import app.settings.locale.LanguageConfig
import app.core.base.provider.application.ApplicationProvider
import app.core.base.util.locale.getCurrentCurrencyRate
import app.util.locale.LocaleUtils.isTorraRioSameAsBaseDefault as isDefaultCurrency
import app.cache.SearchOrderType
import com.torlanix.productfilter.data.SelectedItemTag
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * This class stores the query options of the product list
 */
data class QueryOptions(
    var order: SearchOrderType? = null,
    var shopCategoryId: Int? = null,
    var originalMinPrice: String? = null,
    var originalMaxPrice: String? = null,
    val payType: HashSet<String> = hashSetOf(),
    val shippingType: HashSet<String> = hashSetOf(),
    var scoreThreshold: Double? = null,
    var isResearch: Boolean? = null,
    var isPreciseSearch: Boolean = AppConfig.isProductFilterEnable,
    var locationId: Int? = null,
    var selectedTags: List<SelectedItemTag> = emptyList()
    ) {

    /**
     * The currency settings are read on every access, so the result follows a currency change. The
     * quotient keeps the dividend's scale, so with a rate of 3, "10" becomes 10.0 / 3, which
     * rounds HALF_EVEN to 3.3.
     */
    val minPrice: Double?
        get() = originalMinPrice?.let {
            val languageConfig = LanguageConfig(ApplicationProvider.getInstance().providerAppContext)
            // a price in a non-default currency is divided by the current currency rate
            if (!languageConfig.isDefaultCurrency() && it.isNotEmpty()) {
                // Double.valueOf throws NumberFormatException on non-numeric text in this branch,
                // while the else branch yields null.
                BigDecimal.valueOf(java.lang.Double.valueOf(it))
                    .divide(languageConfig.getCurrentCurrencyRate(), RoundingMode.HALF_EVEN)
                    .toDouble()
            } else {
                // Default currency or empty input is parsed without conversion, and non-numeric
                // text gives null.
                it.toDoubleOrNull()
            }
        }

    /**
     * Same conversion as minPrice, applied to originalMaxPrice.
     */
    val maxPrice: Double?
        get() = originalMaxPrice?.let {
            val languageConfig = LanguageConfig(ApplicationProvider.getInstance().providerAppContext)
            // a price in a non-default currency is divided by the current currency rate
            if (!languageConfig.isDefaultCurrency() && it.isNotEmpty()) {
                BigDecimal.valueOf(java.lang.Double.valueOf(it))
                    .divide(languageConfig.getCurrentCurrencyRate(), RoundingMode.HALF_EVEN)
                    .toDouble()
            } else {
                it.toDoubleOrNull()
            }
        }

    /**
     * Joined with comma-space in the HashSet's iteration order, not insertion order.
     */
    fun joinPayTypes(): String {
        return payType.joinToString()
    }

    fun joinShippingTypes(): String {
        return shippingType.joinToString()
    }
}
