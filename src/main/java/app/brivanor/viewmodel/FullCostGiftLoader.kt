/*
 * Loads member settings as one sequential flow chain: VIP settings, display links, promotion
 * discounts, card mapping and caching, then balance and status lookups that end in gifts. Each
 * gift is cached in settings state, persisted as JSON and published through settingsLiveData. Any
 * failure in the chain or in collection ends the load, and it is reported only when showErrorCode
 * is true.
 */
package app.brivanor.viewmodel

import android.content.Context
import app.core.json.AppConfigFlags
import app.util3.CommonHelpers
import app.error.ErrorReporter
import com.torlanix.data.model.brivanor.FullCostGift
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapConcat

internal class FullCostGiftLoader(
    private val showErrorCode: Boolean,
    private val viewModel: BrivaNorViewModel,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching {
            val memberApiFlow = viewModel.getVipMemberSettings()
            // flatMapConcat finishes each inner flow before taking the next upstream value, so the
            // steps never overlap.
            val responseFlow = memberApiFlow.flatMapConcat(PromotionDisplayLinkCollector(viewModel)::invoke)
            val contextFlow = PromotionDiscountFlow(responseFlow, viewModel)
                .flatMapConcat(VipDisplayLinkCollector(viewModel, context)::invoke)
            val crmShopMemberCardFlow = contextFlow.flatMapConcat(SetCardDataMapper(viewModel)::setCardDataAndMapToCrm)
            val fullCostGiftFlow = crmShopMemberCardFlow
                .flatMapConcat(BalanceAndStatusCoroutine(viewModel))
                .flatMapConcat(BalanceStatusLoader(viewModel)::getBalanceAndStatusInfo)
                .flatMapConcat(BalanceStatusInfoCollector(viewModel)::invoke)

            fullCostGiftFlow.collect { gift ->
                // Keep the latest gift in memory, persist it and publish the updated state.
                viewModel.settingsState.fullCostGift = gift as FullCostGift
                CommonHelpers.putStringPreference(
                    viewModel.dataSaver,
                    "com.torlanix.brivanor.v2.memberzonedatasaver.fullcostgift",
                    AppConfigFlags.JsonConverter.toJson(gift),
                )
                viewModel.settingsLiveData.value = viewModel.settingsState
            }
        }.onFailure { error ->
            if (showErrorCode) ErrorReporter.report(error)
        }
    }
}
