/*
 * Binds paged invite-code records into one shared row layout for a RecyclerView. Paging supplies
 * the items, RecordDiffCallback decides what changed, and getItemViewType reads each record's view
 * type. onBindViewHolder then fills a RecordViewHolder differently for each subtype. Processing
 * rows get price-formatted mission and reward text and a click that opens the detail screen.
 * Complete rows hide the status, reward and detail button and drop any click listener.
 */
package app.invitecode.record.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.R
import price.format.ParsedPriceMapper

internal class RecordListAdapter : PagedListAdapter<RecordItem, RecyclerView.ViewHolder>(RecordDiffCallback()) {

    /**
     * A null item is a placeholder that has not loaded yet, and it maps to view type 0.
     */
    override fun getItemViewType(position: Int): Int = getItem(position)?.viewType ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as RecordViewHolder
        when (val item = getItem(position)) {
            is RecordItem.Processing -> {
                vh.namePhone.text = item.namePhone
                // Each currency amount such as "RM 1,200.50" or "NT$500" is matched, with the
                // prefix in group 1 and the number in group 2. The match is replaced by
                // ParsedPriceMapper's result, and the surrounding text stays as it is.
                vh.mission.text = try {
                    "${item.mission}".replace(
                        """(NT\$|RM|HK\$)( ?[\d,.]*[\d])""".toRegex(),
                        ParsedPriceMapper
                    )
                } catch (e: Exception) {
                    // Any failure while formatting leaves the field empty instead of ending the
                    // bind.
                    e.printStackTrace()
                    ""
                }
                vh.status.visibility = View.GONE
                vh.reward.text = try {
                    "${item.reward}".replace(
                        """(NT\$|RM|HK\$)( ?[\d,.]*[\d])""".toRegex(),
                        ParsedPriceMapper
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }
                vh.datetime.text = item.datetime
                vh.goToDetailButton.text = vh.itemView.context.getString(R.string.invite_code_detail_page_title)
                vh.itemView.setOnClickListener(DetailClickListener(item))
            }
            is RecordItem.Complete -> {
                vh.namePhone.text = item.namePhone
                vh.mission.text = item.mission
                vh.datetime.text = item.datetime
                vh.status.visibility = View.GONE
                vh.reward.visibility = View.GONE
                vh.goToDetailButton.visibility = View.GONE
                vh.itemView.setOnClickListener(null)
            }
            null -> {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> RecordViewHolder(inflater.inflate(R.layout.invite_code_record_list_item, parent, false))
            1 -> RecordViewHolder(inflater.inflate(R.layout.invite_code_record_list_item, parent, false))
            else -> RecordViewHolder(View(parent.context))
        }
    }
}
