/*
 * Base row holder that joins a RecyclerView holder with the SalePageBinder contract; it is marked
 * deprecated.
 */
package app.cache.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

@Deprecated
public abstract class BindableViewHolder extends RecyclerView.ViewHolder implements SalePageBinder
{
    public BindableViewHolder(View itemView) {
        super(itemView);
    }
}
