package promotion.detail.ui.category

import android.content.Context
import app.core.category.tree.item.CategoryItem
import app.core.module.promotion.ui.shared.category.PromoteCategoryTree

/** The category filter of a promotion page's sale page list. */
class CategoryFilterAdapter(context: Context?, categories: List<CategoryItem>) : PromoteCategoryTree(context!!, categories)
