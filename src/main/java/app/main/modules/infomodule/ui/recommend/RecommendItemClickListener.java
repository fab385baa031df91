/*
 * Ties one item to its row's holder, so a click can report that item.
 */
package app.main.modules.infomodule.ui.recommend;

import android.view.View;

import app.infomodule.model.InfoModuleItem;

/**
 * Hands a tapped recommendation to the adapter's listener; nothing happens without one.
 */
public class RecommendItemClickListener implements View.OnClickListener {
    public final RecommendViewHolder viewHolder;
    public final InfoModuleItem item;

    public RecommendItemClickListener(RecommendViewHolder viewHolder, InfoModuleItem item) {
        this.viewHolder = viewHolder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The listener is final on the holder, so it is the one given when the holder was made.
        if (viewHolder.listener != null) {
            viewHolder.listener.onItemClick(item);
        }
    }
}
