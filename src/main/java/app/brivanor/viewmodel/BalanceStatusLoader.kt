/*
 * Saves the given shipping status to the view model's settings state and as JSON in its data
 * saver, then returns a flow with one balance result. When the display settings hide loyalty point
 * info, the flow emits a single empty TotalBalancePointReturnCode. Otherwise it is the
 * repository's loyalty-point flow, with any upstream error replaced by an empty code. Saving
 * happens before the setting check, so it runs on both paths.
 */
package app.brivanor.viewmodel

import app.config.AppConfig
import app.json.JsonConverter
import app.util3.CommonHelpers.putStringPreference
import com.torlanix.data.model.brivanor.ShippingStatus
import com.torlanix.data.model.brivanor.TotalBalancePointReturnCode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class BalanceStatusLoader(private val viewModel: BrivaNorV2ViewModel) {

    suspend fun getBalanceAndStatusInfo(shippingStatus: ShippingStatus?): Flow<TotalBalancePointReturnCode> {
        viewModel.settingsState.shippingStatus = shippingStatus
        // Gson writes a null status as the text "null", so a later read finds a stored value, not
        // a missing one.
        putStringPreference(
            viewModel.dataSaver, "com.torlanix.brivanor.v2.memberzonedatasaver.shippingstatus",
            JsonConverter.gson.toJson(shippingStatus)
        )

        if (!viewModel.settingsState.displaySettings.Data.IsShowLoyaltyPointInfo) {
            return flow {
                emit(TotalBalancePointReturnCode())
            }
        }
        // A failed loyalty point request falls back to an empty return code
        return viewModel.repo.getLoyaltyPoints(AppConfig.getVersionCode()).catch {
            emit(TotalBalancePointReturnCode())
        }
    }
}
