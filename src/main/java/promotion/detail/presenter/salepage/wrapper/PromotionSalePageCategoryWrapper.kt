package promotion.detail.presenter.salepage.wrapper

import app.core.category.tree.item.CategoryItem
import com.torlanix.module.promotion.ui.engine.salepage.item.SalePageItemWrapper

/**
 * The category row at the top of a sale-page promotion's tab: the promotion's whole category
 * (id 0), which opens the category filter.
 */
class PromotionSalePageCategoryWrapper(val category: CategoryItem?) : SalePageItemWrapper<CategoryItem?>(category)
