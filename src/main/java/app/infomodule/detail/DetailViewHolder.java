/*
 * Base holder for detail list rows: bind receives a row and its position, and each subclass fills
 * its own views from that row.
 */
package app.infomodule.detail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.main.modules.infomodule.ui.detail.model.DetailItem;

/**
 * A row of the info module detail list.
 */
public abstract class DetailViewHolder extends RecyclerView.ViewHolder {

    public DetailViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(DetailItem item, int position);
}
