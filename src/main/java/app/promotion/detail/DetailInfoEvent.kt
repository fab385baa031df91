/*
 * Pairs a promotion's detail data with its derived type; either may be null.
 */
package app.promotion.detail

import app.promotion.dialog.PromotionType
import com.torlanix.data.model.promotion.v3.PromotionEngineDetailData

data class DetailInfoEvent(
    val type: PromotionType?,
    val data: PromotionEngineDetailData?,
)
