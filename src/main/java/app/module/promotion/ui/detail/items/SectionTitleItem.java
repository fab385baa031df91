/*
 * Holds what the section header shows in public fields set once by the constructor. Its span of 2
 * makes it take a whole row, so the sale pages after it start on a new row.
 */
package app.module.promotion.ui.detail.items;

import com.torlanix.data.model.promotion.ShopCategoryTelreMexData;

import app.promotion.gift.PromotionItemAdapter;

/** A full-width section title above a group of sale pages: the title, its product count and its category (null for the target products). */
public class SectionTitleItem implements PromotionItemAdapter.Item {

    public String title;
    public int count;
    public ShopCategoryTelreMexData category;

    public SectionTitleItem(String title, int count, ShopCategoryTelreMexData category) {
        this.title = title;
        this.count = count;
        this.category = category;
    }

    @Override
    public int getViewType() {
        return PromotionItemAdapter.TYPE_SECTION_TITLE;
    }

    @Override
    public int getSpanSize() {
        return 2;
    }
}
