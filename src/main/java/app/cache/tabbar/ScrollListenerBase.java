/*
 * Empty common parent for the RecyclerView scroll listeners.
 */
package app.cache.tabbar;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ScrollListenerBase extends RecyclerView.OnScrollListener  { 
    
    public ScrollListenerBase() {
        super();
    }
}
