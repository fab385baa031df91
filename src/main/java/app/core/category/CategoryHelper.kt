/*
 * Holds a mutable list of category rows, and its companion instance stays null until assigned.
 */
package app.core.category

import app.core.sidebar.item.CategoryItem

/** The shop's category rows of the side menu, shared while the app runs. */
class CategoryHelper {
    val list: ArrayList<CategoryItem> = ArrayList()

    companion object {
        @JvmStatic
        var instance: CategoryHelper? = null
    }
}
