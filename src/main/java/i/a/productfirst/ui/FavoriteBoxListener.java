/*
 * Binds a FavoritePopBox favorite listener to a ProductFirstScreenFragment, held in a public final
 * field that is set once in the constructor.
 */
package i.a.productfirst.ui;

import com.torlanix.base.views.custom.FavoritePopBox;
import com.torlanix.product.firstscreen.ProductFirstScreenFragment;

/**
 * Favorite pop box listener bound to the ProductFirstScreenFragment.
 */

public class FavoriteBoxListener implements FavoritePopBox.OnFavoriteListener {
    public final ProductFirstScreenFragment fragment;

    public FavoriteBoxListener(ProductFirstScreenFragment fragment) {
        this.fragment = fragment;
    }
}
