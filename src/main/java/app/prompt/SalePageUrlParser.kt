/*
 * Parses query parameters of a list web address into the order, service and filter objects the
 * list screens use. Each function parses the string again with Uri.parse. Absent parameters give
 * null or empty values rather than errors.
 */
package app.prompt

import android.net.Uri
import app.cache.SalePageOrderType
import app.px.service.ServiceType
import com.torlanix.productfilter.data.SelectedItemTag
import com.torlanix.utils.SalePageProductFilterArgument
import java.util.regex.Pattern

/**
 * Reads the list settings of a shop web address of a sale page list (category or newest list):
 * "order", "serviceType", and the filter parameters "tags", "minPrice", "maxPrice", "payType" and
 * "shippingType", the same parameters the search result page reads.
 */
object SalePageUrlParser {

    /** "name::value" tags, e.g. "color::red". */
    private val TAG_REGEX = Pattern.compile("(\\w+)::(\\w+)")

    /** The order named by "order" (matched ignoring case), or null. */
    @JvmStatic
    fun parseOrderType(url: String): SalePageOrderType? =
        SalePageOrderType.getByOrderType(Uri.parse(url).getQueryParameter("order")) as SalePageOrderType?

    /** The service named by "serviceType" (matched ignoring case), or null. */
    @JvmStatic
    fun parseServiceType(url: String): ServiceType? {
        // An absent parameter returns null before any lookup. Matching compares each constant's
        // value ignoring case, so "home" matches Home and an unknown word gives null.
        val value = Uri.parse(url).getQueryParameter("serviceType") ?: return null
        return ServiceType.values().firstOrNull { it.value.equals(value, ignoreCase = true) }
    }

    /** The filter of the list; parameters that are absent are empty. */
    @JvmStatic
    fun parseFilterArgument(url: String): SalePageProductFilterArgument {
        val uri = Uri.parse(url)
        // Tags are comma separated, and find() takes the first name::value pair in each piece. So
        // "color::red,bad,size::x-l" gives color/red and size/x and drops "bad", because \w stops
        // at the hyphen. An absent parameter splits into one empty piece that matches nothing,
        // giving an empty list.
        val tags = uri.getQueryParameter("tags").orEmpty()
            .split(",")
            .mapNotNull { tag ->
                val matcher = TAG_REGEX.matcher(tag)
                if (matcher.find()) SelectedItemTag(matcher.group(1)!!, matcher.group(2)!!) else null
            }
        // The price, pay and shipping values pass through as raw strings, empty when absent; no
        // number parsing happens here.
        return SalePageProductFilterArgument(
            tags,
            uri.getQueryParameter("minPrice").orEmpty(),
            uri.getQueryParameter("maxPrice").orEmpty(),
            uri.getQueryParameter("payType").orEmpty(),
            uri.getQueryParameter("shippingType").orEmpty(),
        )
    }
}
