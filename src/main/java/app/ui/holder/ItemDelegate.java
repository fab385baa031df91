/*
 * Does the view-type work of a RecyclerView adapter for mixed lists. register links an item class
 * to a holder class, a layout and an optional listener, and the adapter forwards getItemViewType,
 * getItemCount and createViewHolder here. A class must be registered before rows of that class are
 * created.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.base.ui.adapter.ItemClickListener;
import app.main.base.list.adapter.internal.ViewTypeInfo;

/**
 * The items of a mixed list and, per item class, the holder that shows it: the view type of a row
 * follows the exact class of its item; holders are built from their (View) constructor, and a
 * registered listener hears taps on the row.
 */
public class ItemDelegate<Base> {
    public List<Base> items = new ArrayList<>();
    public Map<Class<?>, ViewTypeInfo> typeMap = new HashMap<>();
    /**
     * The view type of a registration is its index in this list.
     */
    private final List<ViewTypeInfo> types = new ArrayList<>();

    public void register(Class<?> itemClass, Class<? extends BaseViewHolder> holderClass, int layoutId,
                         ItemClickListener listener) {
        // The size is taken before adding, so viewType equals the index and types.get(viewType)
        // finds the entry again; registering a class twice points the map at the newer entry.
        ViewTypeInfo info = new ViewTypeInfo(types.size(), holderClass, layoutId, listener);
        types.add(info);
        typeMap.put(itemClass, info);
    }

    public int getItemViewType(int position) {
        Object item = items.get(position);
        // The lookup uses the item's exact class, so an item of an unregistered subclass throws
        // instead of using its parent's holder.
        ViewTypeInfo info = typeMap.get(item.getClass());
        if (info == null) {
            throw new IllegalStateException("No view holder registered for " + item.getClass().getName());
        }
        return info.viewType;
    }

    public int getItemCount() {
        return items.size();
    }

    public BaseViewHolder createViewHolder(ViewGroup parent, int viewType) {
        final ViewTypeInfo info = types.get(viewType);
        // The row is inflated against parent to get its layout params but is not attached; the
        // RecyclerView attaches it.
        View view = LayoutInflater.from(parent.getContext()).inflate(info.layoutId, parent, false);
        final BaseViewHolder holder;
        try {
            holder = info.holderClass.getConstructor(View.class).newInstance(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + info.holderClass.getName(), e);
        }
        if (info.listener != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens, because the row may have moved
                    // since binding; a row that is being removed reports NO_POSITION, and its tap
                    // is dropped.
                    int position = holder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        info.listener.onItemClick(items.get(position), position);
                    }
                }
            });
        }
        return holder;
    }
}
