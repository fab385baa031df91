/*
 * A base adapter whose count is the size of a public items list; subclasses do the binding.
 */
package app.main.navi.widget.list;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over a list of items.
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Nothing here notifies the adapter, so callers that replace or change items must do so
     * themselves.
     */
    public List<T> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }
}
