/*
 * Receives the combined notification data and builds the three notification tabs on the given
 * NotifyTabFragment, then connects them to its pager and tab strip. The first tab gets the whole
 * wrapper through createTab. The second gets the messages whose type the fragment does not report
 * as supported, with a dot when the newest of them is newer than the last stored time. The third
 * shows the shop note in an announcement fragment. The subscriber then replaces the fragment's
 * tabAdapter, opens the selectedTab position and hides the progress bar, so it changes views and
 * must run on the main thread.
 */
package app.notify.tab;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.torlanix.badge.DotTextView;
import com.torlanix.data.model.NotifyMessage;
import com.torlanix.data.model.shopinfo.ShopIntroduction;
import com.torlanix.notify.NotifyAnnounceFragment;
import com.torlanix.notify.NotifyFragment;
import com.torlanix.notify.NotifyTabFragment;
import com.torlanix.notify.NotifyWrapper;

import com.torlanix.shop.s039996.R;
import app.core.base.rx.BaseObserver;
import app.navi.theme.provider.ApplicationProvider;

import java.util.ArrayList;

public class NotifySubscriber extends BaseObserver<NotifyWrapper> {

    public final NotifyTabFragment tabFragment;

    public NotifySubscriber(NotifyTabFragment tabFragment) {
        this.tabFragment = tabFragment;
    }

    @Override
    public void onNext(NotifyWrapper notifyWrapper) {
        ArrayList<NotifyTabItem> notifyTabItems = new ArrayList<>();
        notifyTabItems.add(NotifyTabFragment.createTab(tabFragment, tabFragment.getString(R.string.notify_notify_message),
                notifyWrapper, NotifyFragment.class.getName()));

        String memberFragmentName = NotifyFragment.class.getName();
        String memberTitle = tabFragment.getString(R.string.notify_notify_member_only);
        ArrayList<NotifyMessage> memberMessages = new ArrayList<>();
        // Messages that isSupportedMessageType rejects become the member tab's list.
        for (NotifyMessage message : notifyWrapper.messages) {
            if (!tabFragment.isSupportedMessageType(message.Type)) {
                memberMessages.add(message);
            }
        }
        // Show the dot when the newest member message is newer than the last one seen
        boolean showDot;
        if (!memberMessages.isEmpty()) {
            SharedPreferences sharedPreferences = tabFragment.getActivity().getSharedPreferences("com.torlanix.notify.message", Context.MODE_PRIVATE);
            // Takes the first entry as the newest, so the list is expected to arrive newest first.
            long latestTime = memberMessages.get(0).DateTime.getTimeLong();
            // The new time is stored right away, so the dot shows only once: a later update with
            // the same newest time compares equal and hides it.
            if (latestTime > sharedPreferences.getLong("com.torlanix.notify.last.member.notify.time", 0L)) {
                sharedPreferences.edit().putLong("com.torlanix.notify.last.member.notify.time", latestTime).apply();
                showDot = true;
            } else {
                showDot = false;
            }
        } else {
            showDot = false;
        }
        // The member list travels to its fragment as a parcelable list in the arguments bundle.
        Bundle memberBundle = new Bundle();
        memberBundle.putParcelableArrayList("com.torlanix.notify.bundle", memberMessages);
        notifyTabItems.add(new NotifyTabItem(memberFragmentName, memberBundle, memberTitle, showDot));

        String announceFragmentName = NotifyAnnounceFragment.class.getName();
        String announceTitle = tabFragment.getString(R.string.notify_notify_store_announcement);
        ShopIntroduction shopIntroduction = notifyWrapper.shopIntroduction;
        Bundle announceBundle = new Bundle();
        announceBundle.putString("com.torlanix.notify.announce.bundle", shopIntroduction.ShopIntroduceEntity.ShopNote);
        // The announcement tab never shows a dot.
        notifyTabItems.add(new NotifyTabItem(announceFragmentName, announceBundle, announceTitle, false));

        // A new adapter is built on each emission, replacing the previous tabs entirely.
        tabFragment.tabAdapter = new NotifyPagerAdapter(tabFragment.getActivity(),
                tabFragment.getChildFragmentManager(), notifyTabItems);
        tabFragment.viewPager.setAdapter(tabFragment.tabAdapter);
        tabFragment.tabLayout.setViewPager(tabFragment.viewPager);

        for (int i = 0; i < notifyTabItems.size(); i++) {
            // The cast relies on the tab layout producing DotTextView tab views.
            DotTextView tabView = (DotTextView) tabFragment.tabLayout.getTabView(i);
            NotifyTabItem tabItem = notifyTabItems.get(i);
            tabView.setText(tabItem.title);
            // The selected state comes first because a ColorStateList uses the first matching
            // entry, and the empty state set matches any state.
            tabView.getTextView()
                    .setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, new int[0]},
                    new int[]{ApplicationProvider.getInstance().getResources().getColor(R.color.font_tab_seg_selected),
                    Color.parseColor("#666666")}));
            if (tabItem.showDot) {
                tabView.dotView.setVisibility(View.VISIBLE);
            } else {
                tabView.dotView.setVisibility(View.GONE);
            }
        }
        // Called after setAdapter so that the pages exist when the current item is chosen.
        tabFragment.viewPager.setCurrentItem(tabFragment.selectedTab.getPosition());
        tabFragment.progressBar.setVisibility(View.GONE);
    }
}
