package app.core.module.promotion.ui.engine.list.item

import app.core.category.tree.item.CategoryItem

/** A category row of a promotion tab that was tapped; null category: the whole promotion. */
class PromoteCategoryItem(val categoryWrapper: CategoryItem?)
