/*
 * Passes each scroll's vertical delta to the fragment's activity listener through
 * onScrollPosition; while no activity listener is set, scrolls are ignored.
 */
package i.a.productfirst.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.product.ProductRecyclerView;
import com.torlanix.product.firstscreen.ProductFirstScreenFragment;

/**
 * Product scroll listener, which forwards request to the ProductFirstScreenFragment.
 */

public class ScrollPageListener implements ProductRecyclerView.ScrollListener {
    public final ProductFirstScreenFragment fragment;

    public ScrollPageListener(ProductFirstScreenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int i, int i1) {
        if (this.fragment.activityListener != null) {
            this.fragment.activityListener.onScrollPosition(i1);
        }
    }
}
