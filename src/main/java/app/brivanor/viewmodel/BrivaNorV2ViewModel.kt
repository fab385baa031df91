/*
 * Loads and caches member-tier data for a member screen, exposing it through LiveData and a Flow.
 * getVipMemberSettings first collects a trades summary, then combines five request flows into one
 * shared BrivaNorState. It merges the summary into the VIP data and persists each part through the
 * preferences object and the member helper. call posts a phantom member or flags an error, and
 * refreshBrivaNor hands work to a loader in the view model's scope. The CRM validity check reads
 * settingsState, so it reflects data only after the combined flow has emitted.
 */
package app.brivanor.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import lib.reactive.util.ErrorReporter
import app.util3.CommonHelpers
import app.config.AppConfig
import app.core.json.AppConfigFlags
import app.member.sync.MemberHelper
import i.a.h.a.model.PhantomMessage
import app.config.data.FeatureModule
import app.ui.theme.isCrmEnabled
import app.util.errorcode.ErrorCodeFormat
import com.torlanix.base.retrofit.DisplayCodeException
import com.torlanix.data.model.brivanor.MemberLocationTradesSummaryRoot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * dataSaver defaults to a new BrivaNorPreferences, and every combine emission writes its backups
 * into it.
 */
class BrivaNorV2ViewModel(
    val repo: BrivaNorApi,
    private val memberHelper: MemberHelper,
    val dataSaver: BrivaNorPreferences = BrivaNorPreferences()
) : ViewModel() {

    val settingsLiveData = MutableLiveData<BrivaNorState>()
    val phantomMemberLiveData = MutableLiveData<PhantomMessage>()
    val errorLiveData = MutableLiveData<Boolean>()
    val dialogLiveData = MutableLiveData<Boolean>()
    val updateLiveData = MutableLiveData<Boolean>()

    /**
     * One instance is filled in place and returned by every combine emission, so collectors
     * receive the same object each time rather than a fresh copy.
     */
    val settingsState = BrivaNorState()

    /**
     * The status code defaults to "99" when the caller passes none, and the page type is always
     * BrivaNor.
     */
    fun createDisplayCodeException(apiHost: ErrorCodeFormat.ApiHost, functionName: String, apiStatusCode: String = "99") =
        DisplayCodeException(ErrorCodeFormat.format(apiHost, functionName, apiStatusCode, ErrorCodeFormat.PageType.BrivaNor))

    /**
     * 記虛擬會員 view model 使用
     */
    fun call() {
        // Runs in viewModelScope, so the request is cancelled when the view model is cleared.
        viewModelScope.launch {
            runCatching {
                val phantomMember = repo.getPhantomMember()?.body()
                // A null response or body posts nothing, leaving phantomMemberLiveData unchanged.
                phantomMember?.let {
                    phantomMemberLiveData.value = PhantomMessage(phantomMember.Message, phantomMember.Data)
                }
            }.onFailure { error ->
                ErrorReporter.report(error)
                // Any exception thrown inside runCatching ends here after being reported,
                // including one from building the message.
                errorLiveData.value = true
            }
        }
    }

    /**
     * 取得 vip 會員資料
     */
    suspend fun getVipMemberSettings(): Flow<BrivaNorState> {
        // collect suspends until the summary flow completes, so this value is settled before any
        // of the flows below are built or combined.
        var memberLocationTradesSummaryRoot: MemberLocationTradesSummaryRoot? = null
        repo.getMemberLocationTradesSummary(AppConfig.getVersionCode())
            .catch {
                // 錯誤時忽略
                flow<MemberLocationTradesSummaryRoot> {
                    emit(MemberLocationTradesSummaryRoot())
                }
            }.collect { summaryRoot ->
                memberLocationTradesSummaryRoot = summaryRoot
            }

        // Each request gets its own catch handler, so an exception from one upstream is
        // intercepted there rather than reaching combine directly.
        val memberTierCalculateDescriptionResponse = repo.getMemberTierCalculateDescription(AppConfig.getVersionCode())
            .catch(MemberTierDescriptionErrorHandler())

        val vipMemberDataRootResponse = repo.getVipInfo(AppConfig.getVersionCode(), AppConfig.isFeatureEnabled(FeatureModule.LocationMember))
            .catch(VipMemberErrorHandler(this))

        val vipMemberDisplaySettingsResponse = repo.getVIPMemberDisplaySettings(AppConfig.getVersionCode())
            .catch(VipMemberDisplaySettingsErrorHandler(this))

        val brivaNorSettingListResponse = repo.getBrivaNorSettingList(AppConfig.getVersionCode())
            .catch(BrivaNorSettingListErrorHandler(this))

        // With CRM disabled no CRM request is made, and the collector object supplies this flow's
        // values instead.
        val crmMemberTierData = if (isCrmEnabled()) {
            repo.getCrmMemberTier(AppConfig.getVersionCode())
                .catch(CrmMemberTierErrorHandler(this))
        } else {
            flow(CrmMemberTierCollector())
        }
        // combine emits only after all five flows have emitted at least once. It emits again
        // whenever any of them emits, rerunning the merge and all the saves each time.
        return combine(
            memberTierCalculateDescriptionResponse,
            vipMemberDataRootResponse,
            vipMemberDisplaySettingsResponse,
            brivaNorSettingListResponse,
            crmMemberTierData
        ) { memberTierCalculateDescription, vipMemberData, display, settingList, crmMember ->
            memberLocationTradesSummaryRoot?.let {
                // When the summary exists but its datum is null, these three fields are
                // overwritten with null.
                vipMemberData.datum?.tradesInfo?.locationTradesSum = memberLocationTradesSummaryRoot?.datum?.locationTradesSum
                vipMemberData.datum?.vipMemberChannelList = memberLocationTradesSummaryRoot?.datum?.vipMemberChannelList
                vipMemberData.datum?.vipMemberCustomRuleList = memberLocationTradesSummaryRoot?.datum?.vipMemberCustomRuleList
            }
            // 會員資料
            settingsState.memberTierCalculateDescription = memberTierCalculateDescription.data.memberTierCalculateDescription
            // Set here so that memberHelper.saveMemberData below receives this same merged object.
            settingsState.vipMemberDataRoot = vipMemberData
            // 會員等級
            settingsState.crmMemberTierData = crmMember
            // 顯示會員資訊
            settingsState.displaySettings = display
            // 下方等級 title + description
            settingsState.brivanorSettings = settingList

            // 備份 Data
            dataSaver.saveDataRoot(vipMemberData)
            // The CRM tier and the setting list are stored as JSON strings under fixed keys, while
            // the data root and display settings use dedicated save methods.
            CommonHelpers.putStringPreference(dataSaver, "com.torlanix.brivanor.v2.memberzonedatasaver.crmmembertierdata", AppConfigFlags.JsonConverter.toJson(crmMember))
            dataSaver.saveDisplaySettings(display)
            CommonHelpers.putStringPreference(dataSaver, "com.torlanix.brivanor.v2.memberzonedatasaver.memberzonesettings", AppConfigFlags.JsonConverter.toJson(settingList))
            memberHelper.saveMemberData(settingsState.vipMemberDataRoot)
            memberHelper.saveMemberCard(vipMemberData.datum?.vipShopMemberCard)
            memberHelper.saveMemberCardImage(vipMemberData.datum?.vipShopMemberCard)
            settingsState
        }
    }

    /**
     * 使用 CRM 檢查會員的有效性, 回傳 true: 無效
     */
    fun isCrmMemberTierInvalid(): Boolean = isCrmEnabled() &&
        settingsState.crmMemberTierData?.Data != null &&
        settingsState.crmMemberTierData?.ReturnCode != "API0003"

    /**
     * The loader object is itself the coroutine body, started in viewModelScope with this view
     * model and the context.
     */
    fun refreshBrivaNor(context: Context) {
        viewModelScope.launch(block = FullCostGiftLoader(true, this, context))
    }

    /**
     * 清除 dialog UI
     */
    fun clearDialog() {
        // Observers receive null here rather than false, so they must handle a null value.
        dialogLiveData.value = null
    }
}
