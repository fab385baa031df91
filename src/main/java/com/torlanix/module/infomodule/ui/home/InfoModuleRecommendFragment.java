/*
 * Loads info module items through a presenter and shows them in a vertical list, opening an item's
 * detail route when it is tapped. The fragment acts as the presenter's view: onViewCreated
 * attaches it, shows the progress bar and asks for a load, and the presenter answers through
 * showInfoModules, showEmpty and hideLoading. The repository shares the fragment's disposables, so
 * clearing them in onDestroyView drops pending loads at the moment the view is detached.
 * Subclasses can narrow what is shown by overriding showInfoModules.
 */
package com.torlanix.module.infomodule.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.base.views.appcompat.RetrofitActionBarFragment;

import java.util.List;

import app.R;
import app.infomodule.model.InfoModuleItem;
import app.infomodule.recommend.InfoModuleListItemDecoration;
import app.infomodule.recommend.InfoModuleRecommendAdapter;
import app.infomodule.recommend2.InfoModulePresenter;
import app.infomodule.recommend2.InfoModuleRepository;
import app.infomodule.recommend2.InfoModuleView;
import app.navi.rx.CompositeDisposableHelper;
import app.navigation.route.NavigationRoutes;

/**
 * The shop's picked articles, albums and videos; tapping one opens its page.
 */
public class InfoModuleRecommendFragment extends RetrofitActionBarFragment implements InfoModuleView,
        InfoModuleRecommendAdapter.OnItemClickListener {

    public final CompositeDisposableHelper disposables = new CompositeDisposableHelper();
    /**
     * The repository gets the same disposables helper that onDestroyView clears, so its requests
     * end with the view. The presenter is built with the fragment instance, so it outlives a view
     * being destroyed and created again.
     */
    public final InfoModulePresenter presenter = new InfoModulePresenter(new InfoModuleRepository(disposables));
    public final InfoModuleRecommendAdapter adapter = new InfoModuleRecommendAdapter();
    /**
     * These view references are set anew in each onCreateView, and the presenter callbacks below
     * use them. That is why onDestroyView detaches the fragment from the presenter before the view
     * goes.
     */
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public TextView emptyView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.web_infomodule_list, container, false);
        recyclerView = view.findViewById(R.id.infomodule_list_recyclerview);
        progressBar = view.findViewById(R.id.infomodule_list_progressbar);
        emptyView = view.findViewById(R.id.infomodule_list_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new InfoModuleListItemDecoration(
                getResources().getDimensionPixelSize(R.dimen.web_infomodule_list_top_margin)));
        // Row taps come back to onItemClick through this listener.
        adapter.listener = this;
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.setView(this);
        // The spinner is made visible before the request starts, so it already shows while the
        // load runs.
        showLoading();
        presenter.loadInfoModules(true);
    }

    @Override
    public void onDestroyView() {
        // The view is detached first, so a result that arrives during teardown is not passed to
        // widgets that are going away. clear() then disposes the pending requests but leaves the
        // container usable for the next view.
        presenter.setView(null);
        disposables.compositeDisposable.clear();
        super.onDestroyView();
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showInfoModules(@NonNull List<? extends InfoModuleItem> infoModules) {
        emptyView.setVisibility(View.GONE);
        // The list is replaced, not appended to: it is cleared, refilled and redrawn in full, so a
        // repeated load still shows each item once.
        adapter.items.clear();
        adapter.items.addAll(infoModules);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showEmpty() {
        // Old rows are removed before the empty message shows, so rows from an earlier load do not
        // stay on screen.
        adapter.items.clear();
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClick(InfoModuleItem item) {
        // The route gets the item's type in lower case, for example "Album" becomes "album",
        // together with its id and title.
        NavigationRoutes.infoModuleDetailRoute(item.getType().toLowerCase(), item.getId(), item.getTitle())
                .navigate(getActivity());
    }
}
