/*
 * RecyclerView that installs a ProductScrollListener on itself at construction. It holds a
 * computed vertical offset, a cached pager height and a list of ScrollListener callbacks for that
 * listener and other code to use.
 */
package com.torlanix.product;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.salepage.ProductScrollListener;

import java.util.ArrayList;
import java.util.List;

public class ProductRecyclerView extends RecyclerView {

    public interface ScrollListener {
        void onScrolled(RecyclerView recyclerView, int dx, int dy);
    }

    /**
     * Stored as a field instead of being read from the view; within this class only
     * setComputedScrollY changes it.
     */
    public int computedScrollY = 0;
    public int viewPagerCacheHeight = 0;

    public int getComputedScrollY() {
        return this.computedScrollY;
    }

    public int getViewPagerCacheHeight() {
        return this.viewPagerCacheHeight;
    }

    public void setComputedScrollY(int computedScrollY) {
        this.computedScrollY = computedScrollY;
    }

    /**
     * Starts empty; this class neither adds to it nor reads from it.
     */
    public List<ProductRecyclerView.ScrollListener> scrollListeners = new ArrayList<>();

    public ProductRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        addOnScrollListener(new ProductScrollListener(this));
    }
}
