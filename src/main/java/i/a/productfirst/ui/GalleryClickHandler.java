package i.a.productfirst.ui;

import com.torlanix.product.firstscreen.ProductFirstScreenFragment;

/**
 * Product picture click handler, holding the ProductFirstScreenFragment used by the gallery adapter.
 */

public class GalleryClickHandler implements GalleryPagerAdapter.GalleryClickListener {
    /**
     * Exposed so the gallery adapter can reach the fragment's activity when a picture is clicked.
     */
    public final ProductFirstScreenFragment fragment;

    public GalleryClickHandler(ProductFirstScreenFragment fragment) {
        this.fragment = fragment;
    }
}
