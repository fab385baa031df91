/*
 * Binds the gallery's ViewHolderListener to a ProductFirstScreenFragment, held in a public final
 * field that is set once in the constructor.
 */
package i.a.productfirst.ui;

import com.torlanix.product.firstscreen.ProductFirstScreenFragment;

/**
 * 商品图片画廊的回调，绑定到ProductFirstScreenFragment
 */
public class GalleryStateHandler implements GalleryPagerAdapter.ViewHolderListener {
    public final ProductFirstScreenFragment fragment;

    public GalleryStateHandler(ProductFirstScreenFragment fragment) {
        this.fragment = fragment;
    }
}
