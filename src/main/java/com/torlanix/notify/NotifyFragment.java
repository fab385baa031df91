/*
 * Lists notification messages passed in the fragment arguments and opens the target of a tapped
 * message. onCreateView reads the message list and sets up a RecyclerView with a ViewTypeAdapter
 * registered for NotifyMessage rows. It shows the empty view when the list is null or empty. A
 * click maps the message's TargetType to a target code, logs analytics events, then asks the
 * activity's DeepLinkRouter for a router and navigates with it.
 */
package com.torlanix.notify;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.base.views.appcompat.RetrofitActionBarFragment;
import com.torlanix.data.model.NotifyMessage;
import com.torlanix.views.TorlanixEmptyView;

import com.torlanix.shop.s039996.R;
import app.navi.target.action.ActionRouter;
import app.navi.notify.NotifyTargetType;
import app.notify.target.NotifyTargetCode;
import app.core.base.ui.adapter.ItemClickListener;
import app.core.base.ui.adapter.ViewTypeAdapter;
import app.navigation.route.FragmentRouter;
import app.ui.theme.UiUtilsKt;
import app.deeplink.DeepLinkRouter;
import app.notify.tab.ItemSpacingDecoration;
import app.notify.viewholder.NotifyItemViewHolder;
import app.tracking.AnalyticsTracker;

import java.util.ArrayList;

public class NotifyFragment extends RetrofitActionBarFragment {

	public RecyclerView recyclerView;
	public ArrayList<NotifyMessage> messages;
	public TorlanixEmptyView emptyView;
	public ViewTypeAdapter adapter;

	/**
	 * Matches by exact enum name, so case matters and null returns false. It guards the
	 * NotifyTargetType.valueOf call below, which throws for an unknown name.
	 */
	public static boolean isTargetTypeValid(String type) {
		for (NotifyTargetType targetType : NotifyTargetType.values()) {
			if (targetType.name().equals(type)) {

				return true;
			}
		}
		return false;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		this.messages = getArguments().getParcelableArrayList("com.torlanix.notify.bundle");

		View v = inflater.inflate(R.layout.notify_layout, null);
		this.emptyView = v.findViewById(R.id.notify_empty_view);
		this.recyclerView = v.findViewById(R.id.notify_recyclerview);

		this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		this.recyclerView.addItemDecoration(new ItemSpacingDecoration());
		this.adapter = new ViewTypeAdapter<>();
		this.adapter.register(NotifyMessage.class, NotifyItemViewHolder.class, R.layout.notify_list_item, new ItemClickListener() {
			@Override
			public void onItemClick(Object data, int position) {
				NotifyMessage notifyMessage = (NotifyMessage) data;

				if (isTargetTypeValid(notifyMessage.TargetType)) {
					// Maps by ordinal: the NotifyTargetType at position n picks the
					// NotifyTargetCode at position n, so both enums must keep their constants in
					// the same order. When the type is not valid, TargetTypeCode keeps whatever
					// value it already had.
					notifyMessage.TargetTypeCode =
							NotifyTargetCode.values()[NotifyTargetType
									.valueOf(notifyMessage.TargetType).ordinal()].toString();
				}

				AnalyticsTracker.getInstance().sendEventParts(getString(R.string.ga_category_gcm_msg),
						getString(R.string.ga_push_click),
						notifyMessage.Content);
				AnalyticsTracker.getInstance().logNotificationOpened(
						notifyMessage.Title,
						notifyMessage.Content,
						"notification_center",
						notifyMessage.TargetTypeCode,
						notifyMessage.Cbd);

				// The activity component is cast to DeepLinkRouter, so the hosting activity's
				// component has to implement it. When the returned router is null, no navigation
				// happens.
				ActionRouter router = ((DeepLinkRouter) UiUtilsKt.getActivityComponent(getActivity()))
						.resolveNotifyMessage(notifyMessage);
				if (router != null) {
					if (router instanceof FragmentRouter) {
						FragmentRouter fragmentRouter = (FragmentRouter) router;
						// Fragment routes are switched to AddStack, so the opened fragment is
						// added to the back stack rather than shown in the router's default mode.
						fragmentRouter.backStackMode = FragmentRouter.BackStackMode.AddStack;
						fragmentRouter.navigate(getActivity());
					} else {
						router.navigate(getActivity());
					}
				}

			}
		});
		this.recyclerView.setAdapter(this.adapter);
		if (messages != null && messages.size() > 0) {
			this.emptyView.setVisibility(View.GONE);
			// Items are assigned only when the list is non-empty. A null or empty list leaves
			// adapter.items as the adapter created it.
			this.adapter.items = this.messages;
		} else {
			this.emptyView.setVisibility(View.VISIBLE);
		}

		return v;
	}

}
