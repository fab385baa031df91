/*
 * Binds nothing. The row's content is fixed by its layout, so moving the holder between positions
 * needs no reset.
 */
package app.product.gallery;

import android.view.View;

import app.ui.holder.BaseViewHolder;

/**
 * The "see all promotions" footer under the first applicable promotions; a tap opens the list of
 * all of them. Its text comes from its layout.
 */
public class DividerViewHolder extends BaseViewHolder {

    public DividerViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(Object item, int position) {
        // The footer shows the same text for every product.
    }
}
