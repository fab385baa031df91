/*
 * Base row holder for ViewTypeAdapter. Subclasses fill their views from the item and position
 * given to bind.
 */
package app.core.base.ui.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of a ViewTypeAdapter; it shows the item it is given.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(Object data, int position);
}
