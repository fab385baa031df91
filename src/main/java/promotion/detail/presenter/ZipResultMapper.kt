/*
 * Casts each zipped result to a Pair, so every source must emit PromoteSalePageMapper pairs or
 * apply throws ClassCastException. A repeated tag id keeps its first position but holds the later
 * page.
 */
package promotion.detail.presenter

import com.torlanix.data.model.promotion.v3.PromotionEngineTelreMex
import io.reactivex.functions.Function

/** The zipped first pages of all groups as one map by tag id, in the groups' order. */
class ZipResultMapper : Function<Array<Any>, HashMap<String, PromotionEngineTelreMex>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(results: Array<Any>): HashMap<String, PromotionEngineTelreMex> =
        results.associateTo(LinkedHashMap()) { it as Pair<String, PromotionEngineTelreMex> }
}
