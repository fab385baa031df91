/*
 * Records one item class's registration; all four fields are public and final and are set once by
 * the constructor, so a registration cannot change after it is built and readers need no locking
 * to see it.
 */
package app.main.base.list.adapter.internal;

import app.core.base.ui.adapter.ItemClickListener;
import app.ui.holder.BaseViewHolder;

/**
 * What an item class of a mixed list was registered with: its view type number, the holder class
 * that shows it, the row layout and the click listener (may be null).
 */
public class ViewTypeInfo {
    public final int viewType;
    public final Class<? extends BaseViewHolder> holderClass;
    public final int layoutId;
    public final ItemClickListener listener;

    public ViewTypeInfo(int viewType, Class<? extends BaseViewHolder> holderClass, int layoutId,
                        ItemClickListener listener) {
        this.viewType = viewType;
        this.holderClass = holderClass;
        this.layoutId = layoutId;
        this.listener = listener;
    }
}
