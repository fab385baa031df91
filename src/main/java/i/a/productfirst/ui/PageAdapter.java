package i.a.productfirst.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.base.views.custom.FavoritePopBox;

import app.shop.productfirst.ui.gallery.GalleryViewHolder;
import app.salepage.ItemAdapter;
import app.ui.holder.BaseViewHolder;

import java.util.List;

/**
 * Adapter of the product first screen, which hands the gallery callbacks to the gallery view holder.
 */

public class PageAdapter extends ItemAdapter {

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each view type gets its holder from the shared factory; only gallery holders receive the
        // four callbacks below, so other holder types never see them.
        BaseViewHolder holder = viewHolderFactory.createViewHolder(parent, viewType);
        // 设置多个回调函数
        if (holder instanceof GalleryViewHolder) {
            ((GalleryViewHolder) holder).clickListener = gallerySupport;
            ((GalleryViewHolder) holder).pageChangeListener = pageCallback;
            ((GalleryViewHolder) holder).favoriteListener = favoriteListener;
            ((GalleryViewHolder) holder).viewHolderListener = scrollListener;
        }

        // The callbacks are copied at creation time, so fields set after a holder exists do not
        // reach that holder.
        return holder;
    }

    /**
     * An Integer payload moves the gallery's view pager to that position.
     */

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // The cast assumes every holder in this adapter is a BaseViewHolder, as created above.
        final BaseViewHolder baseHolder = (BaseViewHolder)holder;
        // Check if this is triggering an update
        if (payloads != null && !payloads.isEmpty()) {
            // Only the first payload is read; any further payloads in the same batch are ignored
            // here.
            Object object = payloads.get(0);
            // Move pager if all the precondition checks pass
            if (object instanceof Integer && baseHolder instanceof GalleryViewHolder) {
                GalleryViewHolder galleryHolder = (GalleryViewHolder)baseHolder;
                // Without a pager or page items the position payload is dropped, while the base
                // bind below still runs.
                if (galleryHolder.viewPager != null && galleryHolder.pageItems != null) {
                    // The Integer is unboxed to an int page index for the view pager.
                    galleryHolder.viewPager.setCurrentItem((int)object);
                }
            }
            // Both branches hand off to the base bind with the same payloads, so the pager move is
            // an extra step, not a replacement.
            super.onBindViewHolder(baseHolder, position, payloads);
        } else {
            super.onBindViewHolder(baseHolder, position, payloads);
        }
    }

    /**
     * These callbacks are public and read only in onCreateViewHolder, so they must be assigned
     * before the first holder is created.
     */
    public GalleryViewHolder.PageChangeListener pageCallback;           // 页面切换监听回调
    public GalleryPagerAdapter.ViewHolderListener scrollListener;
    public FavoritePopBox.OnFavoriteListener favoriteListener;          // 收藏监听回调
    public GalleryPagerAdapter.GalleryClickListener gallerySupport;     // 点击监听回调
    public boolean hasPendingPage;
}
