/*
 * Binds a title item to the holder's own title view: the view is shown and filled when the title
 * is turned on, and hidden with GONE otherwise.
 */
package app.cms.carousel.holder;

import android.view.View;

import app.cms.carousel.adapter.CmsTitleView;
import app.cms.item.TitleItem;

public class CmsTitleViewHolder extends BannerViewHolderBase {
    public CmsTitleView titleView;

    public CmsTitleViewHolder(View itemView) {
        super(itemView);
        // The whole item view must be a CmsTitleView, or this cast throws.
        titleView = (CmsTitleView) itemView;
    }

    @Override
    public void bind(Object data) {
        TitleItem item = (TitleItem) data;
        if (item.title.isTurnOn()) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setupCmsTitle(item.title);
        } else {
            // GONE rather than INVISIBLE, so a disabled title takes up no space in the list.
            titleView.setVisibility(View.GONE);
        }
    }
}
