/*
 * Recycler adapter that picks each row's view holder by the item's class. Registration is handed
 * to BaseRecyclerAdapter under a shorter name.
 */
package app.core.base.ui.adapter;

import app.core.base.ui.viewholder.BaseViewHolder;
import app.navi.recycler.BaseRecyclerAdapter;

/**
 * A list adapter whose row type follows the class of each item: every item class is registered
 * with the view holder class that shows it, the row layout and the click listener
 * (the adapter of {@link BaseRecyclerAdapter}, registered by another name).
 */
public class ViewTypeAdapter<T> extends BaseRecyclerAdapter<T> {

    public void register(Class<?> itemClass, Class<? extends BaseViewHolder> holderClass, int layoutId,
                         ItemClickListener listener) {
        // Passes all four arguments unchanged to registerViewHolder.
        registerViewHolder(itemClass, holderClass, layoutId, listener);
    }
}
