/*
 * Abstract base for every search list holder, giving the adapter a single bind(data, position)
 * entry point.
 */
package i.a.search.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.setting.value.Value;

public abstract class ItemViewHolder<T extends Value> extends RecyclerView.ViewHolder {
    public ItemViewHolder(View v) {
        super(v);
    }

    /**
     * Called from the adapter's onBindViewHolder with the row's Value and its adapter position.
     */
    public abstract void bind(T data, int position);
}
