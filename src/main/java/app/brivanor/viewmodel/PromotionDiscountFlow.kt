/*
 * Wraps a flow of promotion discounts as a flow of the view model's settings state, and emits that
 * state once for each upstream item.
 */
package app.brivanor.viewmodel

import app.api.ApiReturnCode
import app.api.AppConfigFlags
import app.util3.CommonHelpers
import com.torlanix.data.model.promotion.discount.PromotionDiscount
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PromotionDiscountFlow(
    private val promotionDiscount: Flow<PromotionDiscount>,
    private val viewModel: BrivaNorViewModel
) :
    Flow<BrivaNorState> {

    /**
     * Nothing upstream runs until a downstream collector calls collect.
     */
    override suspend fun collect(collector: FlowCollector<BrivaNorState>) {
        promotionDiscount.collect {
            // Only items that have data and an API0001 return code are stored and saved. Other
            // items leave the earlier promotion in place but still emit.
            if (it.data != null) {
                if (ApiReturnCode.API0001.toString() == it.returnCode) {
                    viewModel.settingsState.crmMemberPromotion = it
                    CommonHelpers.putStringPreference(
                        viewModel.dataSaver,
                        "com.torlanix.brivanor.v2.memberzonedatasaver.crmmemberpromotion",
                        AppConfigFlags.JsonConverter.toJson(it)
                    )
                }
            }
            collector.emit(viewModel.settingsState)
        }
    }
}
