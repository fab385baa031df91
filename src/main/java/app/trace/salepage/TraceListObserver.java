/*
 * Receives the loaded favorite list. It hides the progress bar, shows the empty view only for an
 * empty list, makes the list the adapter's data and refreshes it, then saves it through
 * FavoriteStore. On error, it reports the throwable and shows the empty view in place of the
 * progress bar.
 */
package app.trace.salepage;

import android.view.View;

import androidx.annotation.Nullable;

import com.torlanix.trace.TraceTelreMexFragment;

import app.core.navi.rx.BaseObserver;
import app.util.FavoriteStore;
import app.data.model.favorite.FavoriteItem;
import app.lib.common.log.ErrorReporter;

import java.util.List;

public class TraceListObserver extends BaseObserver {

    public final TraceTelreMexFragment fragment;

    public TraceListObserver(TraceTelreMexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Throwable e) {
        ErrorReporter.report(e);

        fragment.emptyView.setVisibility(View.VISIBLE);
        fragment.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onNext(@Nullable Object object) {
        // This cast is unchecked, so a non-list object fails here, and a null one reaches the null
        // branch.
        List<FavoriteItem> items = (List<FavoriteItem>) object;
        fragment.progressBar.setVisibility(View.GONE);
        // The empty view is hidden first, so when the list is null it stays hidden.
        fragment.emptyView.setVisibility(View.GONE);

        if (items != null) {
            if (items.size() > 0) {
                fragment.emptyView.setVisibility(View.GONE);
            } else {
                fragment.emptyView.setVisibility(View.VISIBLE);
            }
            // The adapter holds this same list reference, which TraceFavoriteObserver later saves.
            fragment.adapter.items = items;
            fragment.adapter.notifyDataSetChanged();
        }

        FavoriteStore favoriteStore = new FavoriteStore(fragment.getActivity());
        // Save runs even when items is null.
        favoriteStore.save(items);
    }
}
