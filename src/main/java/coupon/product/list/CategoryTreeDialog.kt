/*
 * Builds a dialog that shows the given categories as a fully expanded tree. The widget and the
 * dialog are kept as fields so a caller can select a category in the tree and then show the
 * dialog.
 */
package coupon.product.list

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.category.filter.CategoryFilterWidget
import app.core.category.tree.item.CategoryItem

internal class CategoryTreeDialog(context: Context, categoryList: List<CategoryItem>) {
    val treeView: CategoryFilterWidget = CategoryFilterWidget(context, categoryList, false)
    val dialog: AlertDialog

    init {
        treeView.config.expandAll = true
        dialog = AlertDialog.Builder(context)
                .setView(treeView.view)
                .create()
    }
}
