/*
 * Decides whether the promotion screen has anything to show. It makes one request for the first 50
 * Newest discounts under the All filter. Depending on the reply, it then adds a child fragment in
 * frame_layout or shows the empty view. The child's class comes from the childFragmentName
 * argument, with PromoteTabFragment as the default, and the child gets this fragment's arguments.
 * The reply also sets the action bar elevation that getElevationLevel reports, and that elevation
 * is applied at the end of each reply.
 */
package com.torlanix.module.promotion.ui.list;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.torlanix.base.views.appcompat.RetrofitActionBarFragment;
import com.torlanix.data.model.promotion.discount.PromotionDiscount;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.views.TorlanixEmptyView;

import app.core.AppComponents;
import com.torlanix.shop.s039996.R;
import app.api.ApiReturnCode;
import app.config.AppConfig;
import app.core.base.rx.BaseObserver;
import app.navigation.route.FragmentRouter;
import app.ui.theme.ElevationLevel;
import app.ui.theme.UiUtilsKt;
import app.core.inject.Requirements;
import app.core.modules.promotion.PromotionComponentHolder;
import app.promotion.list.ui.DialogBackClickListener;
import app.lib.base.utils.ErrorReporter;

import java.util.Objects;

public class PromotionListFragment extends RetrofitActionBarFragment {

    /**
     * Starts as DontChange and is then set by the reply: LevelZero when promotions exist, and
     * LevelOne when there are none or the reply has no data.
     */
    public ElevationLevel promotionLevel = ElevationLevel.DontChange;

    @Override
    public ElevationLevel getElevationLevel() {
        return promotionLevel;
    }

    public TorlanixEmptyView emptyView;
    public String childFragmentName;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Builds the app components when the promotion component is missing. The checks that
        // follow throw NullPointerException if the factory or the activity is still null.
        if (PromotionComponentHolder.component == null) {
            AppComponents.instance.initialize();
        }
        Objects.requireNonNull(PromotionComponentHolder.component.factory);
        FragmentActivity activity = getActivity();
        Objects.requireNonNull(activity);
        Requirements.checkBuilderRequirement(activity, Activity.class);

        View rootView = inflater.inflate(R.layout.promote_list_fragment, container, false);
        emptyView = rootView.findViewById(R.id.promotion_discount_empty_view);

        return rootView;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        if (getArguments() != null) {
            // A host may name the child fragment class here. Null means the default tab fragment,
            // and it also lets onStart set the title.
            childFragmentName = getArguments().getString(PromotionListFragment.class.getName() + ".childFragmentName");
        }
    }

    @Override
    public void onStart() {
        super.onStart();


        // The title and the screen tracking happen only when this is the top fragment and no child
        // class was named.
        if (getParentFragment() == null && childFragmentName == null) {
            setActionBarTitle(R.string.promotion_discount_actionbar_title);
            trackScreenView(getString(R.string.ga_page_promote_discount));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The request uses fixed values: offset 0, a page of 50 and no card id. Only the promotion
        // count from the reply is used here, not the rows.
        addDisposable(TorlaNixApiClient.getPromotionDiscountList(
                AppConfig.getVersionCode(),
                AppConfig.getShopId(),
                    "Newest",
                    0,
                    50,
                    "All",
                    "AndroidApp",
                    null)
                .subscribeWith(new BaseObserver() {

                    @Override
                    public void onNext(Object o) {
                        // The cast assumes that the observable emits a PromotionDiscount; any
                        // other type would throw ClassCastException.
                        PromotionDiscount promotionDiscount = (PromotionDiscount) o;
                        ApiReturnCode returnCode = ErrorReporter.findByCode(
                                promotionDiscount.getReturnCode(), ApiReturnCode.values());
                        if (returnCode != null) {
                            switch (returnCode.ordinal()) {
                                case 1:
                                    if (promotionDiscount.getData() != null) {
                                        // For example, a count of 3 hides the empty view and adds
                                        // the child, while a count of 0 shows the empty view and
                                        // adds no child.
                                        int promotionCount = promotionDiscount.getData().getPromotionCount();
                                        PromotionListFragment.defaultPromotionCount();
                                        if (promotionCount != 0) {
                                            emptyView.setVisibility(View.GONE);
                                            addChildFragment();
                                            promotionLevel = ElevationLevel.LevelZero;
                                        } else {
                                            emptyView.setVisibility(View.VISIBLE);
                                            promotionLevel = ElevationLevel.LevelOne;
                                        }
                                    } else {
                                        emptyView.setVisibility(View.VISIBLE);
                                        promotionLevel = ElevationLevel.LevelOne;
                                    }
                                    break;
                                case 2:
                                    String message = promotionDiscount.getMessage();
                                    // The listener of the dialog that cannot be cancelled reaches
                                    // this fragment through Callback.
                                    DialogBackClickListener listener = new DialogBackClickListener(new Callback(PromotionListFragment.this));
                                    UiUtilsKt.showNoCancelDialog(PromotionListFragment.this.getContext(), message, listener);
                                    break;
                            }
                        }
                        // Runs after every reply. An unmatched code or ordinal therefore applies
                        // whatever level is current, which is DontChange at first.
                        ElevationLevel.elevate(PromotionListFragment.this.getActionBarActivity(), promotionLevel);
                    }
                }));
    }

    private void addChildFragment() {
        // Adds the child only when the fragment manager is null or frame_layout holds nothing, so
        // a repeated reply does not stack a second child.
        if (getFragmentManager() == null || null == getFragmentManager().findFragmentById(R.id.frame_layout)) {

            String clazzFullName = PromotionListFragment.this.childFragmentName == null
                    ? PromoteTabFragment.class.getName()
                    : PromotionListFragment.this.childFragmentName;

            // Fragment.instantiate builds the class from its name through its no-argument
            // constructor. The child is then given the same arguments, so it can read the same
            // keys.
            Fragment fragment = Fragment.instantiate(
                    PromotionListFragment.this.getActivity(), clazzFullName);
            fragment.setArguments(getArguments());

            FragmentRouter router = new FragmentRouter();
            router.fragment = fragment;
            router.containerId = R.id.frame_layout;
            router.navigate(getActivity());

        }
    }

    public static int defaultPromotionCount() {
        return 0;
    }

    /**
     * Carries this fragment to the dialog listener that goes back from it.
     */
    public static class Callback {
        public final PromotionListFragment fragment;

        public Callback(PromotionListFragment fragment) {
            this.fragment = fragment;
        }
    }
}
