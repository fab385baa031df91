/*
 * Base of the holders that ItemDelegate builds and binds for mixed lists.
 */
package app.ui.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row that shows one item of a mixed list; the adapter hands it the item and its position.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * Subclasses need a public constructor that takes only a View, because ItemDelegate creates
     * them through it by reflection.
     */
    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void bind(Object item, int position);
}
