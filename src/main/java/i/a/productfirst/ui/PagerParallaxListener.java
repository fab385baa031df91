/*
 * Shifts the gallery pager inside the list's first row as the list scrolls, which gives the pager
 * a parallax offset.
 */
package i.a.productfirst.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.product.ProductRecyclerView;
import com.torlanix.product.firstscreen.ProductFirstScreenFragment;

import com.torlanix.shop.s039996.R;

/**
 * Special handling to support parallax effect on pager view when scrolling product list.
 */

public class PagerParallaxListener implements ProductRecyclerView.ScrollListener {
    public PagerParallaxListener(ProductFirstScreenFragment fragment) {}

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, final int dy) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only linear layout managers are handled; with any other layout manager the call does
        // nothing.
        if (layoutManager instanceof LinearLayoutManager) {
            View view = ((LinearLayoutManager)layoutManager).findViewByPosition(0);
            // findViewByPosition returns null when the first row is not laid out, and then there
            // is no pager to move.
            if (view == null) {
                return;
            }

            // The translation is a third of dx, so a delta of 30 pixels sets translationY to 10.
            view.findViewById(R.id.viewholder_product_pager_pager).setTranslationY(dx / 3f);
        }
    }
}
