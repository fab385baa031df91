/*
 * Shows a promotion's detail screen as a two-column grid. The promotion id and whether the screen
 * was opened from the shopping cart arrive as fragment arguments built by createArguments.
 * onResume fetches the detail while the adapter has no items, then rebuilds the adapter's item
 * list according to the promotion type, installs a grid layout manager whose span sizes come from
 * ItemSpanSizeLookup, sets the action bar title and logs analytics. Leaving with back re-requests
 * the cart when the screen was opened from the cart and the cart was marked as changed.
 */
package com.torlanix.module.promotion.ui.v1;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.base.views.appcompat.RetrofitActionBarFragment;
import com.torlanix.data.model.promotion.Promotion;
import com.torlanix.data.model.promotion.PromotionDetail;
import com.torlanix.data.model.salepage.SalePageShort;
import com.torlanix.retrofit.TorlaNixApiClient;

import analytics.ScreenTracker;
import app.ApiClientManager;
import com.torlanix.shop.s039996.R;
import app.core.base.data.cart.IShoppingCartDataManager;
import app.base.rx.BaseObserver;
import app.ui.input.ScrollListenerWrapper;
import app.base.utils.PromotionUtils;
import app.util2.ShoppingCartCheckoutView;
import app.ui.theme.ElevationLevel;
import app.ui.theme.ThemeKey;
import app.module.promotion.ui.callback.PromotionLevelListener;
import app.promotion.gift.PromotionItemAdapter;
import app.module.promotion.ui.detail.PromotionItemClickListener;
import app.module.promotion.ui.detail.items.LeftSalePageItem;
import app.module.promotion.ui.detail.items.PromotionDescriptionItem;
import app.module.promotion.ui.detail.items.PromotionRuleItem;
import app.module.promotion.ui.detail.items.RightSalePageItem;
import app.module.promotion.ui.detail.items.SectionTitleItem;
import app.tracking.AnalyticsTracker;

import java.util.ArrayList;

public class PromoteActivityDetailFragmentV2 extends RetrofitActionBarFragment implements ShoppingCartCheckoutView {

    public RecyclerView promotionList;
    /**
     * Null until the fetch in onResume delivers a result; trackPromotionDetail reads it without a
     * null check, so it must be set before that method runs.
     */
    public PromotionDetail promotionDetail;
    public PromotionItemAdapter adapter;
    /**
     * Read from the arguments in onCreate; it picks the tracked screen name and decides whether
     * product and category items are added to the list.
     */
    public boolean fromShoppingCart;
    /**
     * Set only when the host activity implements PromotionLevelListener; stays null otherwise.
     */
    public PromotionLevelListener callback;
    /**
     * Starts false; when true together with fromShoppingCart, leaving with back triggers a cart
     * reload.
     */
    public boolean shoppingCartChanged = false;

    /**
     * The keys must match those read in onCreate and onResume, e.g. createArguments(12, true)
     * makes onResume fetch promotion 12 and onCreate set fromShoppingCart to true.
     */
    public static Bundle createArguments(int promotionId, boolean isFromShoppingCart) {
        Bundle b = new Bundle();
        b.putInt("promotionId", promotionId);
        b.putBoolean("fromshoppingcart", isFromShoppingCart);
        return b;
    }

    @Override
    public boolean onBackPressed() {
        // Requests a fresh GetShoppingCart only when both flags hold; nothing is requested when
        // the screen was not opened from the cart.
        if (fromShoppingCart && shoppingCartChanged) {
            ApiClientManager.instance
                .getSessionManager()
                .requestCart(IShoppingCartDataManager.CartRequestType.GetShoppingCart);
        }
        // Always returns false, so the press is not reported as handled here.
        return false;
    }

    @Override
    public ElevationLevel getElevationLevel() {
        return ElevationLevel.DontChange;
    }

    /**
     * Logs a view whose label is the localized promotion type name and whose value is the
     * promotion id from the arguments; it dereferences promotionDetail, so it may only run after a
     * detail has been loaded.
     */
    public final void trackPromotionDetail() {
        int intArgPromotionId = getArguments().getInt("promotionId");
        Context context = getContext();
        PromotionDetail promotionDetail = this.promotionDetail;
        String tag = PromotionUtils.getPromotionTypeName(context, promotionDetail.PromotionDetail.PromotionConditionType, promotionDetail.PromotionDetail.PromotionConditionDiscountType);

        AnalyticsTracker.getInstance().logView(getString(R.string.fa_promotion_detail), tag, String.valueOf(intArgPromotionId), false);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        if (activity instanceof PromotionLevelListener) {
            this.callback = (PromotionLevelListener) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to false when the argument is absent.
        this.fromShoppingCart = getArguments().getBoolean("fromshoppingcart", false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.promote_activity_detail_v2, container, false);

        this.promotionList = (RecyclerView) view.findViewById(R.id.promotion_list);
        this.promotionList.setBackgroundColor(ThemeKey.getBackgroundColor());
        this.promotionList.setOnScrollListener(new ScrollListenerWrapper());

        // This first layout manager has no span lookup; it is replaced once the detail arrives.
        RecyclerView.LayoutManager layoutMgr = new GridLayoutManager(getActivity(), 2);
        this.promotionList.setLayoutManager(layoutMgr);

        // The adapter is built while promotionDetail may still be null; the response handler in
        // onResume later assigns the detail and the item list directly on it.
        this.adapter = new PromotionItemAdapter(this.promotionDetail, fromShoppingCart);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        int promotionId = getArguments().getInt("promotionId");
        // On a later resume with a detail already loaded the view is logged here; on the first
        // resume logging happens only inside the response handler.
        if (this.promotionDetail != null) {
            this.trackPromotionDetail();
        }

        // The fetch runs only while the adapter reports no items, so returning to a populated
        // screen does not reload it.
        if (this.adapter.getItemCount() == 0) {
            // The tracked screen title is the serial label followed by the id, e.g. the label text
            // then 12 for promotion 12.
            String title = getString(R.string.promote_activity_detail_serial) +
                promotionId;

            ScreenTracker.getInstance().trackScreen(getActivity(), title);
            this.addDisposable(TorlaNixApiClient.getPromotionDetail(promotionId, null, null)
                    .subscribeWith(new BaseObserver() {
                        @Override
                        public void onNext(Object result) {
                            PromotionDetail detail = (PromotionDetail) result;
                            PromoteActivityDetailFragmentV2.this.promotionDetail = detail;
                            // A null result leaves promotionDetail null and the list untouched.
                            if (detail != null) {
                                Context context = getContext();
                                PromotionDetail promotionDetail0 = PromoteActivityDetailFragmentV2.this.promotionDetail;
                                String s = PromotionUtils.getPromotionTypeName(context, promotionDetail0.PromotionDetail.PromotionConditionType, promotionDetail0.PromotionDetail.PromotionConditionDiscountType);

                                PromoteActivityDetailFragmentV2.this.setActionBarTitle(s);

                                // Rebuild the adapter's items according to the promotion's condition type
                                PromotionItemAdapter adapter = PromoteActivityDetailFragmentV2.this.adapter;
                                adapter.promotionDetail = PromoteActivityDetailFragmentV2.this.promotionDetail;
                                // Replacing the list rather than clearing it discards the items of
                                // any earlier response.
                                adapter.items = new ArrayList<>();
                                Promotion promotion = promotionDetail0.PromotionDetail;
                                // Category and store-wide promotions show the description followed
                                // by category items, which are left out when opened from the cart.
                                if (PromotionUtils.isCategoryPromotion(promotion.PromotionConditionType, promotion.PromotionConditionDiscountType)
                                        || PromotionUtils.isStoreWidePromotion(promotion.PromotionConditionType, promotion.PromotionConditionDiscountType)) {
                                    adapter.items.add(new PromotionDescriptionItem());
                                    if (!adapter.fromShoppingCart) {
                                        adapter.items.addAll(adapter.createCategoryItems(adapter.promotionDetail.ShopCategoryTelreMex, false));
                                    }
                                } else if (PromotionUtils.isSalePagePromotion(promotion.PromotionConditionType, promotion.PromotionConditionDiscountType)) {
                                    adapter.items.add(new PromotionDescriptionItem());
                                    if (!adapter.fromShoppingCart) {
                                        ArrayList<SalePageShort> salePages = adapter.promotionDetail.TargetTelreMex;
                                        ArrayList salePageItems = new ArrayList<>();
                                        int size = salePages.size();
                                        // The section title is added only when there is at least
                                        // one sale page. Even positions become left items and odd
                                        // ones right items, e.g. three pages give title, Left(0),
                                        // Right(1), Left(2).
                                        if (size != 0) {
                                            salePageItems.add(new SectionTitleItem(ApiClientManager.getContext().getString(R.string.promotion_products), 0,
                                                    null));
                                            for (int position = 0; position < size; position++) {
                                                SalePageShort salePageShort = salePages.get(position);
                                                if (position % 2 == 0) {
                                                    salePageItems.add(new LeftSalePageItem(salePageShort, false, position));
                                                } else {
                                                    salePageItems.add(new RightSalePageItem(salePageShort, false, position));
                                                }
                                            }
                                        }
                                        adapter.items.addAll(salePageItems);
                                    }
                                } else if (PromotionUtils.isMixedPromotion(promotion.PromotionConditionType, promotion.PromotionConditionDiscountType)) {
                                    adapter.items.add(new PromotionRuleItem());
                                    if (adapter.fromShoppingCart) {
                                        adapter.items.addAll(adapter.createSalePageItems(adapter.promotionDetail.TargetTelreMex, true));
                                    } else {
                                        adapter.items.addAll(adapter.createSalePageItems(adapter.promotionDetail.TargetTelreMex, false));
                                        adapter.items.addAll(adapter.createCategoryItems(adapter.promotionDetail.ShopCategoryTelreMex, false));
                                    }
                                }
                                adapter.notifyDataSetChanged();

                                // A new layout manager is installed only after the items exist,
                                // because the span lookup reads adapter.items by position; span
                                // index caching is enabled on this fresh lookup.
                                GridLayoutManager.SpanSizeLookup itemSpanSizeLookup = PromoteActivityDetailFragmentV2.this.new ItemSpanSizeLookup(PromoteActivityDetailFragmentV2.this.adapter);
                                itemSpanSizeLookup.setSpanIndexCacheEnabled(true);
                                GridLayoutManager layoutMgr = new GridLayoutManager(getActivity(), 2);
                                layoutMgr.setSpanSizeLookup(itemSpanSizeLookup);
                                PromoteActivityDetailFragmentV2.this.promotionList.setLayoutManager(layoutMgr);
                                PromoteActivityDetailFragmentV2.this.promotionList.setAdapter(PromoteActivityDetailFragmentV2.this.adapter);
                                // The click listener receives this fragment and is attached after
                                // the adapter is set on the list.
                                PromoteActivityDetailFragmentV2.this.adapter.listener = new PromotionItemClickListener(PromoteActivityDetailFragmentV2.this);
                                trackPromotionDetail();
                            }
                        }

                    }));
        }
        // Runs on every resume, whether or not a fetch was started, so items already shown are
        // rebound.
        this.adapter.notifyDataSetChanged();

        // Null when the host activity does not implement the listener, in which case the toolbar
        // mode is left as is.
        PromotionLevelListener callback = this.callback;
        if (callback != null) {
            callback.setToolbarMode(ElevationLevel.LevelOne);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Visits opened from the cart are tracked under a separate screen name.
        if(fromShoppingCart){
            trackScreenView(getString(R.string.ga_shoppingcart_promote_activity_screen_name));
        }else{
            trackScreenView(getString(R.string.ga_promote_activity_screen_name));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Gives each grid position the span size reported by the item at that position in the
     * adapter's list, within the two-column grid.
     */
    public class ItemSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

        public PromotionItemAdapter adapter;

        public ItemSpanSizeLookup(PromotionItemAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public int getSpanSize(int position) {
            PromotionItemAdapter adapter = this.adapter;
            // Without an adapter every position takes one column.
            if (adapter == null) {
                return 1;
            }

            // The position must lie within adapter.items, so the adapter's count has to match that
            // list.
            return adapter.items.get(position).getSpanSize();
        }
    }
}
