/*
 * Hosts the member's point page and the activity's gift page in a ViewPager; both fragments are
 * created once as fields and served by a FragmentPagerAdapter on the child fragment manager.
 * onResume checks the login first. A guest gets a dialog that cannot be dismissed and nothing is
 * loaded, while a member triggers refreshRewardPoint as long as no detail has been stored. That
 * method fetches the points and the activity detail for activityId together, stores both and
 * pushes them to the pages. It uses progressBar, so onCreateView must have run before it is
 * called.
 */
package com.torlanix.reward;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.torlanix.base.views.appcompat.RetrofitActionBarFragment;
import com.torlanix.data.model.reward.MemberRewardPointDatum;
import com.torlanix.data.model.reward.MemberRewardPointRoot;
import com.torlanix.data.model.reward.RewardPointDetailDatum;
import com.torlanix.data.model.reward.RewardPointDetailRoot;
import com.torlanix.reward.giftdetail.RewardGiftDetailFragment;
import com.torlanix.reward.mypoint.RewardMyPointFragment;
import com.torlanix.retrofit.TorlaNixApiClient;

import app.R;
import app.core.rewardpoint.view.RewardPointRefreshable;
import app.member.account.login.LoginState;
import app.rewardpoint.RewardPointTabDialogClickListener;
import app.util3.CommonHelpers;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * One reward point activity in two tabs: the member's points (tab 0) and the activity with its
 * gifts (tab 1). It loads the member's points and the activity detail together and hands both to
 * each tab. A guest is asked to log in first.
 */
public class RewardPointTabFragment extends RetrofitActionBarFragment implements RewardPointRefreshable {

    /** A tab that shows the loaded points and activity detail. */
    public interface RewardPointDetailListener {
        /**
         * Both methods have empty default bodies, so an implementer overrides only the one it
         * uses.
         */
        default void onRewardPointDetailLoaded(MemberRewardPointDatum memberRewardPoint, RewardPointDetailDatum detail) {
        }

        default void showRewardDetail(MemberRewardPointDatum memberRewardPoint, RewardPointDetailDatum detail) {
        }
    }

    /** What the login prompt's buttons act on. */
    public static class DialogHandler {
        public final RewardPointTabFragment tabFragment;

        public DialogHandler(RewardPointTabFragment tabFragment) {
            this.tabFragment = tabFragment;
        }
    }

    public int activityId;
    /**
     * Picks the first page shown: 1 opens the gift page and any other value opens the points page.
     */
    public int tabKey;
    public ViewPager viewPager;
    public ProgressBar progressBar;
    /**
     * Created together with this fragment, so refreshRewardPoint can always reach them, even
     * before the pager has added them.
     */
    public final RewardMyPointFragment myPointFragment = new RewardMyPointFragment();
    public final RewardGiftDetailFragment giftDetailFragment = new RewardGiftDetailFragment();
    public MemberRewardPointDatum memberRewardPoint;
    /**
     * Stays null until a load succeeds, and onResume uses that null to decide whether to load.
     */
    public RewardPointDetailDatum detail;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            tabKey = args.getInt("rewardpointFragment.tab.key", 0);
            // Defaults to 0 when the extra is absent, and both requests then ask for activity 0.
            activityId = args.getInt("rewardpoint.activity.id", 0);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.reward_point_tab_layout, container, false);
        setActionBarTitle(R.string.reward_point_title);
        TabLayout tabLayout = view.findViewById(R.id.reward_point_tab);
        viewPager = view.findViewById(R.id.reward_point_view_pager);
        progressBar = view.findViewById(R.id.reward_point_progress);
        // The order fixes the positions: 0 is the points page and 1 the gift page, which matches
        // the titles array and the tabKey check below.
        final Fragment[] pages = {myPointFragment, giftDetailFragment};
        final String[] titles = {getString(R.string.reward_point_tab_my_point), getString(R.string.reward_point_tab_gift)};
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed, and the
        // other page is held at STARTED.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        tabLayout.setupWithViewPager(viewPager);
        // For example, tabKey 1 opens the gift page, while 0, 2 or -1 all open the points page.
        viewPager.setCurrentItem(tabKey == 1 ? 1 : 0);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The dialog is not cancelable, so only OK closes it, and OK hands a DialogHandler to its
        // listener; the return skips loading for guests.
        if (!LoginState.isLoggedIn()) {
            new AlertDialog.Builder(getActivity())
                    .setMessage(R.string.reward_point_login_message)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, new RewardPointTabDialogClickListener(new DialogHandler(this)))
                    .show();
            return;
        }
        // Loading only while detail is null means that coming back after a successful load does
        // not fetch again. A failed or incomplete load leaves detail null, so the next resume
        // tries again.
        if (detail == null) {
            refreshRewardPoint();
        }
    }

    @Override
    public void refreshRewardPoint() {
        progressBar.setVisibility(View.VISIBLE);
        Flowable<MemberRewardPointRoot> member = TorlaNixApiClient.instance.rewardPointService.getMemberRewardPoint(activityId);
        Flowable<RewardPointDetailRoot> activity = TorlaNixApiClient.instance.rewardPointService.getRewardPointDetail(activityId);
        // zip waits until both requests have answered and pairs their first items in a two-element
        // array; if either request fails, the error callback runs instead.
        addDisposable(Flowable.zip(member, activity, (m, d) -> new Object[]{m, d})
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    progressBar.setVisibility(View.GONE);
                    MemberRewardPointRoot m = (MemberRewardPointRoot) result[0];
                    RewardPointDetailRoot d = (RewardPointDetailRoot) result[1];
                    // If either response has no datum, the stored values and the pages are left as
                    // they were and only the progress bar is hidden.
                    if (m.getDatum() == null || d.getDatum() == null) {
                        return;
                    }
                    memberRewardPoint = m.getDatum();
                    detail = d.getDatum();
                    myPointFragment.onRewardPointDetailLoaded(memberRewardPoint, detail);
                    giftDetailFragment.showRewardDetail(memberRewardPoint, detail);
                    // The child fragment manager may hold page instances other than the two
                    // fields, such as ones it restored itself. Those get the same data, and the
                    // field instances are skipped so that neither is called twice.
                    for (Fragment child : getChildFragmentManager().getFragments()) {
                        if (child instanceof RewardMyPointFragment && child != myPointFragment) {
                            ((RewardMyPointFragment) child).onRewardPointDetailLoaded(memberRewardPoint, detail);
                        } else if (child instanceof RewardGiftDetailFragment && child != giftDetailFragment) {
                            ((RewardGiftDetailFragment) child).showRewardDetail(memberRewardPoint, detail);
                        }
                    }
                }, error -> progressBar.setVisibility(View.GONE)));
    }
}
