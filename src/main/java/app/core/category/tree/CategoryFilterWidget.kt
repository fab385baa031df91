/*
 * Flattens the given items into rows in depth-first order: each category, then, if showChildren is
 * set, its children and their children. The rows feed an adapter that builds plain TextViews, and
 * the RecyclerView is exposed as view. The selection is kept only as selectedCategoryId.
 * setSelectedCategory stores it and rebinds every row, so the highlight moves. A tap first updates
 * the selection, then calls the adapter's callback, or the widget's callback when the adapter has
 * none.
 */
package app.core.category.tree

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.category.tree.callback.CategorySelectCallback
import app.core.category.tree.item.CategoryItem
import com.torlanix.data.model.category.ICategory

/**
 * A list of categories to pick from. With showChildren, each category's child categories follow
 * it, indented. A tap selects the category and tells the callback; the selected one is
 * highlighted.
 */
class CategoryFilterWidget(context: Context, items: List<CategoryItem>, showChildren: Boolean) {

    /**
     * A row of the list: the category item and its depth in the tree.
     */
    class Row(val item: CategoryItem, val depth: Int)

    /**
     * Declared inner so it can read selectedCategoryId and the widget's callback.
     */
    inner class Adapter(private val rows: List<Row>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @JvmField
        var callback: CategorySelectCallback? = null

        override fun getItemCount(): Int = rows.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val text = TextView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            }
            // The holder adds no fields; all state is applied in onBindViewHolder.
            return object : RecyclerView.ViewHolder(text) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = rows[position]
            val text = holder.itemView as TextView
            val pad = dp(text.context, 16f)
            // With pad 32px (16dp at density 2), a depth 2 row gets 32 + 2*32 = 96px of left
            // padding and 16 + 8 = 24px at the top and bottom.
            text.setPadding(pad + row.depth * pad, pad / 2 + pad / 4, pad, pad / 2 + pad / 4)
            text.text = row.item.category.name
            // Rows are compared by id, so every row sharing the selected id is highlighted.
            val selected = row.item.category.categoryId == selectedCategoryId
            text.setTextColor(if (selected) Color.WHITE else Color.DKGRAY)
            text.setBackgroundColor(if (selected) Color.GRAY else Color.TRANSPARENT)
            // The listener is set again on each bind because recycled views carry the previous
            // row's listener.
            text.setOnClickListener {
                setSelectedCategory(row.item.category.categoryId)
                (callback ?: this@CategoryFilterWidget.callback)?.onCategorySelected(row.item, holder.adapterPosition)
            }
        }
    }

    @JvmField
    var callback: CategorySelectCallback? = null

    /**
     * Starts at -1, so no row is highlighted until a selection is made, unless a category's id is
     * -1.
     */
    private var selectedCategoryId = -1

    /**
     * Properties initialize in declaration order, so adapter must stay above view, whose
     * initializer reads it.
     */
    @JvmField
    val adapter: Adapter = Adapter(flatten(items, showChildren))

    @JvmField
    val view: View = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context)
        adapter = this@CategoryFilterWidget.adapter
    }

    fun setSelectedCategory(categoryId: Int) {
        selectedCategoryId = categoryId
        adapter.notifyDataSetChanged()
    }

    private fun flatten(items: List<CategoryItem>, showChildren: Boolean): List<Row> {
        val rows = ArrayList<Row>()
        fun add(item: CategoryItem, depth: Int) {
            rows.add(Row(item, depth))
            if (showChildren) {
                // A null childList ends the branch. Each child is wrapped so it can sit in a Row
                // like a top-level item.
                item.category.childList?.forEach { child -> add(ChildItem(child), depth + 1) }
            }
        }
        items.forEach { add(it, 0) }
        return rows
    }

    private class ChildItem(private val child: ICategory) : CategoryItem {
        override fun getCategory(): ICategory = child
    }

    private companion object {
        /**
         * Converts dp to whole pixels for the current screen density, truncating any fraction.
         */
        fun dp(context: Context, value: Float): Int =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.resources.displayMetrics).toInt()
    }
}
