/*
 * Shows a single announcement text passed in the fragment arguments, or an empty-state view when
 * there is no text. onCreateView reads the string under "com.torlanix.notify.announce.bundle",
 * binds both views and sets the empty view's visibility to match.
 */
package com.torlanix.notify;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.torlanix.base.views.appcompat.RetrofitActionBarFragment;
import com.torlanix.views.TorlanixEmptyView;

import com.torlanix.shop.s039996.R;

public class NotifyAnnounceFragment extends RetrofitActionBarFragment {

	public TextView annoucementView;
	public TorlanixEmptyView emptyView;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		String announceContent = this.getArguments().getString("com.torlanix.notify.announce.bundle");

		View view = inflater.inflate(R.layout.notify_announce_layout, null);
		annoucementView = view.findViewById(R.id.notify_announcement_view);
		emptyView = view.findViewById(R.id.notify_announcement_empty_view);

		// TextUtils.isEmpty treats null and "" alike, so both show the empty view, and the
		// announcement text stays unset.
		if (!TextUtils.isEmpty(announceContent)) {
			annoucementView.setText(announceContent);
			emptyView.setVisibility(View.GONE);
		} else {

			emptyView.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.VISIBLE);
		}

		return view;
	}


}
