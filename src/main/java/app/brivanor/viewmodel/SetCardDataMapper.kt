/*
 * Saves a VIP member display link, then loads three present statuses and the CRM shop member card
 * as one flow. Each status comes from the repository when useFetch allows it; otherwise a default
 * is emitted. Repository errors are rethrown as display-code exceptions, each with its own code.
 * The three statuses are combined into one wrapper, copied into the view model's settings state
 * and saved as JSON in dataSaver. Only after that does the card request run, and the card is
 * fetched only when CRM is enabled.
 */
package app.brivanor.viewmodel

import androidx.core.content.edit
import app.config.AppConfig
import app.config.data.FeatureModule
import app.config.flags.AppConfigFlags
import app.prompt.AppUtils as Utils
import app.ui.theme.isCrmEnabled
import app.ui.theme.isNormalType
import app.util4.compatFlatMapConcat
import app.util.errorcode.ErrorCodeFormat
import app.util3.CommonHelpers
import com.torlanix.data.model.brivanor.CrmShopMemberCard
import com.torlanix.data.model.brivanor.PresentStatus
import com.torlanix.data.model.brivanor.VipMemberDisplayLink
import com.torlanix.brivanor.v2.viewholder.PresentStatusWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow

class SetCardDataMapper(
    private val viewModel: BrivaNorViewModel,
) {

    /**
     * Must be called from a coroutine. The link is written to state and preferences right away,
     * before the returned flow is collected, so it is saved even if the flow never runs.
     */
    suspend fun setCardDataAndMapToCrm(displayLink: VipMemberDisplayLink?): Flow<CrmShopMemberCard> {
        viewModel.settingsState.apply {
            this.vipMemberDisplayLink = displayLink
        }
        CommonHelpers.putStringPreference(
            viewModel.dataSaver,
            "com.torlanix.brivanor.v2.memberzonedatasaver.vipmemberdisplaylink",
            AppConfigFlags.JsonConverter.toJson(displayLink)
        )
        val nonVipOpenCardPresentStatusFlow =
            if (useFetch(true)) {
                viewModel.repo.getNonVIPOpenCardPresentStatus(
                    AppConfig.instance.versionCode,
                    Utils.getAppVersionName(),
                ).catch {
                    // Any upstream failure is replaced by a display-code exception, so callers see
                    // code 004 instead of the original error.
                    throw viewModel.createDisplayCodeException(ErrorCodeFormat.ApiHost.ApiServer, "004")
                }
            } else {
                flow {
                    emit(PresentStatus())
                }
            }
        val openCardPresentStatusFlow =
            if (useFetch()) {
                viewModel.repo.getOpenCardPresentStatus(
                    AppConfig.instance.versionCode,
                    Utils.getAppVersionName(),
                ).catch {
                    throw viewModel.createDisplayCodeException(ErrorCodeFormat.ApiHost.ApiServer, "005")
                }
            } else {
                // When the open-card status is not fetched, the flow body comes from an
                // OpenCardStatusEmitter instead of an inline default emission.
                flow(OpenCardStatusEmitter())
            }
        val birthdayPresentStatusFlow =
            if (useFetch()) {
                viewModel.repo.getBirthdayPresentStatus(
                    AppConfig.instance.versionCode,
                    Utils.getAppVersionName(),
                ).catch {
                    throw viewModel.createDisplayCodeException(ErrorCodeFormat.ApiHost.ApiServer, "006")
                }
            } else {
                flow {
                    emit(PresentStatus())
                }
            }

        // combine emits only after all three flows have emitted at least once. It emits again
        // whenever any of them emits later, and each emission leads to a new card request
        // downstream.
        return combine(
            nonVipOpenCardPresentStatusFlow,
            openCardPresentStatusFlow,
            birthdayPresentStatusFlow
        ) { nonVipOpenCardPresentStatus, openCardPresentStatus, birthdayPresentStatus ->
            PresentStatusWrapper().apply {
                this.firstStatus = nonVipOpenCardPresentStatus
                this.secondStatus = openCardPresentStatus
                this.thirdStatus = birthdayPresentStatus
            }
        }.compatFlatMapConcat { presentStatusWrapper ->
            viewModel.settingsState.apply {
                nonVipOpenCardPresentStatus = presentStatusWrapper.firstStatus
                openCardPresentStatus = presentStatusWrapper.secondStatus
                birthdayPresentStatus = presentStatusWrapper.thirdStatus
            }
            CommonHelpers.putStringPreference(
                viewModel.dataSaver,
                "com.torlanix.brivanor.v2.memberzonedatasaver.nonvipopencardpresentstatus",
                AppConfigFlags.JsonConverter.toJson(presentStatusWrapper.firstStatus)
            )
            CommonHelpers.putStringPreference(
                viewModel.dataSaver,
                "com.torlanix.brivanor.v2.memberzonedatasaver.opencardpresentstatus",
                AppConfigFlags.JsonConverter.toJson(presentStatusWrapper.secondStatus)
            )
            // Unlike the two writes above, the birthday status goes directly through a
            // SharedPreferences edit under its own key.
            viewModel.dataSaver.getPrefs().edit {
                putString(
                    "com.torlanix.brivanor.v2.memberzonedatasaver.birthdaypresentstatus",
                    AppConfigFlags.JsonConverter.toJson(presentStatusWrapper.thirdStatus)
                )
            }
            // With CRM disabled, an empty card is emitted and no request is made, so collectors
            // still get exactly one card per wrapper.
            if (isCrmEnabled().not()) {
                flow {
                    emit(CrmShopMemberCard())
                }
            } else {
                viewModel.repo.getCrmShopMemberCardInfo(AppConfig.instance.versionCode)
                    .catch {
                        throw viewModel.createDisplayCodeException(ErrorCodeFormat.ApiHost.ApiServer, "007")
                    }
            }
        }
    }

    /**
     * Whether a present status is loaded from the API: always for location members,
     * for member-module shops only when the member's normal-type check equals [isNormal].
     */
    private fun useFetch(isNormal: Boolean = false) =
        if (AppConfig.instance.isModuleEnabled(FeatureModule.LocationMember)) {
            true
        } else if (AppConfig.instance.isModuleEnabled(FeatureModule.MemberModule)) {
            // For example, a normal-type member gives true when isNormal is true and false when
            // isNormal is false.
            viewModel.settingsState.vipMemberData.vipMember?.statusTypeDef.isNormalType() == isNormal
        } else {
            // When neither module is enabled, every caller falls back to its local default.
            false
        }


}
