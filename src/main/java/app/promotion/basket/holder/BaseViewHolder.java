/*
 * Generic RecyclerView holder base whose type parameter names the item type a subclass binds.
 */
package app.promotion.basket.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
