/*
 * Shows the favourites list. onCreateView builds a RecyclerView with SalePageAdapter, an item
 * decoration and swipe-to-remove. onStart requests the favourites again on each start through a
 * GraphQL query and maps the response to FavoriteItem rows for TraceListObserver.
 * removeFavoriteItem drops a row locally with a diff update, then calls the web API delete, whose
 * result goes to TraceFavoriteObserver. Each subscription is registered with the fragment's
 * disposables.
 */
package com.torlanix.trace;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.base.api.TorlaNixApiClientV2;
import com.torlanix.base.views.appcompat.RetrofitActionBarFragment;
import com.torlanix.graphql.api.FavoriteListQuery;
import com.torlanix.retrofit.apiservice.WebApiService;
import com.torlanix.trace.pager.TraceListTabFragment;
import com.torlanix.views.TorlanixEmptyView;

import com.torlanix.shop.s039996.R;
import core.app.common.AppConfigFlags;
import app.data.model.favorite.FavoriteItem;
import app.config.AppConfig;
import app.tracking.AnalyticsTracker;
import app.trace.salepage.SalePageAdapter;
import app.trace.salepage.SalePageItemDecoration;
import app.trace.salepage.SwipeToRemoveCallback;
import app.trace.salepage.TraceFavoriteObserver;
import app.trace.salepage.TraceListObserver;
import core.support.shared.utils.ErrorReporter;
import app.util3.CommonHelpers;
import com.apollographql.apollo.api.Response;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class TraceTelreMexFragment extends RetrofitActionBarFragment {
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public TorlanixEmptyView emptyView;
    public SalePageAdapter adapter;

    /**
     * Created with the current activity on each onCreateView.
     */
    public ProgressDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.trace_salepage_list, container, false);

        this.progressDialog = new ProgressDialog(getActivity());
        this.progressBar = view.findViewById(R.id.trace_salepage_progressbar);
        this.emptyView= view.findViewById(R.id.trace_salepage_empty_view);
        recyclerView= view.findViewById(R.id.trace_recyclerview);
        adapter = new SalePageAdapter(new Listener(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        RecyclerView.ItemDecoration itemDecoration = new SalePageItemDecoration();
        // Only top padding is set, using xsmall_space converted from a float dimension to whole
        // pixels by truncation.
        recyclerView.setPadding(0,
                (int) getResources().getDimension(R.dimen.xsmall_space),
                0,
                0);
        recyclerView.addItemDecoration(itemDecoration);
        // Swipe gestures on rows are handled by SwipeToRemoveCallback, which is given the same
        // adapter.
        SwipeToRemoveCallback callback = new SwipeToRemoveCallback(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is set only when this fragment is nested in TraceListTabFragment; the
        // instanceof test already excludes a null parent.
        if (getParentFragment() != null && getParentFragment() instanceof TraceListTabFragment) {
            setActionBarTitle(R.string.actionbar_title_favgood);
        }

        // A view event is logged on every resume, while the screen-view tracking happens in
        // onStart.
        AnalyticsTracker.getInstance()
                .logView(getString(R.string.fa_wish_list), null, null, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the fragment becomes visible, so the progress bar is shown and
        // the list is requested again on every start.
        progressBar.setVisibility(View.VISIBLE);
        FavoriteListQuery query = new FavoriteListQuery(AppConfig.instance.getVersionCode());

        Flowable response;
        // The flag chooses the persisted-query client or the web API client. Both chains then
        // subscribe on io, observe on the main thread and buffer when converted to a Flowable.
        if (AppConfigFlags.instance.usePersistedQuery) {
            response = ErrorReporter.from(
                    TorlaNixApiClientV2.bffPersistedQueryClient.query(query))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .toFlowable(BackpressureStrategy.BUFFER);
        } else {
            response = ErrorReporter.from(
                    TorlaNixApiClientV2.INSTANCE.getWebApiRetrofit().query(query))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .toFlowable(BackpressureStrategy.BUFFER);
        }

        this.addDisposable((Disposable) response
                .map(new Function<Response, List>() {
                    @Override
                    public List apply(Response dataGraphResponse) throws Exception {
                        // Missing data, or a null favorite field, yields null instead of a list of
                        // items.
                        if (dataGraphResponse.getData() == null
                                || ((FavoriteListQuery.Data) dataGraphResponse.getData()).getFavorite() == null) {
                            return null;
                        }
                        return FavoriteItem.fromFavorite(((FavoriteListQuery.Data) dataGraphResponse.getData()).getFavorite());
                    }
                })
                .subscribeWith(new TraceListObserver(this)));

        this.trackScreenView(getString(R.string.ga_screen_name_my_fav));
    }

    /**
     * position indexes adapter.items. listTotal and the removed item are passed through unchanged
     * to TraceFavoriteObserver.
     */
    public static void removeFavoriteItem(TraceTelreMexFragment fragment, int position, String listTotal) {
        FavoriteItem item = fragment.adapter.items.get(position);
        SalePageAdapter adapter = fragment.adapter;
        // Snapshot the list before removal so the diff can animate the change
        ArrayList<FavoriteItem> oldItems = new ArrayList<>();
        oldItems.addAll(adapter.items);
        adapter.items.remove(position);
        List<FavoriteItem> newItems = adapter.items;
        // Compares the snapshot with the now-shorter live list. For example, with 5 items and
        // position 2 removed, the diff reports one removal at index 2 and dispatches it to the
        // adapter.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(adapter.new DiffCallback(newItems, oldItems));
        result.dispatchUpdatesTo(adapter);
        // The ids are read from the removed item for the delete request; the row has already left
        // the list before the server answers.
        final int sid = item.sid;
        final int webSaleSetMappingId = item.webSaleSetMappingId;
        WebApiService webApiService = TorlaNixApiClientV2.webApiService;
        fragment.addDisposable((Disposable) CommonHelpers.applyFlowableTransformChecked(
                webApiService.deleteItem(sid, webSaleSetMappingId),
                "webApiService.deleteItem\u2026ils.schedulersHandling())")
                .subscribeWith(new TraceFavoriteObserver(fragment, listTotal, item)));
    }

    /**
     * The list's listener: gives the row callbacks this fragment (its progress dialog, activity and
     * favourite removal).
     */
    public static class Listener implements SalePageAdapter.Listener {
        public final TraceTelreMexFragment fragment;

        public Listener(TraceTelreMexFragment fragment) {
            this.fragment = fragment;
        }
    }
}
