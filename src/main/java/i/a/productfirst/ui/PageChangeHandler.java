package i.a.productfirst.ui;

import com.torlanix.product.firstscreen.ProductFirstScreenFragment;

import app.shop.productfirst.ui.gallery.GalleryViewHolder;

/**
 * Picture slide change event handler bound to the ProductFirstScreenFragment.
 */

public class PageChangeHandler implements GalleryViewHolder.PageChangeListener {
    /**
     * Holds the fragment that receives pager slide changes.
     */
    public final ProductFirstScreenFragment fragment;

    public PageChangeHandler(ProductFirstScreenFragment fragment) {
        this.fragment = fragment;
    }
}
