/*
 * Sets tab titles for a TabLayoutMediator. Position 0 gets the in-progress title and every other
 * position gets the completed title, so the in-progress page must come first.
 */
package app.invitecode.record

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.torlanix.shop.s039996.R
import app.invitecode.record.host.InviteRecordHost

class RecordTabConfigurer(val host: InviteRecordHost) :
    TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val tabTitle = if (position == 0) {
            host.context.getString(R.string.invite_code_record_processing_list_title)
        } else {
            host.context.getString(R.string.invite_code_record_complete_list_title)
        }
        tab.text = tabTitle
    }

}
