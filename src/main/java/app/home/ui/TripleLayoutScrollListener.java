/*
 * Scroll listener that slides the tab bar out while the list scrolls down and back in otherwise,
 * using the recycler view's context.
 */
package app.home.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.ui.TripleLayoutRecyclerView;

public class TripleLayoutScrollListener extends RecyclerView.OnScrollListener {

    public final TripleLayoutRecyclerView recyclerView;

    public TripleLayoutScrollListener(TripleLayoutRecyclerView recyclerView) {
        super();
        this.recyclerView = recyclerView;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (dy > 0) {
            TripleLayoutRecyclerView tripleLayoutRecyclerView = this.recyclerView;
            tripleLayoutRecyclerView.tabBarHolder.slideOut(tripleLayoutRecyclerView.getContext());
        } else {
            TripleLayoutRecyclerView tripleLayoutRecyclerView = this.recyclerView;
            tripleLayoutRecyclerView.tabBarHolder.slideIn(tripleLayoutRecyclerView.getContext());
        }
    }
}
