/*
 * An immutable row whose count ApplicableActivityHeaderViewHolder turns into a plural string.
 */
package app.core.salepage.firstscreen.model;

import app.salepage.ProductViewTag;

/**
 * The header above the promotions that apply to the product, with how many there are.
 */
public class ApplicableActivityHeaderItem implements ProductViewTag {
    public final int count;

    public ApplicableActivityHeaderItem(int count) {
        this.count = count;
    }
}
