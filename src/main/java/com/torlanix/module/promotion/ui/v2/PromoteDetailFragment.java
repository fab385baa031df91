/*
 * Shows a promotion's detail as a two-column grid and keeps a basket layout in sync with basket
 * events. onCreateView reads the arguments, sets up the RecyclerView and starts the detail
 * request, and the response goes through PromotionDetailMapper and PromotionDetailObserver, which
 * are both handed this fragment. The public fields and static helpers expose its state to those
 * classes. Between onStart and onStop the fragment is registered on EventBus and a Timer runs
 * RefreshHoldersTask every second. Both are undone in onStop, which also clears the request
 * subscriptions. Basket events mark the promotion header selected and notify the adapter so that
 * rows are redrawn.
 */
package com.torlanix.module.promotion.ui.v2;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.base.views.appcompat.ActionBarFragment;
import com.torlanix.event.BasketSkuEvent;
import com.torlanix.event.ShoppingCartRefreshEvent;
import com.torlanix.module.promotion.ui.basket.view.BasketLayout;
import com.torlanix.retrofit.TorlaNixApiClient;

import analytics.ScreenTracker;
import core.app.AppLifecycleHelper;
import com.torlanix.shop.s039996.R;
import app.tracking.AnalyticsTracker;
import app.settings.locale.LanguageConfig;
import core.app.base.rx.CompositeDisposableHelper;
import app.util.locale.LocaleUtils;
import app.ui.theme.ElevationLevel;
import app.core.category.tree.item.CategoryItem;
import core.app.modules.promotion.ui.detail.BackDialogOkListener;
import core.app.modules.promotion.ui.detail.PromotionAdapter;
import core.app.modules.promotion.ui.detail.PromotionDetailMapper;
import core.app.modules.promotion.ui.detail.PromotionDetailObserver;
import core.app.modules.promotion.ui.detail.PromotionItemDecoration;
import core.app.modules.promotion.ui.detail.PromotionLevelListener;
import de.greenrobot.event.EventBus;
import promotion.model.PromotionTargetType;
import core.app.modules.promotion.ui.detail.RefreshHoldersTask;
import core.app.modules.promotion.ui.detail.adapter.PromotionDetailAdapter;
import core.app.modules.promotion.ui.detail.holder.RefreshableViewHolder;
import promotion.wrapper.PromotionViewTypeWrapper;
import core.app.modules.promotion.ui.detail.wrapper.SalePageWrapper;
import promotion.wrapper.ViewTypeWrapper;
import app.util3.CommonHelpers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * PromoteDetailFragment
 * <p>
 * This fragment shows the detail of a promotion.
 * <p>
 * The fragment type is chosen by PromoteActivity from the promotion's type definitions.
 * <p>
 * - adapter design to build the detail
 * - recyclerview itemAnimator + item change api to refresh items after server data acquired
 */
public class PromoteDetailFragment extends ActionBarFragment {

    /**
     * Backs the grid, and the span lookup indexes it by adapter position, so it must hold an entry
     * for every position the adapter reports.
     */
    public List<ViewTypeWrapper> items = new ArrayList<>();
    public List<ViewTypeWrapper> pendingItems = new ArrayList<>();

    public PromotionDetailAdapter detailAdapter;
    public RecyclerView recyclerView;
    public View progressBar;

    /**
     * This is the adapter that the basket event handlers and updateBasketState notify.
     */
    public PromotionAdapter adapter;
    /**
     * Created with the no-argument constructor, so it is bound to the Looper of the thread that
     * constructs the fragment.
     */
    public Handler handler = new Handler();

    // Whether the page was opened from the shopping cart
    public boolean isShoppingCart = false;

    /**
     * Read from the arguments in onCreateView, with 0 when absent.
     */
    public int promotionId;

    public BasketLayout basketLayout;
    public CategoryItem basketEventHandler;

    public boolean isRegularPromotion;
    /**
     * While false, every onResume asks the host to apply LevelOne elevation.
     */
    public boolean levelOneShown = false;

    // Resolve which item in list has been selected for add to basket
    public int itemPosition;

    // Activity that changes the toolbar's elevation
    public PromotionLevelListener callback;

    /**
     * Created and added to the RecyclerView in onCreateView.
     */
    public PromotionItemDecoration itemDecoration;

    /**
     * Walks only the children currently attached to the RecyclerView, so rows scrolled off screen
     * are not refreshed, and it skips holders that are not RefreshableViewHolder.
     */
    public Runnable refreshHoldersRunnable = new Runnable() {
        @Override
        public void run() {
            int childCount = recyclerView.getChildCount();

            for (int i = 0; i < childCount; i++) {
                View view = recyclerView.getChildAt(i);
                RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
                if (viewHolder instanceof RefreshableViewHolder) {
                    ((RefreshableViewHolder) viewHolder).refresh();
                }
            }
        }
    };

    /**
     * Builds the arguments that onCreateView reads back; PromoteActivity calls this before
     * creating the fragment.
     */
    public static Bundle newArguments(int promotionId, boolean isShoppingCart) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("com.torlanix.promotedetail.isshoppingcart", isShoppingCart);
        bundle.putInt("com.torlanix.promotedetail.promotionid", promotionId);
        return bundle;
    }

    @Override
    public ElevationLevel getToolbarMode() {
        return ElevationLevel.DontChange;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The callback is set only when the host implements PromotionLevelListener, which
        // PromoteActivity does.
        if(activity instanceof PromotionLevelListener) {
            callback = (PromotionLevelListener) activity;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Read before screen tracking so the tracked name ends with the id, for example the serial
        // string followed by 42.
        promotionId = getArguments().getInt("com.torlanix.promotedetail.promotionid", 0);
        View view = inflater.inflate(R.layout.promote_detail_fragment_layout, null);
        ScreenTracker.getInstance().trackScreen(getActivity(),
                   getString(R.string.promote_activity_detail_serial_v2) + promotionId);
        isShoppingCart = getArguments().getBoolean("com.torlanix.promotedetail.isshoppingcart", false);
        progressBar = view.findViewById(R.id.promote_progressbar);
        recyclerView = view.findViewById(R.id.promote_detail_recyclerview);
        basketLayout = view.findViewById(R.id.basket_layout);
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        // Sets the change animation to 300 ms, which is used when notifyItemChanged redraws a
        // single row.
        itemAnimator.setChangeDuration(300);
        recyclerView.setItemAnimator(itemAnimator);

        // Two spans per row, with predictive item animations turned on by the override.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2) {
            @Override
            public boolean supportsPredictiveItemAnimations() {
                return true;
            }
        };
        basketLayout.setOnBasketItemClickListener(new BasketLayout.OnBasketItemClickListener() {
            @Override
            public void onItemClick(String engTagName) {
                // Only three tag names send an analytics event, and any other tag is ignored.
                switch (engTagName) {

                    case "basketSwitch":
                        AnalyticsTracker.getInstance()
                                        .sendEvent(getString(R.string.ga_category_promotion_detail_basket),
                                                   getString(R.string.ga_action_promotion_detail_click_basket_switch));
                        break;

                    case "basketCalculateLayout":
                        AnalyticsTracker.getInstance()
                                        .sendEvent(getString(R.string.ga_category_promotion_detail_basket),
                                                   getString(R.string.ga_action_promotion_detail_click_basket_calculate_layout));
                        break;

                    case "basketGoToShoppingCart":
                        AnalyticsTracker.getInstance()
                                        .sendEvent(getString(R.string.ga_category_promotion_detail_go_to_shopping_cart),
                                                   getString(R.string.ga_action_promotion_detail_click_go_to_shopping_cart));
                        break;
                }
            }
        });
        // A SalePageWrapper takes one of the two spans and everything else takes the full width,
        // so [header, sale, sale, sale] lays out as the header row, a row of two sale cells, and
        // one sale cell alone.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                ViewTypeWrapper wrapper = items.get(position);
                if (wrapper instanceof SalePageWrapper) {
                    return 1;
                } else {
                    return 2;
                }
            }
        });
        recyclerView.setLayoutManager(manager);
        // Shown until hideProgressBar runs, which onResume calls.
        progressBar.setVisibility(View.VISIBLE);
        itemDecoration = new PromotionItemDecoration();
        recyclerView.addItemDecoration(itemDecoration);

        // Start request into server api now
        disposables.set.add(
        CommonHelpers.applyFlowableTransform(TorlaNixApiClient.instance.service.getPromotionDetailV2(promotionId))
                     .flatMap(new PromotionDetailMapper(this))
                     .subscribeWith(new PromotionDetailObserver(this)));

        // The detail request is already subscribed when the view is returned, and its subscription
        // sits in disposables until onStop clears it.
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Uses the isShoppingCart value that onCreateView read from the arguments.
        AppLifecycleHelper.helper.attach(getActivity(), isShoppingCart);
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.getInstance().logView(getString(R.string.fa_promotion_detail),
                                               getString(R.string.strings_promote_promote_activity_title),
                                               String.valueOf(promotionId),
                                               false);
        // Hidden on every resume, whether or not the detail request has finished.
        hideProgressBar();

        if (!levelOneShown) {
            callback.applyElevation(ElevationLevel.LevelOne);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Cancels any earlier timer so that a restart does not leave two running; a cancelled
        // java.util.Timer cannot take new tasks, so a fresh one is created.
        if (this.refreshTimer != null) {
            this.refreshTimer.cancel();
        }
        this.refreshTimer = new Timer();
        // The first run comes after 1000 ms and then repeats every 1000 ms on the timer's own
        // background thread.
        this.refreshTimer.schedule(new RefreshHoldersTask(this), 1000, 1000);
        // A sticky registration delivers the latest sticky event of each handled type right away,
        // so a basket event posted before onStart still reaches the handlers.
        EventBus.getDefault().registerSticky(this);
        this.setActionBarTitle(R.string.strings_promote_promote_activity_title);

    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with the registration in onStart, so no events arrive while the fragment is
        // stopped.
        EventBus.getDefault().unregister(this);

        // Unsubscribe
        disposables.set.clear();
        this.refreshTimer.cancel();
    }

    public CompositeDisposableHelper disposables = new CompositeDisposableHelper();
    public Timer refreshTimer;

    /**
     * Picker has been added, handling event on Basket Event
     */
    public void onEventMainThread(BasketSkuEvent event) {
        // Marks the header selected before the basket layout is updated with it.
        this.promotionHeader.selected = true;
        hideProgressBar();

        // Updating basket content
        final int salePageId = event.skuId;
        final int salePageQty = event.qty;
        final BigDecimal salePagePrice = event.price;
        final String skuPropertyName = event.skuPropertyName;
        // Passes the header, the promotion id and the event's sku id, quantity, property name and
        // price into the basket.
        basketLayout.updateBasket(this.promotionHeader, promotionId, salePageId, salePageQty, skuPropertyName, salePagePrice);

        /*
         * Only refresh the item which the price has been changed
         */
        adapter.notifyItemChanged(itemPosition);
    }

    /**
     * A cart refresh marks the header selected and redraws every row, not just one.
     */
    public void onEventMainThread(ShoppingCartRefreshEvent event) {
        this.promotionHeader.selected = true;
        adapter.notifyDataSetChanged();
    }

    public static void showProgressBar(PromoteDetailFragment fragment) {
        fragment.progressBar.setVisibility(View.VISIBLE);
    }

    public static void hideProgressBarFromFragment(PromoteDetailFragment fragment) {
        fragment.hideProgressBar();
    }

    public final void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * The dialog cannot be cancelled, so it closes only through OK, which BackDialogOkListener
     * handles.
     */
    public static void showBackDialog(PromoteDetailFragment fragment, String s) {
        new AlertDialog.Builder(fragment.getActivity()).setTitle(s)
                                                       .setCancelable(false)
                                                       .setMessage(fragment.getString(R.string.strings_promotion_discount_click_back_to_previous_page))
                                                       .setPositiveButton(fragment.getString(R.string.ok), new BackDialogOkListener(fragment))
                                                       .show();
    }

    /**
     * A placeholder wrapper is appended only when LocaleUtils reports the current language config
     * as unsupported.
     */
    public static void addEmptyItem(PromoteDetailFragment fragment) {
        if(!LocaleUtils.isLocaleSupported(new LanguageConfig(fragment.requireContext()))) {
            fragment.items.add(new PromotionViewTypeWrapper());
        }
    }

    /**
     * When the id is no longer in the basket map, the first SalePageWrapper with that sale page id
     * is deselected and the loop stops there. For example, after id 7 leaves the basket, only the
     * first wrapper for 7 is cleared. The adapter is refreshed in every case, even when the id is
     * still present.
     */
    public static void updateBasketState(PromoteDetailFragment fragment, long salePageId) {
        if (!fragment.basketLayout.getBasketMap().contains(salePageId)) {
            for (int i = 0; i < fragment.items.size(); i++) {
                ViewTypeWrapper wrapper = fragment.items.get(i);
                if (wrapper instanceof SalePageWrapper) {
                    SalePageWrapper temp = (SalePageWrapper) wrapper;
                    if (temp.salePage.getSalePageId() == salePageId) {
                        temp.selected = false;
                        break;
                    }
                }
            }
        }

        fragment.adapter.notifyDataSetChanged();
    }

    /**
     * Static, so a single value is shared by every instance of the fragment.
     */
    public static int count = 0;

    public PromotionTargetType pageItem;

    public SalePageWrapper promotionHeader;
    public String basketTag;
    public String pageTitle;
}
