package promotion.detail.presenter.salepage.wrapper

import app.core.category.tree.item.CategoryItem
import com.torlanix.module.promotion.ui.engine.salepage.item.SalePageItemWrapper

/**
 * The sticky head row of a promotion tab; it shows the category chosen for the tab (null: all).
 */
class PromotionSalePageHeadWrapper(var category: CategoryItem?) : SalePageItemWrapper<CategoryItem?>(category)
