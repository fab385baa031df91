/*
 * Holds the views of one record row. Each field looks up its TextView by id on first access and
 * then reuses it, so the adapter can rebind a recycled row without repeating findViewById calls.
 */
package app.invitecode.record.list

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.R

@Suppress("WeakerAccess")
class RecordViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val namePhone by lazy { itemView.findViewById<TextView>(R.id.record_list_name_phone) }

    val mission by lazy { itemView.findViewById<TextView>(R.id.record_list_mission) }

    val status by lazy { itemView.findViewById<TextView>(R.id.record_list_status) }

    val reward by lazy { itemView.findViewById<TextView>(R.id.record_list_reward) }

    val datetime by lazy { itemView.findViewById<TextView>(R.id.record_list_datetime) }

    val goToDetailButton by lazy { itemView.findViewById<TextView>(R.id.invite_code_item_go_to_detail_button) }
}
