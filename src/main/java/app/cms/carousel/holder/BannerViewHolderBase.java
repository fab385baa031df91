/*
 * Base for CMS banner holders; subclasses extend the raw type, so their bind takes Object and
 * casts it.
 */
package app.cms.carousel.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BannerViewHolderBase<T> extends RecyclerView.ViewHolder {

    public BannerViewHolderBase(View itemView) {
        super(itemView);
    }

    public abstract void bind(T data);
}
