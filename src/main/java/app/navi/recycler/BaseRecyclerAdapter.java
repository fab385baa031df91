/*
 * Four parallel lists, kept in step by registerViewHolder, hold each registration at one index,
 * and that index is the view type. getItemViewType finds the index, onCreateViewHolder inflates
 * the row and builds its holder by reflection, and onBindViewHolder binds the item and sets that
 * type's click listener. The adapter never calls the notify methods itself, so code that changes
 * items must call them.
 */
package app.navi.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.core.base.ui.adapter.ItemClickListener;
import app.core.base.ui.viewholder.BaseViewHolder;

/**
 * A list adapter whose row type follows the class of each item (as app.core.base.ui.adapter
 * .ViewTypeAdapter): every item class is registered with the view holder class that shows it,
 * the row layout and the click listener. The list is the public field items.
 */
public class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<T> items = new ArrayList<>();

    private final List<Class<?>> itemClasses = new ArrayList<>();
    private final List<Class<? extends BaseViewHolder>> holderClasses = new ArrayList<>();
    private final List<Integer> layoutIds = new ArrayList<>();
    private final List<ItemClickListener> listeners = new ArrayList<>();

    public void registerViewHolder(Class<?> itemClass, Class<? extends BaseViewHolder> holderClass, int layoutId,
                                   ItemClickListener listener) {
        itemClasses.add(itemClass);
        holderClasses.add(holderClass);
        layoutIds.add(layoutId);
        listeners.add(listener);
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        // The first registered class that accepts the item wins, so a subclass must be registered
        // before its superclass: with Object registered first, every item gets view type 0. An
        // item that matches no class throws.
        for (int i = 0; i < itemClasses.size(); i++) {
            if (itemClasses.get(i).isInstance(item)) {
                return i;
            }
        }
        throw new IllegalStateException("No view holder registered for " + item.getClass().getName());
    }

    /** Inflates the row layout of the view type and makes its holder (constructor taking the View). */
    public BaseViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself; the parent is still
        // passed so that the layout's own params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutIds.get(viewType), parent, false);
        try {
            // Only a public constructor taking exactly a View is found, and any reflection failure
            // is rethrown as an IllegalStateException.
            return holderClasses.get(viewType).getConstructor(View.class).newInstance(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + holderClasses.get(viewType).getName(), e);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        final Object item = items.get(position);
        ((BaseViewHolder) holder).bind(item, position);
        // Holders are reused only within their own view type, so rows of a type registered with a
        // null listener never get one.
        final ItemClickListener listener = listeners.get(holder.getItemViewType());
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time because rows may have moved since binding;
                    // NO_POSITION, as during a removal, drops the tap.
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        listener.onItemClick(items.get(adapterPosition), adapterPosition);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
