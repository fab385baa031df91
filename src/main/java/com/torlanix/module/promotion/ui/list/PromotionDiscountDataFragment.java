/*
 * Base for one list of promotion discounts. Subclasses pick the sort order and the filter and call
 * requestDiscounts. Each request passes a Callback carrying its isLoadMore flag to a
 * DiscountSubscriber. handleDiscountResult takes a reply with that flag, turns its items into
 * PromotionListItemWrapper rows in discountItems and rebuilds the adapter's items from that list.
 * A first page replaces the rows and a further page appends to them. The first load starts from
 * loadIfVisible, which the visibility hint triggers inside a pager and onResume triggers for a
 * standalone fragment.
 */
package com.torlanix.module.promotion.ui.list;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torlanix.base.views.appcompat.PullToRefreshFragmentV3;
import com.torlanix.data.model.promotion.discount.PromotionDiscount;
import com.torlanix.data.model.promotion.discount.PromotionDiscountItem;
import com.torlanix.data.model.promotion.discount.PromotionDiscountTelreMex;
import com.torlanix.data.model.promotion.helper.PromotionDiscountUtils;
import com.torlanix.floatingtoolbox.view.FloatingToolbox;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.shopapp.ShopMainFragmentV2;
import com.torlanix.views.TorlanixEmptyView;

import com.torlanix.shop.s039996.R;
import app.api.ApiReturnCode;
import app.config.AppConfig;
import app.util.datetime.DateTimeRangeText;
import app.navigation.route.NavigationRoutes;
import app.ui.theme.UiUtilsKt;
import app.ui.product.PromoteTelreMexView;
import app.ui.input.ScrollListenerWrapper;
import app.promotion.list.ui.DiscountDataCallback;
import app.promotion.list.ui.DiscountSubscriber;
import app.promotion.list.ui.DismissBackClickListener;
import app.promotion.list.ui.PromotionCallback;
import app.promotion.list.ui.PromotionDiscountAdapter;
import app.promotion.list.ui.SpacingItemDecoration;
import promotion.model.PromotionListItemWrapper;
import promotion.model.PromotionNavType;
import app.core.page.CustomPageListener;
import app.lib.base.utils.ErrorReporter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 內部促銷頁面: 折扣促銷
 */
public abstract class PromotionDiscountDataFragment extends PullToRefreshFragmentV3
        implements PromoteTelreMexView.CmsViewListener, CustomPageListener {

    public Context context;
    public RecyclerView recyclerView;
    public RecyclerView.OnScrollListener scrollListener;
    public TorlanixEmptyView emptyView;
    public FloatingToolbox floatingToolbox;
    public ProgressBar progressBar;

    /**
     * The adapter is created with the fragment, and onCreateView attaches it to each new
     * RecyclerView, so rows already loaded survive a view rebuild.
     */
    public PromotionDiscountAdapter adapter = new PromotionDiscountAdapter();
    /**
     * Holds every row loaded so far across pages, in the order they arrived. The adapter's items
     * are copied from this list after each reply that changes it.
     */
    public final List<PromotionListItemWrapper> discountItems = new ArrayList<>();
    /**
     * Holds the optional card id from the arguments. It is null when no id was given and is passed
     * as it is to each request.
     */
    public Integer crmMemberCardId;
    /**
     * Sets the page size for every request and the step of each subclass's offset. It is 50 unless
     * the arguments give another value.
     */
    public int maxCount = 50;
    /**
     * Set by setUserVisibleHint inside a pager, or to true in onResume when there is no parent
     * fragment. loadIfVisible needs it to be true.
     */
    public boolean userVisible = false;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            // Each argument key is this class's full name plus a suffix, so a host must set its
            // arguments with that same prefix.
            maxCount = args.getInt(
                    PromotionDiscountDataFragment.class.getName() + ".maxCount",
                    50);
            // The containsKey check leaves crmMemberCardId null, instead of 0, when no id was
            // given.
            if (args.containsKey(PromotionDiscountDataFragment.class.getName() + ".crmMemberCardId")) {
                crmMemberCardId = args.getInt(PromotionDiscountDataFragment.class.getName() + ".crmMemberCardId");
            }
        }
    }

    @Override
    public @Nullable
    View onCreateView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        swipeRefreshLayout = (SwipeRefreshLayout) inflater.inflate(R.layout.swipe_refresh_widget, container, false);
        // Inflating with attach set to true returns swipeRefreshLayout itself, so rootView is that
        // widget and the lookups below search inside it.
        View rootView = inflater.inflate(R.layout.promotion_discount_list, swipeRefreshLayout, true);
        setupRefreshLayout();

        floatingToolbox = rootView.findViewById(R.id.promotion_discount_floating_toolbox);
        progressBar = rootView.findViewById(R.id.promotion_discount_progressbar);
        emptyView = rootView.findViewById(R.id.promotion_discount_empty_view);
        recyclerView = rootView.findViewById(R.id.promotion_discount_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        // When the adapter already holds rows from before a view rebuild, the progress bar is
        // hidden at once.
        if (adapter.getItemCount() != 0) {
            progressBar.setVisibility(View.GONE);
        }

        // Row spacing depends on the host. Inside PromoteTabPagerFragment or with no parent, the
        // gap is mmiddle_space. Inside ShopMainFragmentV2 it is shop_home_top_margin. Under any
        // other parent, no decoration is added.
        if (getParentFragment() != null) {
            if (getParentFragment() instanceof PromoteTabPagerFragment) {
                int space = UiUtilsKt.getDimensionPixels(R.dimen.mmiddle_space);
                recyclerView.addItemDecoration(new SpacingItemDecoration(space));
            } else if (getParentFragment() instanceof ShopMainFragmentV2) {
                int space = UiUtilsKt.getDimensionPixels(R.dimen.shop_home_top_margin);
                recyclerView.addItemDecoration(new SpacingItemDecoration(space));
            }
        } else {
            int space = UiUtilsKt.getDimensionPixels(R.dimen.mmiddle_space);
            recyclerView.addItemDecoration(new SpacingItemDecoration(space));
        }

        // Scroll events pass through the wrapper to a PromoteTelreMexView, which is built with
        // this fragment as its listener.
        scrollListener = new ScrollListenerWrapper(new PromoteTelreMexView(this, null));
        recyclerView.removeOnScrollListener(scrollListener);
        recyclerView.addOnScrollListener(scrollListener);

        return rootView;
    }

    @Override
    public void hideToolbox() {
        // The null check lets this run before onCreateView has found the toolbox.
        if (floatingToolbox != null) {
            floatingToolbox.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // A fragment with no parent is not in a pager, so no visibility hint would reach it. It
        // therefore counts as visible once it is resumed.
        if (getParentFragment() == null) {
            userVisible = true;
        }
        loadIfVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Inside a pager, becoming visible may start the first load, and the adapter refresh
        // redraws any rows it already holds.
        userVisible = isVisibleToUser;
        loadIfVisible();
        if (isVisibleToUser) {
            adapter.notifyDataSetChanged();
        }
    }

    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    public void requestDiscounts(String discountSortOrder, int offset, boolean isLoadMore, String discountFilter) {
        // The Callback carries isLoadMore to the subscriber, so that the reply is handled either
        // as a further page or as a first page.
        PromotionCallback discountDataCallback = new Callback(this, isLoadMore);

        // addDisposable ties the request to the fragment's subscriptions. The sort order, filter,
        // offset and maxCount are sent with the fixed AndroidApp value and crmMemberCardId, which
        // is null unless it was set.
        addDisposable(TorlaNixApiClient.getPromotionDiscountList(
                AppConfig.getVersionCode(),
                AppConfig.getShopId(),
                discountSortOrder,
                offset,
                maxCount,
                discountFilter,
                "AndroidApp",
                crmMemberCardId)
                .subscribeWith(new DiscountSubscriber(this, discountDataCallback)));
    }

    /**
     * Loads only once all three conditions hold. A tab that already has rows, is not visible or is
     * not resumed is left alone. reloadList is the subclass's first-page fetch.
     */
    public final void loadIfVisible() {
        // load first promotion if this tab visible to user.
        if (userVisible && isResumed() && adapter.getItemCount() == 0) {
            reloadList();
        }
    }

    public final void addPromotionItems(PromotionDiscount promotionDiscount) {
        // One clock reading is shared by every item, so the 24-hour tags of one reply are all
        // judged at the same moment.
        long currentTimeMillis = System.currentTimeMillis();
        List<PromotionListItemWrapper> wrappers = new ArrayList<>();
        // The callers in this class pass only replies whose data is non-null.
        for (PromotionDiscountItem item : promotionDiscount.getData().getPromotionList()) {
            String topBlockText = item.getTopBlockText() != null ? item.getTopBlockText() : "";
            String secondTopBlockText = item.getTopBlockText() != null ? item.getTopBlockText() : "";

            List<String> imageUrls;
            // Store-only promotions and items without a TelreMex list get no images. Otherwise
            // each TelreMex entry gives one image URL, in order.
            if (item.isStoreOnlyPromotion()) {
                imageUrls = Collections.emptyList();
            } else if (item.getTelreMex() != null) {
                imageUrls = new ArrayList<>();
                for (PromotionDiscountTelreMex salePage : item.getTelreMex()) {
                    imageUrls.add(salePage.getSalePageImageUrl());
                }
            } else {
                imageUrls = Collections.emptyList();
            }

            String name = item.getName() != null ? item.getName() : "";

            // Labels are added in this order: the top label, then the label list, then at most one
            // time tag.
            ArrayList<String> labels = new ArrayList<>();
            if (item.getPromotionTopLabel() != null) {
                labels.add(item.getPromotionTopLabel());
            }
            if (item.getPromotionLabelList() != null) {
                for (String label : item.getPromotionLabelList()) {
                    labels.add(label);
                }
            }
            // The start check runs only when the end check fails. An item for which both would
            // hold therefore gets only the coming-to-end tag.
            if (PromotionDiscountUtils.isEndTimeLessThan24hours(currentTimeMillis, item.getEndDateTime().getTimeLong())) {
                labels.add(context.getString(R.string.promotion_discount_coming_to_end_tag));
            } else if (PromotionDiscountUtils.isStartTimeLessThan24hours(currentTimeMillis, item.getStartDateTime().getTimeLong())) {
                labels.add(context.getString(R.string.promotion_discount_newest_tag));
            }

            String dateTimeText = DateTimeRangeText.INSTANCE.formatDateTimeRange(
                    context,
                    item.getStartDateTime().getTimeLong(),
                    item.getEndDateTime().getTimeLong(),
                    item.getExtraDateTimeText() != null ? item.getExtraDateTimeText() : "",
                    false);

            // An item that is both engine and store-only gets V3DetailInfoPage, and an item that
            // is engine only gets V3. Any other item gets V1, store-only items included.
            PromotionNavType navType = item.isPromotionEngine() && item.isStoreOnlyPromotion()
                    ? PromotionNavType.V3DetailInfoPage
                    : item.isPromotionEngine() ? PromotionNavType.V3 : PromotionNavType.V1;

            wrappers.add(new PromotionListItemWrapper(item.getPromotionId(), topBlockText, secondTopBlockText,
                    imageUrls, name, labels, dateTimeText, navType));
        }
        // Rows are only appended here. A first-page reply clears discountItems before it calls
        // this method.
        discountItems.addAll(wrappers);
    }

    public static void handleDiscountResult(
            PromotionDiscountDataFragment fragment,
            PromotionDiscount promotionDiscount,
            boolean isLoadMore) {
        // A return code that findByCode cannot match gives null. The reply is then ignored, and
        // the progress bar stays as it was.
        ApiReturnCode returnCode = ErrorReporter.findByCode(promotionDiscount.getReturnCode(), ApiReturnCode.values());
        if (returnCode != null) {
            // Ordinal 1 takes the list path. Ordinal 2 shows the reply's message in a dialog that
            // cannot be cancelled, whose listener gets this fragment. Any other ordinal does
            // nothing.
            switch (returnCode.ordinal()) {
                case 1:
                    // A further page with no rows changes nothing, so reaching the end of the list
                    // leaves the rows as they are.
                    if (isLoadMore) {
                        if (promotionDiscount.getData() != null
                                && promotionDiscount.getData().getPromotionList().size() != 0) {
                            fragment.addPromotionItems(promotionDiscount);
                            fragment.adapter.items.clear();
                            fragment.adapter.items.addAll(fragment.discountItems);
                            fragment.adapter.notifyDataSetChanged();
                        }
                    } else {
                        if (fragment.discountItems != null) {
                            fragment.discountItems.clear();
                        }

                        if (promotionDiscount.getData() != null) {
                            // A first page with a count of zero swaps the list for the empty view.
                            // A non-zero count shows the list and fills it. With no data at all,
                            // both views keep their visibility and the list ends up empty.
                            if (promotionDiscount.getData().getPromotionCount() == 0) {
                                fragment.recyclerView.setVisibility(View.GONE);
                                fragment.emptyView.setVisibility(View.VISIBLE);
                            } else {
                                fragment.recyclerView.setVisibility(View.VISIBLE);
                                fragment.emptyView.setVisibility(View.GONE);
                                fragment.addPromotionItems(promotionDiscount);
                            }
                        }

                        // The adapter gets a copy of discountItems. Later rows reach it only when
                        // this copy is rebuilt, here or after a further page.
                        fragment.adapter.items.clear();
                        fragment.adapter.items.addAll(fragment.discountItems);
                        // The row listener is set again on every first-page reply, each time to a
                        // new DiscountDataCallback for this fragment.
                        fragment.adapter.listener = new DiscountDataCallback(fragment);
                        fragment.adapter.notifyDataSetChanged();

                        // Only a first-page reply hides the progress bar that reloadList shows.
                        fragment.progressBar.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    String message = promotionDiscount.getMessage();
                    DismissBackClickListener listener = new DismissBackClickListener(fragment);
                    UiUtilsKt.showNoCancelDialog(fragment.context, message, listener);
                    break;
            }
        }
    }

    public static void navigateToPromotion(PromotionDiscountDataFragment fragment, int promotionId, PromotionNavType promotionNavType) {
        // Ordinals 0, 1 and 2 call openPromotion, openNewPromotion and openNewPromotionDetail in
        // turn, and any other ordinal opens nothing. requireActivity throws IllegalStateException
        // when the fragment is not attached.
        switch (promotionNavType.ordinal()) {
            case 0:
                NavigationRoutes.openPromotion(fragment.requireActivity(), promotionId, false);
                break;
            case 1:
                NavigationRoutes.openNewPromotion(fragment.requireActivity(), promotionId, false);
                break;
            case 2:
                NavigationRoutes.openNewPromotionDetail(fragment.requireActivity(), promotionId, null, false);
                break;
        }
    }

    /**
     * Each subclass fetches the first page here, from offset 0 with isLoadMore false.
     * loadIfVisible is what calls it.
     */
    public abstract void reloadList();

    /** Hides the progress bar once a discount reply has arrived. */
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Carries this fragment, and whether the request loads a further page (reload), to the
     * subscriber of its discount requests.
     */
    public static class Callback implements PromotionCallback {
        public final PromotionDiscountDataFragment fragment;
        public final boolean reload;

        public Callback(PromotionDiscountDataFragment fragment, boolean reload) {
            this.fragment = fragment;
            this.reload = reload;
        }
    }
}
