/*
 * Shows one reward activity's details, read from the fragment arguments. The layout's text views
 * are bound in onCreateView and filled in onActivityCreated, which the fragment lifecycle runs
 * afterwards, so the views exist by the time they are set. The pickup stores are joined into one
 * bulleted text block. The activity id read from the arguments is sent with the view event on each
 * resume.
 */
package com.torlanix.reward.giftdetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.torlanix.base.views.appcompat.ActionBarFragment;
import com.torlanix.data.model.reward.RewardPointStoreList;

import com.torlanix.shop.s039996.R;
import app.tracking.AnalyticsTracker;

import java.util.ArrayList;

public class RewardActivityDetailFragment extends ActionBarFragment {
	/**
	 * Copies of the argument values, assigned only in onActivityCreated.
	 */
	public String activityName, activityDetail, activityDate, exchangeDate, activityNote;
	public int activityId;
	public TextView nameTextView, detailTextView, activityTimeTextView, exchangeTimeTextView, noteTextView, storeListTextView;
	public ArrayList<RewardPointStoreList> storeList;
	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.reward_activity_detail_layout, container,false);
		nameTextView = (TextView)v.findViewById(R.id.activity_name);
		detailTextView = (TextView)v.findViewById(R.id.activity_detail);
		activityTimeTextView = (TextView)v.findViewById(R.id.activity_time_text);
		exchangeTimeTextView = (TextView)v.findViewById(R.id.exchange_time_text);
		noteTextView = (TextView)v.findViewById(R.id.reward_note_text);
		storeListTextView = (TextView)v.findViewById(R.id.reward_store_list);
		return v;
	}
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
	}
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setActionBarTitle(R.string.reward_gift_detail_top_text);
		// getArguments() is used without a null check, so the fragment must be created with an
		// arguments bundle. The store list key must also be present, because its size is read
		// below. A missing int key reads as 0 and a missing string key as null.
		Bundle b = getArguments();
		activityId = b.getInt("reward.activity.id");
		activityName = b.getString("reward.activity.name");
		activityDetail = b.getString("reward.activity.detail");
		activityDate = b.getString("reward.activity.date");
		exchangeDate = b.getString("reward.exchange.date");
		storeList = b.getParcelableArrayList("reward.store.list");
		activityNote = b.getString("reward.activity.note");
		nameTextView.setText(activityName);
		detailTextView.setText(activityDetail);
		activityTimeTextView.setText(activityDate);
		exchangeTimeTextView.setText(exchangeDate);
		noteTextView.setText(activityNote);
		// Builds one bullet line per store and puts newlines only between entries. Stores A and B
		// give two lines, bullet A then bullet B, with no trailing newline. An empty list gives
		// empty text.
		StringBuilder builder = new StringBuilder();
		for(int i = 0; i < storeList.size(); i++){
			builder.append("• ");
			builder.append(storeList.get(i).getLocationName());
			if(i != (storeList.size() - 1))
			builder.append("\n");
		}
		storeListTextView.setText(builder.toString());
	}
	
	
	@Override
	public void onStart() {
		super.onStart();
		trackScreenName(getString(R.string.ga_screen_name_reward_detail));
	}
	@Override
	public void onResume() {
		super.onResume();
		// activityId is set in onActivityCreated, which runs before onResume, so the logged id is
		// the one from the arguments.
		AnalyticsTracker.getInstance().logView(
				getString(R.string.fa_location_point_gift_detail),
				getString(R.string.reward_gift_detail_top_text),
				String.valueOf(activityId), false);
	}

}
