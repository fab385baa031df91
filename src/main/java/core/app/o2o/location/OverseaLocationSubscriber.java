package core.app.o2o.location;

import android.view.View;

import com.torlanix.data.model.newo2o.LocationListDataList;
import com.torlanix.data.model.newo2o.LocationListRoot;
import com.torlanix.o2oshop.newlocation.O2OLocationListFragment;

import java.util.ArrayList;

import app.core.base.rx.BaseObserver;
import core.util.common.helper.ErrorReporter;

/**
 * Fills the store list with the shop's overseas stores. An empty reply shows the empty view.
 */
public class OverseaLocationSubscriber extends BaseObserver<LocationListRoot> {
    public final O2OLocationListFragment fragment;
    public final boolean isPullToRefresh;

    public OverseaLocationSubscriber(O2OLocationListFragment fragment, boolean isPullToRefresh) {
        this.fragment = fragment;
        this.isPullToRefresh = isPullToRefresh;
    }

    @Override
    public void onNext(LocationListRoot root) {
        if (isPullToRefresh) {
            fragment.stopRefreshing();
        }
        O2OLocationListFragment.resetLocationList(fragment);
        ArrayList<LocationListDataList> lists = root.getDatum() != null ? root.getDatum().getLists() : null;
        if (lists == null || lists.isEmpty()) {
            fragment.emptyView.setVisibility(View.VISIBLE);
        } else {
            fragment.emptyView.setVisibility(View.GONE);
            fragment.adapter.items.addAll(lists);
        }
        fragment.adapter.isLoading = false;
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(Throwable e) {
        ErrorReporter.reportError(e);
        if (isPullToRefresh) {
            fragment.stopRefreshing();
        }
    }
}
