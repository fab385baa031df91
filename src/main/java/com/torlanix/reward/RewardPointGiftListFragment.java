/*
 * Reads the member's points, the gift list, a title and an activity id from the fragment arguments
 * in onCreate, then lays the gifts out in a vertical list in onCreateView. onCreate has to run
 * first, because the adapter is built from the fields it fills. With no arguments the list stays
 * empty, the title stays blank and both numbers stay 0.
 */
package com.torlanix.reward;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.base.views.appcompat.RetrofitActionBarFragment;
import com.torlanix.data.model.reward.RewardPointGiftList;

import java.util.ArrayList;

import app.R;
import app.rewardpoint.RewardPointGiftAdapter;

/**
 * The gifts to choose from, with the member's points: each gift the points cover can be exchanged.
 */
public class RewardPointGiftListFragment extends RetrofitActionBarFragment implements RewardPointGiftAdapter.OnExchangeClickListener {
    public String title = "";
    /** The reward activity whose stores the exchange screen lists. */
    public int storeList;
    public int myPoint;
    public ArrayList<RewardPointGiftList> gifts = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            myPoint = args.getInt("reward.point.gift.list.mypoint");
            ArrayList<RewardPointGiftList> list = args.getParcelableArrayList("reward.point.gift.list.data");
            // A missing list keeps the empty ArrayList from the field, so the adapter is never
            // handed null.
            if (list != null) {
                gifts = list;
            }
            String argTitle = args.getString("reward.point.gift.list.title");
            // A missing title becomes "", so setActionBarTitle never receives null.
            title = argTitle == null ? "" : argTitle;
            // getInt gives 0 when the extra is absent.
            storeList = args.getInt("reward.point.activity.id");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.reward_point_gift_list_layout, container, false);
        setActionBarTitle(title);
        RecyclerView recyclerView = view.findViewById(R.id.reward_point_gift_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter gets this fragment's gift list and point count, and passing this makes the
        // fragment the receiver of its exchange clicks.
        recyclerView.setAdapter(new RewardPointGiftAdapter(gifts, myPoint, this));
        return view;
    }
}
