/*
 * Handles the success signal of a favorite request; the emitted object is ignored. It saves
 * whatever the fragment adapter's item list holds at that moment through FavoriteStore, shows the
 * empty view if that list is empty, and posts a string event on the default EventBus. It then
 * sends an analytics event and a wishlist-removal log for the stored item.
 */
package app.trace.salepage;

import android.view.View;

import com.torlanix.trace.TraceTelreMexFragment;

import com.torlanix.shop.s039996.R;
import app.core.navi.rx.BaseObserver;
import app.util.FavoriteStore;
import app.tracking.AnalyticsTracker;
import app.data.model.favorite.FavoriteItem;

import java.util.List;

import de.greenrobot.event.EventBus;

public class TraceFavoriteObserver extends BaseObserver {

    public final String pageId;
    public final FavoriteItem item;
    public final TraceTelreMexFragment fragment;

    public TraceFavoriteObserver(TraceTelreMexFragment fragment, String pageId, FavoriteItem item) {
        this.fragment = fragment;
        this.pageId = pageId;
        this.item = item;
    }

    @Override
    public void onNext(Object object) {
        // This is the adapter's own list, not a copy. Any change to it must happen before this
        // runs for the saved data to include the change.
        List<FavoriteItem> items = fragment.adapter.items;
        FavoriteStore favoriteStore = new FavoriteStore(fragment.getActivity());
        favoriteStore.save(items);
        if (items.isEmpty()) {
            fragment.emptyView.setVisibility(View.VISIBLE);
        }

        // The event is a plain String, so subscribers receive it by String type.
        EventBus.getDefault().post("onTraceItemAddOrRemoveSuccess");

        AnalyticsTracker.getInstance().sendEventParts(fragment.getString(R.string.ga_data_category_favorite_trace),
            pageId,String.valueOf(item.salePageId));
        // item.price is unboxed with doubleValue, so a null price throws here, after the store has
        // been saved and the event posted.
        AnalyticsTracker.getInstance().logRemoveFromWishlist(
                String.valueOf(item.salePageId),
                item.title,
                item.price.doubleValue(),
            null,
                item.category);
    }
}
