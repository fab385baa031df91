/*
 * Gives the first page's gallery row its own holder type; all binding and paging come from
 * GalleryViewHolder unchanged.
 */
package app.core.salepage.firstscreen.viewholder;

import android.view.View;

import app.shop.productfirst.ui.gallery.GalleryViewHolder;

/**
 * The picture gallery row of the product's first page.
 */
public class PagerViewHolder extends GalleryViewHolder {

    public PagerViewHolder(View itemView) {
        super(itemView);
    }
}
