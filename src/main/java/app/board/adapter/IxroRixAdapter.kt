package app.board.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.prompt.CoroutineUtils
import com.torlanix.data.model.cms.model.data.CmsIxroRixItem
import com.torlanix.ixrorix.IxroRixItemView

/**
 * The staff board works as cards, two per row. Position 0 is an empty header that keeps the first
 * row below the tab bar floating over the list; tapping a card opens the work.
 */
class IxroRixAdapter : ListAdapter<CmsIxroRixItem, RecyclerView.ViewHolder>(DIFF) {

    private class HeaderHolder(view: View) : RecyclerView.ViewHolder(view)

    private class WorkHolder(val card: IxroRixItemView) : RecyclerView.ViewHolder(card)

    override fun getItemCount(): Int = super.getItemCount() + 1

    // The list's own change notices count from the first work, not from the header before it, so
    // every row is bound again once a new list is in.
    override fun onCurrentListChanged(previousList: List<CmsIxroRixItem>, currentList: List<CmsIxroRixItem>) {
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int = if (position == 0) TYPE_HEADER else TYPE_WORK

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_HEADER) {
            // The list's item decoration gives the header its height (that of the tab bar).
            val header = View(parent.context)
            header.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, 0)
            HeaderHolder(header)
        } else {
            val card = IxroRixItemView(parent.context)
            card.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
            card.setCornerRadius(8f, 8f, 0f, 0f)
            WorkHolder(card)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is WorkHolder) return
        val item = getItem(position - 1)
        holder.card.setStaffName(item.staffName)
        holder.card.setBrandName(item.brandName)
        holder.card.setStaffHeight(item.modelHeight)
        holder.card.setImage(item.imageUrl)
        holder.card.setOnClickListener { v ->
            CoroutineUtils.ixroRixDetailRequest(item.workId, item.primaryId).navigate(v.context)
        }
    }

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_WORK = 1

        private val DIFF = object : DiffUtil.ItemCallback<CmsIxroRixItem>() {
            override fun areItemsTheSame(oldItem: CmsIxroRixItem, newItem: CmsIxroRixItem) = oldItem.workId == newItem.workId
            override fun areContentsTheSame(oldItem: CmsIxroRixItem, newItem: CmsIxroRixItem) = oldItem == newItem
        }
    }
}
