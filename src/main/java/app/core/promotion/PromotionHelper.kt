/*
 * Keeps the promotion groups and writes promotion titles as badges onto category rows.
 */
package app.core.promotion

import app.core.base.promotion.PromotionGroups
import app.core.sidebar.item.CategoryItem
import com.torlanix.data.model.promotion.Promotion

/**
 * The side menu's promotions by group; a category row (and each of its sub category rows) shows the
 * title of a promotion of the category group that targets it.
 */
class PromotionHelper {
    var promotionGroups = PromotionGroups()

    /**
     * Each getter reads through promotionGroups, so replacing that field changes what the getters
     * return.
     */
    val amountGroup: ArrayList<Promotion> get() = promotionGroups.amountGroup
    val percentGroup: ArrayList<Promotion> get() = promotionGroups.percentGroup
    val giftGroup: ArrayList<Promotion> get() = promotionGroups.giftGroup
    val categoryGroup: ArrayList<Promotion> get() = promotionGroups.categoryGroup

    /**
     * Appends to the given group without checking for duplicates.
     */
    fun addPromotion(promotion: Promotion, group: ArrayList<Promotion>) {
        group.add(promotion)
    }

    fun bindCategoryItem(item: CategoryItem) {
        // The first promotion in group order whose targets include the category id wins; no match
        // sets the badge to null, clearing an old one, and sub rows are handled recursively.
        val promotion = categoryGroup.firstOrNull { it.PromotionTargetList?.contains(item.category.CategoryId.toLong()) == true }
        item.badge = promotion?.Title
        item.nextList.forEach { if (it is CategoryItem) bindCategoryItem(it) }
    }
}
