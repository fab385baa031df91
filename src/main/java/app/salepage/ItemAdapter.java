/*
 * RecyclerView adapter that hands view creation, view types and counts to an ItemDelegate, which
 * holds the items. It also keeps a parallel list of per-item spacing that ItemSpacingDecoration
 * reads to set item offsets.
 */
package app.salepage;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.holder.BaseViewHolder;
import app.ui.holder.ItemDelegate;

import java.util.ArrayList;
import java.util.List;

public class ItemAdapter<Base> extends RecyclerView.Adapter<BaseViewHolder> {
    public ItemDelegate<Base> delegate = new ItemDelegate<>();
    /**
     * Both aliases point to the same delegate object, so changes made through any of the three
     * fields affect the same item list.
     */
    public ItemDelegate<Base> itemManager = delegate;
    public ItemDelegate<Base> viewHolderFactory = delegate;
    public List<ItemAdapter.SpacingItem> items = new ArrayList<>();

    /**
     * Appends to both lists together so index i of delegate.items matches spacing entry i; adding
     * items to the delegate directly breaks that match.
     */
    public void addItem(Base item, int left, int top, int right) {
        this.delegate.items.add(item);
        this.items.add(new ItemAdapter.SpacingItem(left, top, right));
    }

    /**
     * Matches the exact runtime class only, so subclasses do not count; returns -1 for a null or
     * empty list or when no item matches.
     */
    public int indexOfType(Class<? extends Base> type) {
        List<Base> delegateItems = this.delegate.items;
        if (delegateItems != null && delegateItems.size() != 0) {
            for (int i = 0; i < delegateItems.size(); i++) {
                if (delegateItems.get(i).getClass() == type) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public BaseViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        return this.delegate.createViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder( BaseViewHolder holder, int position) {
        holder.bind(this.delegate.items.get(position), position);
    }

    @Override
    public int getItemViewType(int pos) {
        return this.delegate.getItemViewType(pos);
    }

    @Override
    public int getItemCount() {
        return this.delegate.getItemCount();
    }

    public Base getItem(int pos) {
        return this.delegate.items.get(pos);
    }

    /**
     * Left, top and right offsets in pixels for one item; there is no bottom value.
     */
    public static class SpacingItem {
        public final int left;
        public final int top;
        public final int right;

        public SpacingItem(int left, int top, int right) {
            this.left = left;
            this.top = top;
            this.right = right;
        }
    }
}
