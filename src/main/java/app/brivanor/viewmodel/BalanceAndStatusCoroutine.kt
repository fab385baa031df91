/*
 * Acts as a flatMapConcat step from a member card to shipping-status results. It caches the card
 * in settings state, persists it as JSON, then returns the repository's shipping-status flow for
 * the current app version code.
 */
package app.brivanor.viewmodel

import app.config.AppConfig
import app.core.json.AppConfigFlags
import app.util.errorcode.ErrorCodeFormat
import app.util3.CommonHelpers
import com.torlanix.data.model.brivanor.CrmShopMemberCard
import com.torlanix.data.model.brivanor.ShippingStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

internal class BalanceAndStatusCoroutine(
    private val viewModel: BrivaNorViewModel,
) : suspend (CrmShopMemberCard) -> Flow<ShippingStatus> {
    override suspend operator fun invoke(value: CrmShopMemberCard): Flow<ShippingStatus> {
        viewModel.settingsState.crmShopMemberCard = value
        CommonHelpers.putStringPreference(
            viewModel.dataSaver,
            "com.torlanix.brivanor.v2.memberzonedatasaver.crmshopmembercard",
            AppConfigFlags.JsonConverter.toJson(value)
        )

        val appVersionCode = AppConfig.instance.getVersionCode()
        // The catch operator only sees failures of the repository flow. It rethrows each one as
        // display code "008", whatever the cause.
        return viewModel.repo.getShippingStatusForUser(appVersionCode)
            .catch { cause: Throwable ->
                throw viewModel.createDisplayCodeException(
                    ErrorCodeFormat.ApiHost.ApiServer,
                    "008",
                )
            }
    }
}
