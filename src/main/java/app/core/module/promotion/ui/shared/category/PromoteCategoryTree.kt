/*
 * Shows a single-choice dialog of a promotion's categories, each followed by its indented direct
 * child categories, and sends a tap to the listener of that row's level. The rows list is built
 * once at construction. The adapter's labels, its check marks and the dialog's click handler all
 * index into rows by position, so positions line up across all three. Callers set listeners on
 * categoryTree and on categoryTree.subTree, and mark the current choice through categoryAdapter.
 */
package app.core.module.promotion.ui.shared.category

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckedTextView
import androidx.appcompat.app.AlertDialog
import app.category.select.CategorySelectCallback
import app.core.category.tree.item.CategoryItem
import app.core.category.tree.item.CategoryItemWrapper
import com.torlanix.data.model.category.Category

/**
 * The category chooser of a promotion page: a dialog that lists the promotion's categories, each
 * followed by its sub-categories. A tap on a category goes to [categoryTree]'s listener, a tap on
 * a sub-category to its subTree's listener.
 */
open class PromoteCategoryTree(context: Context, categories: List<CategoryItem>) {
    class Level {
        var clickListener: CategorySelectCallback? = null
        /**
         * Created on first access, so every read of subTree on one Level returns the same Level,
         * and a listener set on it stays there.
         */
        val subTree: Level by lazy { Level() }
    }

    private class Row(val item: CategoryItem, val isSub: Boolean)

    val categoryTree = Level()

    /**
     * Example: categories A (children a1, a2) and B give rows A, a1, a2, B. Children that are not
     * Category instances are dropped, and a null child list adds no rows.
     */
    private val rows: List<Row> = categories.flatMap { item ->
        listOf(Row(item, false)) + item.category.childList.orEmpty().filterIsInstance<Category>().map { Row(CategoryItemWrapper(it), true) }
    }

    inner class CategoryAdapter(context: Context) :
        ArrayAdapter<String>(context, android.R.layout.simple_list_item_single_choice, rows.map { (if (it.isSub) "   " else "") + it.item.category.name }) {
        // Zero until setSelectedCategoryId is called; a row is checked only when its categoryId
        // equals this value.
        private var selectedCategoryId = 0

        fun setSelectedCategoryId(id: Int) {
            selectedCategoryId = id
            notifyDataSetChanged()
        }

        // The checked state is set on every call, so a recycled row view is unchecked unless its
        // own category matches the selection.
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = super.getView(position, convertView, parent)
            (view as? CheckedTextView)?.isChecked = rows[position].item.category.categoryId == selectedCategoryId
            return view
        }
    }

    val categoryAdapter = CategoryAdapter(context)

    val dialog: Dialog = AlertDialog.Builder(context)
        .setAdapter(categoryAdapter) { _, which ->
            val row = rows[which]
            // Sub rows go to subTree's listener and top rows to categoryTree's; if that level has
            // no listener, the tap reaches nothing.
            val level = if (row.isSub) categoryTree.subTree else categoryTree
            // which is the row's position in rows, passed on along with the row's item.
            level.clickListener?.onBasketWrapperChanged(row.item, which)
        }
        .create()
}
