/*
 * Builds the list screen and starts loading the shop's reward point activities at once, with the
 * request on an IO thread and the result on the main thread. The adapter is built around
 * rewardList, and showRewardPoints refills that same list and then notifies the adapter, so the
 * two share one list object. The progress bar is visible for the whole request and hidden on
 * either outcome. A failure shows a dialog whose OK button goes to DismissDialogClickListener.
 */
package com.torlanix.reward;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.base.views.appcompat.RetrofitActionBarFragment;
import com.torlanix.data.model.reward.RewardPointList;
import com.torlanix.data.model.reward.RewardPointRoot;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;
import java.util.List;

import app.R;
import app.config.AppConfig;
import app.rewardpoint.DismissDialogClickListener;
import app.rewardpoint.RewardPointListAdapter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The shop's reward point activities; tapping one opens its points and gifts. An empty list shows
 * a message, and a failed load a dialog.
 */
public class RewardPointListFragment extends RetrofitActionBarFragment implements RewardPointListAdapter.OnRewardItemClickListener {

    /** What the error dialog's button acts on. */
    public static class DialogHandler {
        public final RewardPointListFragment listFragment;

        public DialogHandler(RewardPointListFragment listFragment) {
            this.listFragment = listFragment;
        }
    }

    /**
     * It is final and is cleared and refilled in place, never replaced, so the adapter built from
     * it keeps seeing the current contents.
     */
    public final List<RewardPointList> rewardList = new ArrayList<>();
    public RewardPointListAdapter adapter;
    public ProgressBar progressBar;
    public TextView emptyText;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.reward_point_list_layout, container, false);
        setActionBarTitle(R.string.reward_point_title);
        RecyclerView recyclerView = view.findViewById(R.id.reward_point_list_recyclerview);
        progressBar = view.findViewById(R.id.reward_point_list_progress);
        emptyText = view.findViewById(R.id.reward_point_list_empty);
        adapter = new RewardPointListAdapter(rewardList, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // Called last because loadRewardPoints uses progressBar and its callbacks use adapter and
        // emptyText, which are all assigned above.
        loadRewardPoints();
        return view;
    }

    public void loadRewardPoints() {
        progressBar.setVisibility(View.VISIBLE);
        // Requested for the shop id from AppConfig. The call runs on the IO scheduler and both
        // callbacks run on the main thread, where the views may be touched.
        addDisposable(TorlaNixApiClient.instance.rewardPointService.getRewardPointList(AppConfig.INSTANCE.getShopId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showRewardPoints, error -> {
                    progressBar.setVisibility(View.GONE);
                    // The OK button's listener receives a DialogHandler wrapping this fragment.
                    new AlertDialog.Builder(getActivity())
                            .setMessage(R.string.reward_point_load_error)
                            .setPositiveButton(android.R.string.ok, new DismissDialogClickListener(new DialogHandler(this)))
                            .show();
                }));
    }

    public void showRewardPoints(RewardPointRoot root) {
        progressBar.setVisibility(View.GONE);
        // Clearing first makes a reload replace the old entries instead of appending to them; a
        // null datum or a null inner list leaves the list empty.
        rewardList.clear();
        if (root.getRewardPointListDatum() != null && root.getRewardPointListDatum().getRewardPointLists() != null) {
            rewardList.addAll(root.getRewardPointListDatum().getRewardPointLists());
        }
        adapter.notifyDataSetChanged();
        // The empty message shows only when nothing was added, for example a response with zero
        // activities or with no data at all.
        emptyText.setVisibility(rewardList.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
