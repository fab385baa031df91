/*
 * Builds a product page's first screen as one vertical list. It reads its launch arguments, then
 * copies the loaded sale-page data from the hosting ProductPageActivity, binds each item model
 * class to a view holder, and appends the items in display order. Host callbacks are captured in
 * onAttach only when the context implements them, and cleared in onDetach. Scrolling over the
 * header pager becomes a ratio from 0 to 1, and the scroll offset and cached pager height are
 * saved and restored with instance state. Taps on applicable activities open promotion, gift or
 * coupon screens and send an analytics event.
 */
package com.torlanix.product.firstscreen;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torlanix.base.views.appcompat.ActionBarFragment;
import com.torlanix.data.model.cms.model.data.CmsIxroRixItem;
import com.torlanix.data.model.salepage.SalePageNununiData;
import com.torlanix.data.model.salepagev2info.SalePageWrapper;
import com.torlanix.product.ProductPageActivity;
import com.torlanix.product.ProductRecyclerView;
import com.torlanix.product.firstscreen.model.ProductApplicableActivityDetailModel;

import app.util3.CommonHelpers;
import com.torlanix.shop.s039996.R;
import app.config.BackInStockType;
import app.navigation.route.NavigationRoutes;
import app.ui.theme.ElevationLevel;
import app.ui.theme.ThemeKey;
import app.ui.theme.UiUtilsKt;
import app.util.YoutubeUrl;
import app.coupon.nav.args.AppRoutes;
import app.menu.types.ProductStatus;
import app.prompt.CoroutineUtils;
import app.salepage.ItemAdapter;
import app.salepage.ItemSpacingDecoration;
import app.salepage.ProductViewListener;
import app.salepage.SalePageWrapperCallback;
import app.core.salepage.applicable.ApplicableActivityAdapter;
import i.a.productfirst.ui.ActivityDialogListener;
import i.a.productfirst.ui.ClickTrackListener;
import i.a.productfirst.ui.DeliveryDialogListener;
import i.a.productfirst.ui.FavoriteBoxListener;
import i.a.productfirst.ui.GalleryClickHandler;
import i.a.productfirst.ui.GalleryStateHandler;
import app.core.salepage.firstscreen.ItemClickListener;
import i.a.productfirst.ui.PageAdapter;
import i.a.productfirst.ui.PageChangeHandler;
import i.a.productfirst.ui.PagerParallaxListener;
import i.a.productfirst.ui.ScrollPageListener;
import i.a.productfirst.ui.SecondPageListener;
import i.a.productfirst.ui.IxroRixItemListener;
import app.product.applicable.ApplicableActivityItem;
import app.core.salepage.firstscreen.model.AdItem;
import app.core.salepage.firstscreen.model.ApplicableActivityHeaderItem;
import app.ixrorix.model.AwooTagModel;
import app.shop.productfirst.ui.model.DeliveryItem;
import app.ixrorix.model.DividerItem;
import app.main.product.gallery.model.EmptyItem;
import app.core.salepage.firstscreen.model.PagerItem;
import app.ixrorix.model.PullUpItem;
import app.core.salepage.firstscreen.model.SkuItem;
import app.ixrorix.model.IxroRixRelatedWorksModel;
import app.core.salepage.firstscreen.viewholder.AdViewHolder;
import app.core.salepage.firstscreen.viewholder.ApplicableActivityDetailViewHolder;
import app.core.salepage.firstscreen.viewholder.ApplicableActivityHeaderViewHolder;
import app.product.gallery.AwooTagViewHolder;
import app.core.salepage.firstscreen.viewholder.DeliveryViewHolder;
import app.product.gallery.DividerViewHolder;
import app.main.product.gallery.viewholder.EmptyViewHolder;
import app.core.salepage.firstscreen.viewholder.PagerViewHolder;
import app.product.gallery.PullUpViewHolder;
import app.core.salepage.firstscreen.viewholder.SkuViewHolder;
import app.product.gallery.IxroRixRelatedWorksViewHolder;
import app.main.product.textholder.DottedTextViewHolder;
import app.main.product.textholder.SimpleHeaderViewHolder;
import app.product.text.NonNullTextItem;
import app.product.text.TextItem;
import app.tracking.AnalyticsTracker;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the applicable-activity click interface, so those taps arrive in
 * onApplicableActivityClick.
 */
public class ProductFirstScreenFragment extends ActionBarFragment implements ApplicableActivityAdapter.OnItemClickListener {

    public static final String CLASS_NAME = ProductFirstScreenFragment.class.getSimpleName();

    /**
     * Argument keys are prefixed with the class's simple name, which keeps them apart from keys
     * built the same way by other classes in a shared Bundle.
     */
    public static final String ARG_IS_SHOPPING_CART = CLASS_NAME + ".is.shoppingcart";

    public static final String ARG_SALE_PAGE_ID = CLASS_NAME + ".sale.page.id";

    public static final String ARG_TAGS = CLASS_NAME + ".tags";

    public static final String ARG_DESCRIPTIONS = CLASS_NAME + ".descriptions";

    public static final String ARG_ADS = CLASS_NAME + ".ads";

    /**
     * Keys for the scroll offset and cached pager height, written in onSaveInstanceState and read
     * in onViewStateRestored.
     */
    public static final String STATE_SCROLL_Y = CLASS_NAME + ".scrollY";

    public static final String STATE_VIEWPAGER_HEIGHT = CLASS_NAME + ".viewpager.height";

    /**
     * Created in onCreateView and attached to the list only at the end of setupAdapterItems.
     */
    public PageAdapter adapter;

    public ProductRecyclerView recyclerView;

    /**
     * These fields are assigned in setupAdapterItems from the host activity's fields, so they
     * point to the same objects the activity holds.
     */
    public SalePageWrapper salePageWrapper;

    public SalePageNununiData nununiData;

    public List<CmsIxroRixItem> ixroRixItems;

    /**
     * 商品生命週期狀態
     */
    @NonNull
    public ProductStatus salePageStatus;

    /**
     * When true, the SKU item is always built disabled, whatever the product status.
     */
    public boolean isShareToBuy = false;

    public int salePageId;

    /**
     * Stays null when the sale page has no SKU or when setupAdapterItems returned early.
     */
    @Nullable
    public SkuItem skuItem;

    @Nullable
    public ArrayList<String> tagList;

    public String[] descriptions;

    public @Nullable String[] ads;

    public ProductViewListener activityListener;

    public SalePageWrapperCallback fragmentListener;

    /**
     * Gallery page index from the last successful result, default 0, sent as a payload to position
     * 0 in onResume and onActivityResult.
     */
    public int lastResultPageIndex;

    public boolean isShoppingCart;

    @NonNull
    public ArrayList<ProductApplicableActivityDetailModel> applicableActivities = new ArrayList<>();

    public Dialog alternateDialog;

    public Dialog dialog;

    public ProductFirstScreenFragment() {
    }

    /**
     * The tag list and ads array may be null; all five values are read back in onCreateView.
     */
    public static ProductFirstScreenFragment newInstance(boolean isShoppingCart, int salePageId, @Nullable ArrayList<String> tags,
            String[] descriptions, @Nullable String[] ads) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_SHOPPING_CART, isShoppingCart);
        args.putInt(ARG_SALE_PAGE_ID, salePageId);
        args.putStringArrayList(ARG_TAGS, tags);
        args.putStringArray(ARG_DESCRIPTIONS, descriptions);
        args.putStringArray(ARG_ADS, ads);
        ProductFirstScreenFragment fragment = new ProductFirstScreenFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ProductViewListener) {
            this.activityListener = (ProductViewListener) context;
        }

        if (context instanceof SalePageWrapperCallback) {
            this.fragmentListener = (SalePageWrapperCallback) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            this.isShoppingCart = args.getBoolean(ARG_IS_SHOPPING_CART);
            this.salePageId = args.getInt(ARG_SALE_PAGE_ID);
            this.tagList = args.getStringArrayList(ARG_TAGS);
            this.descriptions = args.getStringArray(ARG_DESCRIPTIONS);
            this.ads = args.getStringArray(ARG_ADS);
        }

        View view = inflater.inflate(R.layout.fragment_product_first_screen, container, false);
        this.recyclerView = (ProductRecyclerView) view.findViewById(R.id.fragment_product_first_screen_recyclerview);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new PageAdapter();
        // If the activity has no sale page loaded yet, this returns before adding any items, and
        // the list keeps a layout manager but no adapter.
        setupAdapterItems();
        return view;
    }

    @Override
    public ElevationLevel getElevationLevel() {
        return ElevationLevel.DontChange;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.activityListener = null;
        this.fragmentListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        adapter.notifyItemChanged(0, lastResultPageIndex);
    }

    /**
     * 商品資料載入完成後建立列表項目
     */
    public void setupAdapterItems() {
        // The cast throws ClassCastException if the fragment is hosted by any other activity type.
        ProductPageActivity activity = (ProductPageActivity) getActivity();
        boolean isAllLoadsReady = activity.salePageWrapper != null;
        if (!isAllLoadsReady) {
            return;
        }

        // 商品資料
        ProductPageActivity productPageActivity = (ProductPageActivity) getActivity();
        this.salePageWrapper = productPageActivity.salePageWrapper;
        this.ixroRixItems = productPageActivity.ixroRixItems;
        this.nununiData = productPageActivity.nununiData;
        this.applicableActivities = productPageActivity.applicableActivities;
        // valueOf throws IllegalArgumentException if the status string does not match a
        // ProductStatus constant name exactly.
        this.salePageStatus = ProductStatus.valueOf(salePageWrapper.getStatusDef());
        this.isShareToBuy = salePageWrapper.isShareToBuy();

        // viewpager
        this.adapter.itemManager.register(PagerItem.class, PagerViewHolder.class, R.layout.viewholder_product_pager, null);

        // sku
        ClickTrackListener clickTrackListener = new ClickTrackListener(this);
        this.adapter.itemManager.register(SkuItem.class, SkuViewHolder.class, R.layout.viewholder_product_sku, clickTrackListener);

        // applicable activity header
        this.adapter.itemManager.register(ApplicableActivityHeaderItem.class, ApplicableActivityHeaderViewHolder.class,
                R.layout.viewholder_product_applicable_activity_header, null);

        // applicable activity body
        ItemClickListener itemClickListener = new ItemClickListener(this);
        this.adapter.itemManager.register(ApplicableActivityItem.class, ApplicableActivityDetailViewHolder.class,
                R.layout.viewholder_product_applicable_activity_detail, itemClickListener);

        // applicable activity footer
        ActivityDialogListener activityFooterClickListener = new ActivityDialogListener(this);
        this.adapter.itemManager.register(DividerItem.class, DividerViewHolder.class,
                R.layout.viewholder_product_applicable_activity_footer, activityFooterClickListener);

        // 配送 & 付款介紹
        DeliveryDialogListener deliveryDialogListener = new DeliveryDialogListener(this);
        this.adapter.itemManager.register(DeliveryItem.class, DeliveryViewHolder.class, R.layout.viewholder_product_delivery,
                deliveryDialogListener);

        // ad
        this.adapter.itemManager.register(AdItem.class, AdViewHolder.class, R.layout.viewholder_product_ad, null);

        // simple text header
        this.adapter.itemManager.register(TextItem.class, SimpleHeaderViewHolder.class, R.layout.viewholder_product_simple_header, null);

        // dotted text view
        this.adapter.itemManager.register(NonNullTextItem.class, DottedTextViewHolder.class, R.layout.viewholder_product_dotted_textview, null);

        // staff board
        this.adapter.itemManager.register(IxroRixRelatedWorksModel.class, IxroRixRelatedWorksViewHolder.class,
                R.layout.viewholder_product_board_module, null);

        // awoo tag
        this.adapter.itemManager.register(AwooTagModel.class, AwooTagViewHolder.class,
                R.layout.viewholder_product_awoo_tag_module, null);

        // pull up
        SecondPageListener scrollToSecondPageListener = new SecondPageListener(this);
        this.adapter.itemManager.register(PullUpItem.class, PullUpViewHolder.class,
                R.layout.viewholder_product_please_pull_up, scrollToSecondPageListener);

        // empty (used to make spacing)
        this.adapter.itemManager.register(EmptyItem.class, EmptyViewHolder.class,
                R.layout.viewholder_product_empty, null);

        // The header pager gets the sale page id, the wrapper and the optional tag list.
        PagerItem headerModel = PagerItem.create(salePageId, salePageWrapper, tagList);
        // 8dp converted to pixels, used as the spacing argument for most sections below.
        int middleItemSpacing = CommonHelpers.appDpToPixels(8.0f);
        int bigItemSpacing = UiUtilsKt.getDimensionPixels(R.dimen.slarge_space);

        // header viewpager item
        this.adapter.addItem(headerModel, 0, 0, 0);

        // sku item
        if (salePageWrapper.hasSKU()) {
            // The SKU row is enabled for a Normal product, or for a SoldOut one whose sold-out
            // action is the back-in-stock alert. For example, SoldOut with that action and
            // isShareToBuy false gives an enabled row; the same product in share-to-buy mode gives
            // a disabled row.
            boolean isNormal = salePageStatus == ProductStatus.Normal;
            boolean isComingSoon = salePageStatus == ProductStatus.SoldOut &&
                    salePageWrapper.getSoldOutActionType().equalsIgnoreCase(BackInStockType.BACK_IN_STOCK_ALERT.getValue());
            boolean isEnabled = isNormal || isComingSoon;
            skuItem = new SkuItem(isEnabled && !isShareToBuy);
            this.adapter.addItem(skuItem, 0, middleItemSpacing, 0);
        }

        // applicable activity item
        List<ProductApplicableActivityDetailModel> activities = applicableActivities;
        if (activities != null && activities.size() > 0) {
            // The header carries the full activity count, even though at most five body rows
            // follow.
            ApplicableActivityHeaderItem headerItem = new ApplicableActivityHeaderItem(applicableActivities.size());
            this.adapter.addItem(headerItem, 0, middleItemSpacing, 0);

            List<ApplicableActivityItem> activityBodyItems = new ArrayList<>();
            List<ProductApplicableActivityDetailModel> detailModels = applicableActivities;
            // Only the first five activities are shown. With 8 activities, size is 5, rows are
            // built for indices 0 to 4, and the row for index 4 is marked selected.
            int collapsedSize = 5;
            final int size = Math.min(collapsedSize, detailModels.size());
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    ProductApplicableActivityDetailModel detail = detailModels.get(i);
                    ApplicableActivityItem activityItem = new ApplicableActivityItem(detail);
                    activityBodyItems.add(activityItem);
                }
                activityBodyItems.get(size - 1).selected = true;
            }
            // 直接加入項目，每個項目使用零間距
            this.adapter.itemManager.items.addAll(activityBodyItems);
            int bodySize = activityBodyItems.size();
            for (int i = 0; i < bodySize; i++) {
                this.adapter.items.add(new ItemAdapter.SpacingItem(0, 0, 0));
            }

            // The footer row, whose listener opens the activity dialog, appears only when some
            // activities were cut off: 6 activities add it, 5 do not.
            if (headerItem.count > 5) {
                this.adapter.addItem(new DividerItem(), 0, 0, 0);
            }
        }

        // 付款 & 運送 item
        this.adapter.addItem(new DeliveryItem(salePageWrapper.getPayProfileTypeDefList(),
                salePageWrapper.getFreeShippingTag()), 0, middleItemSpacing, 0);

        // The padded text block is built when either ads or descriptions has at least one entry;
        // top and bottom EmptyItem spacers surround it.
        if (!isEmptyArray(this.ads) || !isEmptyArray(this.descriptions)) {
            int typedValuePaddingTop = UiUtilsKt.getDimensionPixels(R.dimen.middle_margin_top);
            int typedValuePaddingBottom = UiUtilsKt.getDimensionPixels(R.dimen.middle_margin_bottom);

            // 上边距
            this.adapter.addItem(new EmptyItem(typedValuePaddingTop), 0, middleItemSpacing, 0);

            // 廣告文字
            if (!isEmptyArray(this.ads)) {
                // Lines are joined with a trailing newline each, then the last newline is removed,
                // so ["A","B"] becomes "A\nB". The array is non-empty here, so there is always a
                // character to delete.
                StringBuilder sb = new StringBuilder();
                for (String line : ads) {
                    sb.append(line).append("\n");
                }
                sb.deleteCharAt(sb.length() - 1);
                String adsText = sb.toString();
                this.adapter.addItem(new AdItem(adsText), 0, 0, 0);

                // 底边距
                this.adapter.addItem(new EmptyItem(bigItemSpacing), 0, 0, 0);
            }

            // 商品特色
            if (!isEmptyArray(this.descriptions)) {
                // A "product features" header is followed by one dotted row per description, in
                // array order.
                this.adapter.addItem(new TextItem(getString(R.string.product_features)), 0, 0, 0);
                for (String description : descriptions) {
                    this.adapter.addItem(new NonNullTextItem(description), 0, 0, 0);
                }
            }

            // 下边距
            this.adapter.addItem(new EmptyItem(typedValuePaddingBottom), 0, 0, 0);
        }

        // awoo tag module
        if (nununiData != null && !nununiData.getTags().isEmpty()) {
            this.adapter.addItem(new AwooTagModel(nununiData.getTags(), salePageId), 0, middleItemSpacing, 0);
        }

        // staff board
        if (ixroRixItems != null && !ixroRixItems.isEmpty()) {
            this.adapter.addItem(
                    new IxroRixRelatedWorksModel(ixroRixItems, new IxroRixItemListener(this)), 0, middleItemSpacing, 0);
            this.adapter.addItem(new EmptyItem(middleItemSpacing), 0, 0, 0);
        }

        // pull up
        this.adapter.addItem(new PullUpItem(true), 0, 0, 0);

        // Handler
        this.adapter.gallerySupport = new GalleryClickHandler(this);
        this.adapter.pageCallback = new PageChangeHandler(this);
        this.adapter.scrollListener = new GalleryStateHandler(this);
        this.adapter.favoriteListener = new FavoriteBoxListener(this);
        this.adapter.hasPendingPage = isShoppingCart;

        // The adapter is attached only here, so an early return above leaves the list with no
        // adapter.
        this.recyclerView.setAdapter(adapter);
        this.recyclerView.setBackgroundColor(ThemeKey.getBackgroundColor());
        this.recyclerView.scrollListeners.add(new PagerParallaxListener(this));
        this.recyclerView.scrollListeners.add(new ScrollPageListener(this));
        this.recyclerView.addItemDecoration(new ItemSpacingDecoration());

        this.adapter.notifyDataSetChanged();
    }

    /**
     * Null and zero-length arrays both count as empty.
     */
    public final boolean isEmptyArray(@Nullable String[] strings) {
        return strings == null || strings.length == 0;
    }

    @Override
    public void onApplicableActivityClick(ProductApplicableActivityDetailModel item) {
        // Returns without navigating or tracking when the fragment is not attached.
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        ProductApplicableActivityDetailModel.DetailType type = item.type;
        long id = item.id;
        // Dispatch uses the DetailType ordinal: 0 opens a promotion (new or old screen, chosen by
        // promotionEngine), 1 opens a free-gift detail, 2 opens the coupon product route. The long
        // id is narrowed to int for the first two and kept as long for the coupon route.
        switch (type.ordinal()) {
            case 0:
                if (item.promotionEngine) {
                    NavigationRoutes.openNewPromotion(activity, (int) id, false);
                } else {
                    NavigationRoutes.openPromotion(activity, (int) id, false);
                }
                break;
            case 1:
                NavigationRoutes.openPromotionFreeGiftDetail(activity, (int) id);
                break;
            case 2:
                AppRoutes.routeCouponProduct(id, 0L, "arg_from_other").navigate(activity, null);
                break;
            default:
                break;
        }

        // Sent after the switch, so types that match no case still record the click with the
        // item's title.
        AnalyticsTracker.getInstance().sendEventParts(
                getContext().getString(R.string.ga_category_product_page),
                getContext().getString(R.string.ga_action_product_page_applicable_activity),
                item.title
        );
    }

    /**
     * The threshold is two thirds of the pager height, using integer math. The height is measured
     * when the pager row is laid out, and the cached value is used otherwise. For a 900px pager
     * the threshold is 600: a scroll of 300 gives 0.5, 900 is capped at 1, and a negative scroll
     * gives 0.
     */
    public float calculateScrollRatio() {
        int threshold = 0;
        if (adapter != null && this.recyclerView != null) {
            int position = adapter.indexOfType(PagerItem.class);
            View view = recyclerView.getLayoutManager().findViewByPosition(position);
            if (view != null) {
                View pager = view.findViewById(R.id.viewholder_product_pager_pager);
                if (pager != null) {
                    int viewpagerHeight = pager.getMeasuredHeight();
                    // Caching the measured height lets the ratio still be computed after the pager
                    // row has scrolled out of view.
                    recyclerView.viewPagerCacheHeight = viewpagerHeight;
                    threshold = Math.max(viewpagerHeight * 2 / 3, 0);
                }
            } else {
                int viewPagerCacheHeight = recyclerView.getViewPagerCacheHeight();
                if (viewPagerCacheHeight > 0) {
                    threshold = Math.max(viewPagerCacheHeight * 2 / 3, 0);
                }
            }
        }

        // With no adapter, no visible pager and no cached height, the threshold stays 0 and the
        // ratio is 0.
        if (threshold > 0) {
            float y = recyclerView != null ? recyclerView.getComputedScrollY() : 0;
            float range = 1.0f;
            float ratio = y / threshold;
            // 將比例限制在 0 到 1 之間
            boolean hasCompleted = ratio >= 1.0f;
            if (hasCompleted) {
                ratio = range;
            } else {
                boolean isRefreshing = ratio < 0.0f;
                if (isRefreshing) {
                    ratio = 0f;
                }
            }
            return ratio;
        }

        return 0f;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK is handled. The page index extra defaults to 0 and is
        // stored, so onResume can resend it later.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            lastResultPageIndex = data.getIntExtra("resultExtraPageIndex", 0);
            adapter.notifyItemChanged(0, lastResultPageIndex);
        }
    }

    /**
     * Only links from which YoutubeUrl can parse a video id open anything; any other link is
     * ignored.
     */
    public static void openLink(ProductFirstScreenFragment fragment, Activity activity, String link) {
        String videoId = new YoutubeUrl(link).getVideoId();
        if (videoId != null) {
            CoroutineUtils.openFanPageVideo(activity, videoId);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_SCROLL_Y, recyclerView.getComputedScrollY());
        outState.putInt(STATE_VIEWPAGER_HEIGHT, recyclerView.getViewPagerCacheHeight());
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            recyclerView.setComputedScrollY(savedInstanceState.getInt(STATE_SCROLL_Y));
            recyclerView.viewPagerCacheHeight = savedInstanceState.getInt(STATE_VIEWPAGER_HEIGHT);
        }
    }
}
