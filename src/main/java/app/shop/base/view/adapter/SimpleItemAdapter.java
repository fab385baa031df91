/*
 * Maps item classes to holders for a RecyclerView: registerType fills four parallel lists whose
 * shared index is the view type, getItemViewType finds an item's index by its exact class, and
 * onCreateViewHolder uses that index to inflate the layout and build the holder by reflection.
 */
package app.shop.base.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import app.ui.holder.BaseViewHolder;

/**
 * A list adapter for a few kinds of items: each item class is registered with the holder class
 * that shows it, the holder's layout and a listener that the holder takes in its constructor
 * when it has one.
 */
public class SimpleItemAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    public final List<T> items = new ArrayList<>();

    private final List<Class<?>> types = new ArrayList<>();
    private final List<Class<? extends BaseViewHolder>> holders = new ArrayList<>();
    private final List<Integer> layouts = new ArrayList<>();
    private final List<Object> listeners = new ArrayList<>();

    /**
     * Registration order decides view types, the first type registered being 0; the four lists
     * must stay the same length.
     */
    public void registerType(Class<?> type, Class<? extends BaseViewHolder> holder, int layout, Object listener) {
        types.add(type);
        holders.add(holder);
        layouts.add(layout);
        listeners.add(listener);
    }

    @Override
    public int getItemViewType(int position) {
        // Subclasses are not matched; an unregistered class gives -1, and onCreateViewHolder then
        // fails reading index -1.
        return types.indexOf(items.get(position).getClass());
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layouts.get(viewType), parent, false);
        Object listener = listeners.get(viewType);
        try {
            for (Constructor<?> constructor : holders.get(viewType).getConstructors()) {
                Class<?>[] params = constructor.getParameterTypes();
                // Any public two-argument constructor whose second parameter accepts the listener
                // is taken; its first parameter is given the view without a check.
                if (params.length == 2 && listener != null && params[1].isInstance(listener)) {
                    return (BaseViewHolder) constructor.newInstance(view, listener);
                }
            }
            // Without a listener or a matching constructor, a public constructor taking one View
            // is required, and any reflection error is rethrown as IllegalStateException.
            return holders.get(viewType).getConstructor(View.class).newInstance(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + holders.get(viewType), e);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
