/*
 * Pairs each emitted page with the tag id of the group given at construction; ZipResultMapper
 * casts every zipped result back to such a pair.
 */
package promotion.detail.presenter

import com.torlanix.data.model.promotion.v3.PromotionEngineGroup
import com.torlanix.data.model.promotion.v3.PromotionEngineTelreMex
import io.reactivex.functions.Function

/** Tags the first page of a group's sale pages with the group's tag id, for ZipResultMapper. */
class PromoteSalePageMapper(private val group: PromotionEngineGroup) :
    Function<PromotionEngineTelreMex, Pair<String, PromotionEngineTelreMex>> {
    override fun apply(page: PromotionEngineTelreMex) = group.tagId to page
}
