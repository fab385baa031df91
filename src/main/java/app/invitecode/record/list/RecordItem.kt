/*
 * Models one row of the invite-code record list as either a processing or a complete record. The
 * constructor argument fixes the view type that the adapter reports: 0 for processing and 1 for
 * complete.
 */
package app.invitecode.record.list

import com.torlanix.data.model.invitecode.CampaignStatus
import com.torlanix.data.model.invitecode.CampaignType

sealed class RecordItem(val viewType: Int) {

    data class Processing(val id: Long, val namePhone: String, val status: String, val mission: String, val reward: String, val datetime: String) : RecordItem(0)

    data class Complete(
        val id: Long,
        val namePhone: String,
        val status: String,
        val mission: String,
        val reward: String,
        val datetime: String,
        val rewardStatus: CampaignStatus?,
        val rewardType: CampaignType?
    ) : RecordItem(1)
}
