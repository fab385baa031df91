/*
 * Maps each row object to a view type and builds every row in code as a single TextView styled for
 * that type. Binding sets the title, an optional badge, a selection highlight and a click
 * listener. The owner replaces sidebarList and selectedPosition from outside, and taps report the
 * row's current adapter position through the constructor callback.
 */
package com.torlanix.sidebar.newsidebar

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.sidebar.item.CategoryItem
import app.core.sidebar.item.ChildItem
import app.core.sidebar.item.ChildWrapper
import app.core.sidebar.item.CustomItem
import app.core.sidebar.item.DividerItem
import app.core.sidebar.item.EmptyItem
import app.core.sidebar.item.HeaderItem
import app.core.sidebar.item.SectionItem
import app.core.sidebar.item.SpaceItem
import app.main.sidebar.item.DebouncedClickListener
import com.torlanix.data.model.sidebar.SideBarActivity
import com.torlanix.data.model.sidebar.SideBarParentChooseItem

/**
 * The side menu's rows. Category rows are view type 10 and custom link rows 18 (their children
 * are wrapped by that type when expanded); a tap goes to [onItemClick].
 */
class SidebarAdapter(private val onItemClick: (Int) -> Unit) : RecyclerView.Adapter<SidebarAdapter.RowHolder>() {

    /**
     * The rows in display order; every row is a DebouncedClickListener, and its subtype picks the
     * view type.
     */
    var sidebarList: List<DebouncedClickListener> = ArrayList()
    var selectedPosition = -1
    var parentChooseItem = SideBarParentChooseItem()

    class RowHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun getItemCount(): Int = sidebarList.size

    /**
     * The first matching branch wins, and any row type not listed falls back to TYPE_LINK.
     */
    override fun getItemViewType(position: Int): Int = when (sidebarList[position]) {
        is DividerItem -> TYPE_DIVIDER
        is SpaceItem -> TYPE_SPACE
        is HeaderItem, is SectionItem -> TYPE_HEADER
        is EmptyItem -> TYPE_EMPTY
        is CategoryItem -> TYPE_CATEGORY
        is CustomItem -> TYPE_CUSTOM
        is SideBarActivity -> TYPE_ACTIVITY
        is ChildItem, is ChildWrapper -> TYPE_CHILD
        else -> TYPE_LINK
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        val text = TextView(parent.context)
        val dp = parent.resources.displayMetrics.density
        text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        when (viewType) {
            TYPE_DIVIDER -> {
                // A divider is one density-independent pixel high, which is 3 pixels at density 3.
                text.height = dp.toInt()
                text.setBackgroundColor(0xFFDDDDDD.toInt())
            }
            TYPE_SPACE -> text.height = (16 * dp).toInt()
            TYPE_HEADER -> {
                text.setPadding((16 * dp).toInt(), (12 * dp).toInt(), (16 * dp).toInt(), (4 * dp).toInt())
                text.setTextColor(0xFF757575.toInt())
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                text.setTypeface(text.typeface, Typeface.BOLD)
            }
            else -> {
                // Child rows start one indent step further in (32 dp against 16 dp); binding then
                // adjusts ChildItem rows by their level.
                val indent = if (viewType == TYPE_CHILD) 32 else 16
                text.setPadding((indent * dp).toInt(), (12 * dp).toInt(), (16 * dp).toInt(), (12 * dp).toInt())
                text.setTextColor(0xFF212121.toInt())
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            }
        }
        return RowHolder(text)
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val item = sidebarList[position]
        val viewType = getItemViewType(position)
        if (item is ChildItem) {
            // a category's children (level 0) sit one step in, deeper levels one step more each
            val dp = holder.text.resources.displayMetrics.density
            // Level 2 at density 2 gives (32 + 32) × 2 = 128 pixels, while ChildWrapper rows keep
            // the 32 dp set at creation.
            holder.text.setPadding(((32 + 16 * item.level) * dp).toInt(), holder.text.paddingTop, holder.text.paddingRight, holder.text.paddingBottom)
        }
        // Dividers and spaces show no text and take no taps; returning early skips the title, the
        // highlight and the listener.
        if (viewType == TYPE_DIVIDER || viewType == TYPE_SPACE) {
            holder.text.text = null
            holder.text.setOnClickListener(null)
            return
        }
        val badge = item.badge
        // Two spaces separate title and badge, as in "Sale  NEW"; a null or empty badge shows the
        // title alone.
        holder.text.text = if (badge.isNullOrEmpty()) item.sideBarTitle else item.sideBarTitle + "  " + badge
        // Zero is a fully transparent colour, so unselected rows show the parent's background.
        holder.text.setBackgroundColor(if (position == selectedPosition) 0xFFEEEEEE.toInt() else 0)
        if (viewType == TYPE_HEADER || viewType == TYPE_EMPTY) {
            holder.text.setOnClickListener(null)
        } else {
            // adapterPosition is read at tap time, so rows inserted or removed by expanding still
            // report the right index; it is -1 while no position is known.
            holder.text.setOnClickListener { onItemClick(holder.adapterPosition) }
        }
    }

    companion object {
        const val TYPE_DIVIDER = 0
        const val TYPE_SPACE = 1
        const val TYPE_HEADER = 2
        const val TYPE_EMPTY = 3
        const val TYPE_LINK = 4
        const val TYPE_ACTIVITY = 5
        const val TYPE_CHILD = 6
        const val TYPE_CATEGORY = 10
        const val TYPE_CUSTOM = 18
    }
}
