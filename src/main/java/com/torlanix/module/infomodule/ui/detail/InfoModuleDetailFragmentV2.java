/*
 * onCreate reads the type, id and title from the arguments and builds a DetailPresenter whose view
 * is this fragment. onCreateView inflates the layout and sets up a two-column grid whose adapter
 * shares this fragment's items list; onViewCreated then shows the progress bar, picks a model
 * callback by content type and starts the load. A share action in the options menu goes through
 * InfoModuleShareHandler, and pause and resume are passed on to visible rows that implement
 * PauseResumeListener.
 */
package com.torlanix.module.infomodule.ui.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.base.views.appcompat.RetrofitActionBarFragment;
import com.torlanix.module.infomodule.ui.detail.ui.InfoBasketLayout;

import java.util.ArrayList;

import app.R;
import app.infomodule.detail.DetailAdapter;
import app.infomodule.detail.DetailCallbackFirst;
import app.infomodule.detail.DetailCallbackSecond;
import app.infomodule.detail.DetailCallbackThird;
import app.infomodule.detail.DetailModel;
import app.infomodule.detail.DetailPresenter;
import app.infomodule.detail.DetailViewMarker;
import app.infomodule.detail.InfoModuleShareHandler;
import app.infomodule.detail.InfoModuleSpanSizeLookup;
import app.infomodule.detail.PauseResumeListener;
import app.infomodule.detail.WebViewUrlHandler;
import app.main.modules.infomodule.ui.detail.model.DetailItem;
import app.main.navi.type.infomodule.InfoModuleType2;
import app.main.share.data.ShareData;
import app.tracking.AnalyticsTracker;

/**
 * The page of one article, album or video ("infomoduleType", "infomoduleDetailId" and the title
 * in the arguments): its content, the products it features, and a basket of those products.
 */
public class InfoModuleDetailFragmentV2 extends RetrofitActionBarFragment implements DetailViewMarker {

    /**
     * The adapter receives this same list object, so entries added here are what the adapter shows
     * once it is notified.
     */
    public ArrayList<DetailItem> items = new ArrayList<>();
    public InfoBasketLayout basketLayout;
    public DetailAdapter adapter;
    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;
    public ProgressBar progressBar;
    public TextView outdateView;
    public DetailPresenter presenter;
    public String infomoduleType;
    public int infomoduleId;
    public String title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments an empty Bundle is read, leaving type and title null and the id 0.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        infomoduleType = args.getString("infomoduleType");
        infomoduleId = args.getInt("infomoduleDetailId");
        title = args.getString("com.torlanix.module.infomodule.ui.detail.title");
        presenter = new DetailPresenter(new DetailModel());
        // Set before any load starts, which only happens in onViewCreated.
        presenter.view = this;
        // Needed for onCreateOptionsMenu to be called at all.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.web_infomodule_detail, container, false);
        recyclerView = view.findViewById(R.id.infomodule_detail_recyclerview);
        progressBar = view.findViewById(R.id.infomodule_detail_progressbar);
        outdateView = view.findViewById(R.id.infomodule_detail_outdate);
        basketLayout = view.findViewById(R.id.infomodule_detail_basket);

        layoutManager = new GridLayoutManager(getContext(), 2);
        // Two spans per row; the lookup decides for each position whether an item takes one or
        // both.
        layoutManager.setSpanSizeLookup(new InfoModuleSpanSizeLookup(this));
        recyclerView.setLayoutManager(layoutManager);
        adapter = new DetailAdapter();
        adapter.listener = new WebViewUrlHandler(this);
        adapter.title = title;
        adapter.subtitle = infomoduleType;
        adapter.items = items;
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (title != null) {
            setActionBarTitle(title);
        }
        progressBar.setVisibility(View.VISIBLE);
        // Set on the model before the load so the product section gets this heading.
        presenter.model.productSectionTitle = getString(R.string.web_infomodule_section_products);
        DetailModel.Callback callback;
        // Matching ignores case, so "album" or "ALBUM" picks DetailCallbackSecond; a null or
        // unknown type falls through to DetailCallbackFirst.
        if (InfoModuleType2.Album.name().equalsIgnoreCase(infomoduleType)) {
            callback = new DetailCallbackSecond(presenter);
        } else if (InfoModuleType2.Video.name().equalsIgnoreCase(infomoduleType)) {
            callback = new DetailCallbackThird(presenter);
        } else {
            callback = new DetailCallbackFirst(presenter);
        }
        // The handle returned by load is passed to addDisposable.
        addDisposable(presenter.model.load(infomoduleType, infomoduleId, callback));
    }

    /**
     * Shown instead of the page when the content has been taken down.
     */
    public void showOutdateMessage(String text) {
        progressBar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        basketLayout.setVisibility(View.GONE);
        outdateView.setVisibility(View.VISIBLE);
        // A null or empty text falls back to the default outdated message.
        outdateView.setText(text == null || text.isEmpty() ? getString(R.string.web_infomodule_outdated) : text);
    }

    /**
     * Shares the content's title and page address, and counts the share under the given analytics
     * category.
     */
    public void share(int gaCategory, String contentId, ShareData shareData) {
        // The category comes from the resource id gaCategory, the action from the share string,
        // and contentId is sent with them.
        AnalyticsTracker.getInstance().sendEventParts(getString(gaCategory),
                getString(R.string.web_infomodule_share_action), contentId);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Shared text is the title, a line break, then the address.
        intent.putExtra(Intent.EXTRA_TEXT, shareData.title + "\n" + shareData.url);
        // A null chooser title leaves the system chooser's default heading.
        startActivity(Intent.createChooser(intent, null));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        MenuItem shareItem = menu.add(Menu.NONE, Menu.NONE, 0, R.string.web_infomodule_share);
        // SHOW_AS_ACTION_ALWAYS keeps the share action in the action bar rather than the overflow
        // menu.
        shareItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        shareItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                new InfoModuleShareHandler(InfoModuleDetailFragmentV2.this).onShareClick();
                // Returning true marks the click as handled.
                return true;
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        forEachPauseResume(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        forEachPauseResume(false);
    }

    private void forEachPauseResume(boolean pause) {
        // recyclerView is set only in onCreateView, so calls before that do nothing.
        if (recyclerView == null) {
            return;
        }
        // Only rows currently attached to the list are reached; recycled rows are not told of the
        // pause or resume.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
            if (holder instanceof PauseResumeListener) {
                if (pause) {
                    ((PauseResumeListener) holder).onPause();
                } else {
                    ((PauseResumeListener) holder).onResume();
                }
            }
        }
    }
}
