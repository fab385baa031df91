/*
 * Loads invite history from the API for two categories, in progress and ended, and turns each
 * entry into a RecordItem with localized name, status, mission, reward and time text. Both list
 * methods send the same request with the same version code and member id, and differ only in the
 * history type and the RecordItem variant they build. A call with page 0 also posts the server's
 * total count into the matching LiveData. The two private helpers build the status and reward
 * text, falling back to an empty string or a dash when fields are null.
 */
package app.invitecode.record

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.MemberPrefs
import com.torlanix.shop.s039996.R
import app.api.client.ApiClientCoroutines
import app.config.AppConfig
import app.invitecode.record.list.RecordItem
import app.util.datetime.DateFormatter
import com.torlanix.data.model.invitecode.Campaign
import com.torlanix.data.model.invitecode.CampaignStatus
import com.torlanix.data.model.invitecode.InviteHistoryType
import com.torlanix.data.model.invitecode.Status

class InviteCodeRecordRepo(private val context: Context) {

    /**
     * Set only through postValue, so the suspend loaders may update it from a background thread;
     * it has no value until a page-0 load has finished.
     */
    private val _processingCount: MutableLiveData<Int> = MutableLiveData()
    val processingCount: LiveData<Int> = _processingCount

    private val _completeCount: MutableLiveData<Int> = MutableLiveData()
    val completeCount: LiveData<Int> = _completeCount

    @SuppressLint("StringFormatInvalid")
    suspend fun getProcessingList(page: Int, pageSize: Int): List<RecordItem> {
        val inviteHistoryResult = ApiClientCoroutines.instance.getInviteHistory(
            InviteHistoryType.Processing.typeName,
            page,
            pageSize,
            AppConfig.instance.versionCode.toLong(),
            MemberPrefs().memberId
        )
        // Only the first page posts the total, so a later page never overwrites it; with a total
        // of 45 and pageSize 20, the count is posted once, on the call for page 0.
        if (page == 0) {
            val processingCount = inviteHistoryResult.inviteHistoryList?.totalCount ?: 0
            _processingCount.postValue(processingCount)
        }
        // A null history list or null histories gives an empty list rather than an error; a
        // missing id becomes 0 and a missing finish time is formatted from 0L.
        return inviteHistoryResult.inviteHistoryList?.histories?.map {
            RecordItem.Processing(
                id = it.promotionEngineId ?: 0L,
                namePhone = context.getString(
                    R.string.invite_code_user_name_phone_format,
                    it.memberName ?: "",
                    it.memberCellPhone ?: ""
                ),
                status = getStatusText(it.status),
                mission = context.getString(
                    R.string.invite_code_record_mission_title,
                    it.description
                ),
                reward = getRewardText(it.campaign),
                datetime = DateFormatter((it.finishDateTime?.timeLong ?: 0L)).apply { format() }
                    .toString()
            )
        } ?: listOf()
    }

    /**
     * Same request and mapping as getProcessingList but for the ended type; it also copies the
     * campaign's status and type, and both are null when the entry has no campaign.
     */
    suspend fun getCompleteList(page: Int, pageSize: Int): List<RecordItem> {
        val inviteHistoryResult = ApiClientCoroutines.instance.getInviteHistory(
            InviteHistoryType.End.typeName,
            page,
            pageSize,
            AppConfig.instance.versionCode.toLong(),
            MemberPrefs().memberId
        )
        if (page == 0) {
            val completeCount = inviteHistoryResult.inviteHistoryList?.totalCount ?: 0
            _completeCount.postValue(completeCount)
        }
        return inviteHistoryResult.inviteHistoryList?.histories?.map {
            RecordItem.Complete(
                id = it.promotionEngineId ?: 0L,
                namePhone = context.getString(
                    R.string.invite_code_user_name_phone_format,
                    it.memberName ?: "",
                    it.memberCellPhone ?: ""
                ),
                status = getStatusText(it.status),
                mission = context.getString(
                    R.string.invite_code_record_mission_title,
                    it.description
                ),
                reward = getRewardText(it.campaign),
                datetime = DateFormatter((it.finishDateTime?.timeLong ?: 0L)).apply { format() }
                    .toString(),
                rewardStatus = it.campaign?.status,
                rewardType = it.campaign?.type
            )
        } ?: listOf()
    }

    @SuppressLint("StringFormatInvalid")
    private fun getStatusText(status: Status?): String {
        // A null status and Status.Process both give an empty string, so only cancelled and
        // finished entries show a status label.
        if (status == null) {
            return ""
        }
        val statusMsg = when (status) {
            Status.Process -> ""
            Status.Cancel -> {
                context.getString(
                    R.string.invite_code_record_status,
                    context.getString(R.string.invite_code_record_status_cancel)
                )
            }
            Status.Finish -> {
                context.getString(
                    R.string.invite_code_record_status,
                    context.getString(R.string.invite_code_record_status_complete)
                )
            }
        }
        return statusMsg
    }

    @SuppressLint("StringFormatInvalid")
    private fun getRewardText(campaign: Campaign?): String {
        // A null campaign and a campaign with a null status both get the dash placeholder, the
        // same text as the else branch below.
        if (campaign?.status == null) {
            return context.getString(
                R.string.invite_code_record_reward_title,
                " - "
            )
        }
        // Success shows the first description entry, or an empty value when the list is
        // null or empty.
        val rewardMsg = when (campaign.status) {
            CampaignStatus.Success -> {
                context.getString(
                    R.string.invite_code_record_reward_title,
                    campaign.description?.getOrNull(0) ?: ""
                )
            }
            CampaignStatus.None -> {
                context.getString(
                    R.string.invite_code_record_reward_title,
                    context.getString(R.string.invite_code_record_reward_none)
                )
            }
            else -> {
                context.getString(
                    R.string.invite_code_record_reward_title,
                    " - "
                )
            }
        }

        return rewardMsg
    }

}
