/*
 * Scroll listener that keeps a running vertical offset on a ProductRecyclerView and reports it to
 * that view's own scroll listeners.
 */
package app.salepage;

import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.product.ProductRecyclerView;

public class ProductScrollListener extends RecyclerView.OnScrollListener {
    public final ProductRecyclerView recyclerView;

    public ProductScrollListener(ProductRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onScrolled( RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        ProductRecyclerView productView = this.recyclerView;
        // RecyclerView reports only deltas, so the total is summed here: scrolling 30 then -10
        // leaves computedScrollY at 20.
        productView.computedScrollY += dy;
        for (ProductRecyclerView.ScrollListener listener : productView.scrollListeners) {
            // Each listener receives the running total followed by this event's delta.
            listener.onScrolled(recyclerView, this.recyclerView.computedScrollY, dy);
        }

    }
}
