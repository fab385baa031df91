/*
 * Builds the product page's lower "second screen" as one RecyclerView list. The content is the
 * product video, the HTML description, the sale page id, selling points, specs, a category tree,
 * and a two-column grid of related or recommended products. Arguments from newInstance are read
 * back in onCreateView, which builds the list and then calls updateViews. updateViews pulls shared
 * data from the hosting ProductPageActivity, registers a view holder per model class, and appends
 * items in display order. It then finds section positions with indexOfType and hands them to the
 * scroll and tab listeners. The nested listeners keep a sticky three-tab bar in step with
 * scrolling. RecycledViewHolderPool reuses a single web view holder.
 */
package com.torlanix.product.secondscreen;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.base.views.appcompat.ActionBarFragment;
import com.torlanix.data.model.salepage.SalePageHotList;
import com.torlanix.data.model.salepage.SalePageNotKeyProperty;
import com.torlanix.data.model.salepage.SalePageNununiData;
import com.torlanix.data.model.salepage.SalePageShort;
import com.torlanix.product.ProductPageActivity;
import com.torlanix.product.secondscreen.ui.ProductSecondScreenGapView;
import com.torlanix.product.secondscreen.ui.ProductTabLayout;

import app.util3.CommonHelpers;
import com.torlanix.shop.s039996.R;
import app.config.CmsConfig;
import app.main.base.list.adapter.internal.ViewTypeInfo;
import app.ui.theme.ElevationLevel;
import app.ui.theme.ThemeKey;
import app.ui.theme.UiUtilsKt;
import app.util.YoutubeUrl;
import app.productcard.ProductCardEntity;
import app.salepage.ItemSpacingDecoration;
import app.salepage.SalePageDataHolder;
import app.salepage.StringCallback;
import app.main.product.gallery.model.EmptyItem;
import app.main.product.gallery.model.HotSaleEmptyItem;
import app.main.product.gallery.viewholder.EmptyViewHolder;
import app.main.product.gallery.viewholder.HotSaleEmptyViewHolder;
import app.product.secondscreen.AwooItemClickHandler;
import app.product.secondscreen.BottomMarginObserver;
import app.product.secondscreen.CategoryTreeClickHandler;
import app.product.secondscreen.HtmlDescriptionAdapter;
import app.product.secondscreen.LinkItemClickHandler;
import app.product.secondscreen.ProductZoomClickListener;
import app.product.secondscreen.RelatedItemClickHandler;
import app.product.secondscreen.TextItemClickHandler;
import app.productcard.model.ProductAwooModel;
import app.main.product.secondscreen.model.ProductCategoryTreeModel;
import app.main.product.secondscreen.model.ProductHotSaleModel;
import app.main.product.secondscreen.model.ProductHtmlModel;
import app.productcard.model.ProductRelateModel;
import app.main.product.secondscreen.model.ProductSpecModel;
import app.main.product.secondscreen.model.ProductTabModel;
import app.main.product.secondscreen.model.ProductYoutubeModel;
import app.main.product.secondscreen.viewholder.CategoryTreeViewHolder;
import app.main.product.secondscreen.viewholder.HotSaleSectionViewHolder;
import app.productcard.viewholder.ProductRelateViewHolder;
import app.main.product.secondscreen.viewholder.ProductSpecViewHolder;
import app.main.product.secondscreen.viewholder.ProductTabViewHolder;
import app.main.product.secondscreen.viewholder.ProductWebViewViewHolder;
import app.main.product.secondscreen.viewholder.ProductYoutubeViewHolder;
import app.productcard.viewholder.SmallProductCardViewHolder;
import app.product.text.NonNullTextItem;
import app.product.text.SecondTextItem;
import app.product.text.TextItem;
import app.main.product.textholder.DottedTextViewHolder;
import app.main.product.textholder.SimpleHeaderViewHolder;
import app.main.product.textholder.SimpleTextViewHolder;
import app.main.route.Utils;
import app.tracking.AnalyticsTracker;

import java.util.ArrayList;

/**
 * Must be hosted by ProductPageActivity: updateViews casts getActivity() to it without a type
 * check, so any other host throws ClassCastException.
 */
public class ProductSecondScreenFragment extends ActionBarFragment {

    public static final String TAG = ProductSecondScreenFragment.class.getSimpleName();

    /**
     * Bundle keys are prefixed with the simple class name so they cannot clash with keys other
     * screens put in the same arguments.
     */
    public static final String KEY_SALE_PAGE_ID = TAG + ".sale.page.id";
    public static final String KEY_YOUTUBE_URL = TAG + ".youtube.url";
    public static final String KEY_SALE_INFO = TAG + ".sale.info";
    public static final String KEY_HTML_CONTENT = TAG + ".html.content";

    public static final String KEY_SHOP_CATEGORY_ID = TAG + ".shop.category.id";
    public static final String KEY_SHOP_CATEGORY_TEXT = TAG + ".shop.category.text";

    public static final String KEY_ENABLE_CATEGORY_TREE = TAG + ".enable.category.tree";
    public static final String KEY_ENABLE_TAB = TAG + ".enable.tab";
    public static final String KEY_ENABLE_HOT_SALE = TAG + ".enable.hot.sale";

    public int salePageId;

    @Nullable
    public String youtubeUrl;

    public String[] sellingPoints;

    /**
     * Holds 0 until updateViews reads R.dimen.stickytab_height. It is the offset tab clicks and
     * scroll syncing use, so content ends up just below the sticky tab bar.
     */
    public int stickyTabHeight;

    @Nullable
    public ArrayList<SalePageNotKeyProperty> notKeyPropertyList;

    public @Nullable
    String htmlContent = null;

    public int categoryId;

    public String categoryText;

    /**
     * These defaults apply only when the fragment has no arguments. When arguments exist, a
     * missing boolean key reads back as false, not as these values.
     */
    public boolean enableCategoryTree = true;

    public boolean enableTab = false;
    public boolean enableHotSale = true;

    public RecyclerView recyclerView;
    public ProductTabLayout tabLayout;
    public ProductSecondScreenGapView gapView;
    public View zoomButton;

    /**
     * Non-null only between onAttach and onDetach, and only when the host context implements
     * StringCallback.
     */
    public StringCallback listener;
    public HtmlDescriptionAdapter adapter;

    public SalePageHotList hotList;
    public SalePageNununiData nununiData;

    public View rootView;

    /**
     * Every argument goes into the Bundle, so the values survive fragment re-creation.
     * onCreateView is the only place they are read back.
     */
    public static ProductSecondScreenFragment newInstance(int salePageId, @Nullable String youtubeUrl,
                                                          String[] sellingPoints, @Nullable String html, int categoryId, String categoryName,
                                                          boolean enableCategoryTree, boolean enableTab, boolean enableHotSale) {
        Bundle args = new Bundle();
        args.putInt(KEY_SALE_PAGE_ID, salePageId);
        args.putString(KEY_YOUTUBE_URL, youtubeUrl);
        args.putStringArray(KEY_SALE_INFO, sellingPoints);
        args.putString(KEY_HTML_CONTENT, html);
        args.putInt(KEY_SHOP_CATEGORY_ID, categoryId);
        args.putString(KEY_SHOP_CATEGORY_TEXT, categoryName);
        args.putBoolean(KEY_ENABLE_CATEGORY_TREE, enableCategoryTree);
        args.putBoolean(KEY_ENABLE_TAB, enableTab);
        args.putBoolean(KEY_ENABLE_HOT_SALE, enableHotSale);

        ProductSecondScreenFragment fragment = new ProductSecondScreenFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * DontChange leaves the activity's action bar elevation as the hosting page set it.
     */
    @Override
    public ElevationLevel getActionBarMode() {
        return ElevationLevel.DontChange;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
		// A host that is not a StringCallback leaves listener null, and setHtmlContent then
		// delivers nothing.
		if (context instanceof StringCallback) {
			listener = (StringCallback) context;
		}
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Fields are filled before the view is built because updateViews, called at the end of
        // this method, depends on them.
        Bundle bundle = getArguments();
        if (bundle != null) {
            salePageId = bundle.getInt(KEY_SALE_PAGE_ID);
            youtubeUrl = bundle.getString(KEY_YOUTUBE_URL);
            sellingPoints = bundle.getStringArray(KEY_SALE_INFO);
            // The explicit null default keeps htmlContent null when the key is absent. The null
            // check in updateViews uses this to decide whether the zoom button and HTML item
            // appear.
            htmlContent = bundle.getString(KEY_HTML_CONTENT, null);
            categoryId = bundle.getInt(KEY_SHOP_CATEGORY_ID);
            categoryText = bundle.getString(KEY_SHOP_CATEGORY_TEXT);
            enableCategoryTree = bundle.getBoolean(KEY_ENABLE_CATEGORY_TREE);
            enableTab = bundle.getBoolean(KEY_ENABLE_TAB);
            enableHotSale = bundle.getBoolean(KEY_ENABLE_HOT_SALE);
        }

        rootView = inflater.inflate(R.layout.fragment_product_second_screen, container, false);
        recyclerView = rootView.findViewById(R.id.fragment_product_second_screen_recyclerview);
        tabLayout = rootView.findViewById(R.id.fragment_product_second_screen_tablayout);
        gapView = rootView.findViewById(R.id.fragment_product_second_screen_gap_view);
        zoomButton = rootView.findViewById(R.id.fragment_product_second_screen_webview_zoom_button);
        UiUtilsKt.setIconTypefaceToText((TextView) zoomButton.findViewById(R.id.fragment_product_second_screen_webview_zoom_image));

        adapter = new HtmlDescriptionAdapter();
        // Uses a two-column grid and passes stickyTabHeight as it stands at this moment.
        // updateViews only assigns the dimension afterwards.
        ProductLayoutManager productLayoutManager = new ProductLayoutManager(rootView.getContext(), 2, stickyTabHeight);
        GridLayoutManager.SpanSizeLookup lookup = new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Related and Awoo product cards take one of the two spans, so they sit two per
                // row. Every other item takes both spans and fills the full width.
                if (adapter.delegate.items.get(position) instanceof ProductRelateModel || adapter.delegate.items.get(position) instanceof ProductAwooModel) {
                    return 1;
                }
                return 2;
            }
        };
        // Span index caching is valid only while the item at each position keeps its type. The
        // lookup reads adapter.delegate.items directly, so the adapter must be the one holding the
        // list being laid out.
        lookup.setSpanIndexCacheEnabled(true);
        productLayoutManager.setSpanSizeLookup(lookup);
        recyclerView.setLayoutManager(productLayoutManager);
        recyclerView.setAdapter(adapter);
        this.updateViews();
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that setHtmlContent does not call back into an activity that no longer hosts
        // this fragment.
        listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Sizes the gap view to the theme's action bar height so list content starts below the
        // bar. If the theme lacks actionBarSize, the gap collapses to 0.
        ViewGroup.LayoutParams layoutParams = gapView.getLayoutParams();
        TypedValue tv = new TypedValue();
        Activity activity = getActivity();
        final int actionBarHeight;
        if (activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, activity.getResources().getDisplayMetrics());
        } else {
            actionBarHeight = 0;
        }
        layoutParams.height = actionBarHeight;
        gapView.setLayoutParams(layoutParams);

        // The floating tab bar is shown only when tabs are enabled. The in-list ProductTabModel
        // row is added under the same flag in updateViews.
        tabLayout.setVisibility(enableTab ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    public void updateViews() {
        // Without a sale page wrapper on the host, nothing is registered or added and the list
        // stays empty. This can happen when onCreateView runs before the activity has its data.
        final boolean hasSalePage = ((ProductPageActivity) this.getActivity()).salePageWrapper != null;

        if (!hasSalePage) {
            return;
        }

        ProductPageActivity act = ((ProductPageActivity) this.getActivity());
        this.hotList = act.hotList;
        this.notKeyPropertyList = act.salePageWrapper.getNotKeyPropertyList();
        this.nununiData = act.nununiData;

        // Stored here so the tab listeners created at the end of this method get the real sticky
        // tab height in pixels.
        stickyTabHeight = (int) rootView.getResources().getDimension(R.dimen.stickytab_height);

        recyclerView.setBackgroundColor(ThemeKey.getPrimaryColor());
        gapView.setBackgroundColor(ThemeKey.getPrimaryColor());

        // The zoom button and the bottom-margin observer exist only when there is HTML content.
        // The observer is bound to the view lifecycle, so it stops when the view is destroyed
        // rather than when the fragment is.
        if (htmlContent != null) {
            zoomButton.setVisibility(View.VISIBLE);

            final FragmentActivity activity = this.getActivity();
            if (activity instanceof ProductPageActivity) {
                ((ProductPageActivity) activity).visibilityLiveData.observe(getViewLifecycleOwner(), new BottomMarginObserver(this));
            }

            zoomButton.setOnClickListener(new ProductZoomClickListener(this, activity));
        } else {
            zoomButton.setVisibility(View.INVISIBLE);
        }

        // Assumes the tab layout has at least three tab views: detail, info and recommend, in that
        // order. The index passed to TabClickListener.scrollToTab follows this order.
        tabLayout.tabViews.get(0).setText(R.string.product_plus_stickytab_detail);
        tabLayout.tabViews.get(1).setText(R.string.product_plus_stickytab_info);
        tabLayout.tabViews.get(2).setText(R.string.product_plus_stickytab_recommand);
        // Tabs start disabled and reset with the first one selected. TabSyncScrollListener later
        // moves the selection as the list scrolls.
        tabLayout.setEnabled(false);
        tabLayout.resetTabs();
        tabLayout.selectTab(0);


        final int SMIDDLE_GAP_HORIZONTAL = UiUtilsKt.getDimensionPixels(R.dimen.smiddle_margin_top);
        final int LARGE_GAP_VERTICAL = UiUtilsKt.getDimensionPixels(R.dimen.large_margin_top);
        final int LARGE_SPACE_VERTICAL = UiUtilsKt.getDimensionPixels(R.dimen.large_space);
        final int SLARGE_SPACE_VERTICAL = UiUtilsKt.getDimensionPixels(R.dimen.slarge_space);
        final int PADDING_BOTTOM = UiUtilsKt.getDimensionPixels(R.dimen.product_second_screen_hotsale_bottom_empty_height);
        // GAP_VERTICAL is 8dp and its half is 4dp. Product cards give the full gap to one side and
        // the half gap to the other, so two cards in a row are spaced evenly.
        final int GAP_VERTICAL = CommonHelpers.appDpToPixels(8.0F);
        final int GAP_VERTICAL_HALF = GAP_VERTICAL / 2;
        final int GAP_HORIZONTAL = CommonHelpers.appDpToPixels(12.0F);
        final int SPAN_SIZE = CommonHelpers.appDpToPixels(16.0F);

        // Register viewholder
        adapter.delegate.register(ProductTabModel.class, ProductTabViewHolder.class, R.layout.viewholder_product_tab, null);
        // Each model class is mapped to its holder, layout and optional click handler. The same
        // layout is used for ProductRelateModel and ProductAwooModel, each with a different holder
        // and handler.
        adapter.delegate.register(ProductYoutubeModel.class, ProductYoutubeViewHolder.class, R.layout.viewholder_product_youtube, new LinkItemClickHandler(this));
        adapter.delegate.register(ProductHtmlModel.class, ProductWebViewViewHolder.class, R.layout.viewholder_product_webview, new TextItemClickHandler(this));
        adapter.delegate.register(TextItem.class, SimpleHeaderViewHolder.class, R.layout.viewholder_product_simple_header, null);
        adapter.delegate.register(SecondTextItem.class, SimpleTextViewHolder.class, R.layout.viewholder_product_simple_text, null);
        adapter.delegate.register(NonNullTextItem.class, DottedTextViewHolder.class, R.layout.viewholder_product_dotted_textview, null);
        adapter.delegate.register(ProductSpecModel.class, ProductSpecViewHolder.class, R.layout.viewholder_product_spec, null);
        adapter.delegate.register(ProductCategoryTreeModel.class, CategoryTreeViewHolder.class, R.layout.viewholder_product_category_tree, new CategoryTreeClickHandler(this));
        adapter.delegate.register(ProductRelateModel.class, ProductRelateViewHolder.class, R.layout.viewholder_product_related, new RelatedItemClickHandler(this));
        adapter.delegate.register(ProductAwooModel.class, SmallProductCardViewHolder.class, R.layout.viewholder_product_related, new AwooItemClickHandler(this));
        adapter.delegate.register(ProductHotSaleModel.class, HotSaleSectionViewHolder.class, R.layout.viewholder_product_hotsale_section, null);
        adapter.delegate.register(EmptyItem.class, EmptyViewHolder.class, R.layout.viewholder_product_empty, null);
        adapter.delegate.register(HotSaleEmptyItem.class, HotSaleEmptyViewHolder.class, R.layout.viewholder_product_hotsale_empty, null);

        // Add item to data
        if (enableTab) {
            adapter.addItem(new ProductTabModel(), 0, 0, 0);
        }
        if (!TextUtils.isEmpty(youtubeUrl)) {
            adapter.addItem(new ProductYoutubeModel(youtubeUrl), 0, 0, 0);
        }
        // adapter.html also keeps the raw HTML alongside the item, separate from the
        // ProductHtmlModel that renders it.
        if (htmlContent != null) {
            adapter.addItem(new ProductHtmlModel(htmlContent), 0, 0, 0);
            adapter.html = htmlContent;
        }
        //sale page id
        adapter.addItem(new EmptyItem(LARGE_SPACE_VERTICAL), 0, 0, 0);
        adapter.addItem(new TextItem(getString(R.string.product_salepage_salepageid_title)), 0, 0, 0);
        adapter.addItem(new SecondTextItem(Integer.toString(salePageId)), 0, 0, 0);

        //selling point
        if (this.sellingPoints != null && this.sellingPoints.length != 0) {
            adapter.addItem(new EmptyItem(SLARGE_SPACE_VERTICAL), 0, 0, 0);
            adapter.addItem(new TextItem(getString(R.string.product_selling_point)), 0, 0, 0);
            for (String point : this.sellingPoints) {
                adapter.addItem(new NonNullTextItem(point), 0, 0, 0);
            }
        }

        //spec
        if (this.notKeyPropertyList != null && this.notKeyPropertyList.size() > 0) {
            adapter.addItem(new EmptyItem(SLARGE_SPACE_VERTICAL), 0, 0, 0);
            adapter.addItem(new TextItem(getString(R.string.product_spec)), 0, 0, 0);
            adapter.addItem(new ProductSpecModel(this.notKeyPropertyList), 0, 0, 0);
        }

        // Closes the info block with a spacer whenever the list already has content, before the
        // category tree or product section.
        if (adapter.getItemCount() != 0) {
            adapter.addItem(new EmptyItem(SLARGE_SPACE_VERTICAL), 0, 0, 0);
        }

        //category tree
        if (enableCategoryTree && CmsConfig.getInstance().isEnabled()) {
            adapter.addItem(new ProductCategoryTreeModel(categoryId, categoryText), GAP_HORIZONTAL, SMIDDLE_GAP_HORIZONTAL, GAP_HORIZONTAL);
        }

        // Nununi recommendations take priority. When their product list is non-empty, the
        // related-products section is skipped entirely, whatever enableHotSale says.
        if (this.nununiData != null && !this.nununiData.getProductList().isEmpty()) {
            adapter.addItem(new ProductHotSaleModel(getString(R.string.product_nununi_product_title)), SPAN_SIZE, LARGE_GAP_VERTICAL, SPAN_SIZE);
            int relatedItemPosition = 0;
            for (SalePageShort salePageShort : this.nununiData.getProductList()) {
                ProductCardEntity cardItem = ProductCardEntity.Companion.fromSalePageShort(salePageShort);
                // Alternates spacing by position, the same way addRelatedItem does for related
                // items. Positions 0, 2, 4 get full-gap-first spacing, and positions 1, 3 get
                // half-gap-first.
                if (relatedItemPosition % 2 == 0) {
                    adapter.addItem(new ProductAwooModel(cardItem, this.categoryId, relatedItemPosition), GAP_VERTICAL, GAP_VERTICAL, GAP_VERTICAL_HALF);
                } else {
                    adapter.addItem(new ProductAwooModel(cardItem, this.categoryId, relatedItemPosition), GAP_VERTICAL_HALF, GAP_VERTICAL, GAP_VERTICAL);
                }
                relatedItemPosition++;
            }
            // The bottom empty item pads the end of the grid so the last row of cards is not flush
            // with the screen edge.
            adapter.addItem(new HotSaleEmptyItem(PADDING_BOTTOM), GAP_VERTICAL, 0, GAP_VERTICAL);
        } else if (this.enableHotSale) {
            //Related items
            adapter.addItem(new ProductHotSaleModel(getString(R.string.shop_related_products)), SPAN_SIZE, LARGE_GAP_VERTICAL, SPAN_SIZE);
            // The section header and bottom padding are added even when hotList is null, giving an
            // empty related section.
            if (this.hotList != null) {
                // When the shared sale page data is initialized, the flat hotList list is used.
                // Otherwise the grouped data lists are flattened in order.
                if (SalePageDataHolder.isInitialized) {
                    int relatedItemPosition = 0;
                    for (int i = 0, ni = this.hotList.hotList.size(); i < ni; ++i) {
                        ProductCardEntity cardItem = ProductCardEntity.Companion.fromSalePageShort(this.hotList.hotList.get(i));

                        addRelatedItem(GAP_VERTICAL, GAP_VERTICAL_HALF, relatedItemPosition++, cardItem);
                    }
                } else if (this.hotList.data != null) {
                    // relatedItemPosition keeps counting across groups so the left/right
                    // alternation never restarts. With groups of 3 and 2, the positions are 0 to
                    // 4, and the second group's first card gets position 3.
                    int relatedItemPosition = 0;
                    for (int i = 0, ni = this.hotList.data.size(); i < ni; ++i) {
                        ArrayList<SalePageShort> products = this.hotList.data.get(i);

                        for (int j = 0, nj = products.size(); j < nj; ++j) {
                            ProductCardEntity cardItem = ProductCardEntity.Companion.fromSalePageShort(products.get(j));

                            addRelatedItem(GAP_VERTICAL, GAP_VERTICAL_HALF, relatedItemPosition++, cardItem);
                        }
                    }
                }
            }
            adapter.addItem(new HotSaleEmptyItem(PADDING_BOTTOM), GAP_VERTICAL, 0, GAP_VERTICAL);
        }

        // Calculate position
        final int YOUTUBE_POSITION = adapter.indexOfType(ProductYoutubeModel.class);
        final int HTML_POSITION = adapter.indexOfType(ProductHtmlModel.class);
        final int DETAIL_END = YOUTUBE_POSITION != -1 ? YOUTUBE_POSITION : HTML_POSITION;
        // INFO_START points at the first plain TextItem, which is the sale page id header added
        // above.
        final int INFO_START = adapter.indexOfType(TextItem.class);
        final int RECOMMEND_POSITION = adapter.indexOfType(ProductHotSaleModel.class);

        // The view type assigned to ProductHtmlModel goes to the custom pool, so only web view
        // holders bypass normal pooling. When no type info is found, -1 is used.
        ViewTypeInfo webViewTypeInfo = (ViewTypeInfo) adapter.delegate.typeMap.get(ProductHtmlModel.class);
        int lastWebViewViewType = webViewTypeInfo != null ? webViewTypeInfo.viewType : -1;
        recyclerView.setRecycledViewPool(new RecycledViewHolderPool(lastWebViewViewType));

        // Set listeners
        if (enableTab) {
            final int INDEX_TAB = adapter.indexOfType(ProductTabModel.class);
            // The tab listeners are attached only if the tab row actually made it into the list.
            if (INDEX_TAB != -1) {
                recyclerView.addOnScrollListener(new TabTranslateScrollListener(tabLayout, INDEX_TAB));
                tabLayout.setOnTabClickListener(new TabClickListener(DETAIL_END, INFO_START, RECOMMEND_POSITION, recyclerView, stickyTabHeight));
            }
            if (adapter.indexOfType(ProductHtmlModel.class) != -1) {
                // The sync listener receives the HTML position as its detail bound and the
                // recommend position as its second bound. Selection therefore switches to tab 1
                // past the HTML item and to tab 2 from the product section on.
                recyclerView.addOnScrollListener(new TabSyncScrollListener(HTML_POSITION, RECOMMEND_POSITION, tabLayout, zoomButton, stickyTabHeight));
            }
        }

        // A new ItemSpacingDecoration is added on every call, and a single notify then refreshes
        // all items appended above.
        recyclerView.addItemDecoration(new ItemSpacingDecoration());
        adapter.notifyDataSetChanged();
    }

    /**
     * Related cards alternate which side gets the full gap by the parity of their running
     * position. Position 0 passes (8, 8, 4) in pixels of 8dp and 4dp, and position 1 passes (4, 8,
     * 8).
     */
    public final void addRelatedItem(int verticalGap, int verticalGapHalf, int relatedItemPosition, ProductCardEntity cardItem) {
        if (relatedItemPosition % 2 == 0) {
            adapter.addItem(new ProductRelateModel(cardItem, this.categoryId, relatedItemPosition), verticalGap, verticalGap, verticalGapHalf);
        } else {
            adapter.addItem(new ProductRelateModel(cardItem, this.categoryId, relatedItemPosition), verticalGapHalf, verticalGap, verticalGap);
        }
    }

    /**
     * Delegates to Utils.openUrl with the given activity. The fragment argument does not take part
     * in opening the URL.
     */
    public static void openLink(ProductSecondScreenFragment fragment, Activity activity, String url) {
        Utils.openUrl(activity, url);
    }

    /**
     * When a video id is given, prepends an embedded YouTube iframe for that id in front of the
     * HTML. The result is passed to the attached StringCallback, or dropped when none is attached.
     */
    public final void setHtmlContent(@NonNull String htmlContent, @Nullable String videoId) {
        if (videoId != null) {
            YoutubeUrl youtubeUrl = new YoutubeUrl(videoId);
            htmlContent = String.format("<iframe id=\"ytplayer\" type=\"text/html\"" + " width=\"auto\" height=\"auto\"" + " src=\"https://www.youtube.com/embed/%s\"" + " frameborder=\"0\"></iframe>%s", youtubeUrl.getVideoId(), htmlContent);
        }

        if (listener != null) {
            listener.onMessage(htmlContent);
        }
    }

    /**
     * Maps the three tab indexes to list positions captured when updateViews ran. Those positions
     * are not recomputed if items change later.
     */
    public static final class TabClickListener implements ProductTabLayout.OnTabClickListener {
        public int detailPosition, infoPosition, recommendPosition;
        public RecyclerView recyclerView;
        public int stickyOffset;

        public TabClickListener(int detailPosition, int infoPosition, int recommendPosition,
                                 RecyclerView recyclerView, int stickyOffset) {
            this.detailPosition = detailPosition;
            this.infoPosition = infoPosition;
            this.recommendPosition = recommendPosition;
            this.recyclerView = recyclerView;
            this.stickyOffset = stickyOffset;
        }

        @Override
        public void scrollToTab(int position) {
            // The view may already be detached when a tab is tapped, so the method does nothing
            // without a context.
            if (recyclerView == null || recyclerView.getContext() == null) {
                return;
            }

            int scrollTo;
            final Context context = recyclerView.getContext();

            // Tab 0 goes to the detail position and tab 1 to info. Any other index goes to
            // recommend, and each choice sends its own analytics event label.
            if (position == 0) {
                scrollTo = detailPosition;
                AnalyticsTracker.getInstance().sendEventParts(context.getString(R.string.ga_category_product_page),
                        context.getString(R.string.ga_action_product_page_click_switch_tab),
                        context.getString(R.string.ga_label_product_page_tab_detail));
            } else if (position == 1) {
                scrollTo = infoPosition;
                AnalyticsTracker.getInstance().sendEventParts(context.getString(R.string.ga_category_product_page),
                        context.getString(R.string.ga_action_product_page_click_switch_tab),
                        context.getString(R.string.ga_label_product_page_tab_info));
            } else {
                scrollTo = recommendPosition;
                AnalyticsTracker.getInstance().sendEventParts(context.getString(R.string.ga_category_product_page),
                        context.getString(R.string.ga_action_product_page_click_switch_tab),
                        context.getString(R.string.ga_label_product_page_tab_recommend));
            }
            // Stopping the current fling first keeps the smooth scroll from fighting an ongoing
            // scroll.
            this.recyclerView.stopScroll();

            View view = this.recyclerView.getLayoutManager().findViewByPosition(scrollTo);
            // When the target is laid out and shown, the list scrolls by its top minus the sticky
            // offset so it lands right under the tab bar. A top of 600 with an offset of 120
            // scrolls by 480.
            if (view != null && view.isShown()) {
                int top = recyclerView.getLayoutManager().findViewByPosition(scrollTo).getTop();
                this.recyclerView.smoothScrollBy(0, top - stickyOffset);
            } else {
                // An absent section comes in as -1 from indexOfType and is clamped to 0, because
                // scrolling to a negative position is invalid.
                if (scrollTo <= 0) {
                    scrollTo = 0;
                }
                recyclerView.smoothScrollToPosition(scrollTo);
            }
        }
    }

    /**
     * Makes the floating tab bar follow the in-list tab row while that row is still below the
     * list's top edge. Once the row scrolls off or reaches the top, the bar pins at translation 0.
     */
    public static final class TabTranslateScrollListener extends RecyclerView.OnScrollListener {
        public View translateView;
        public int tabPosition;

        public TabTranslateScrollListener(View translateView, int tabPosition) {
            this.translateView = translateView;
            this.tabPosition = tabPosition;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // findViewByPosition returns null once the tab row has scrolled out and been recycled,
            // so the else branch resets the translation.
            View tabView = recyclerView.getLayoutManager().findViewByPosition(tabPosition);
            if (tabView != null && tabView.getTop() > 0) {
                int top = tabView.getTop();

                translateView.setTranslationY(top);
            } else {
                translateView.setTranslationY(0);
            }
        }
    }

    /**
     * Chooses the selected tab from the first visible item and shows the zoom button only while
     * that item is in the detail range.
     */
    public static final class TabSyncScrollListener extends RecyclerView.OnScrollListener {
        public int detailEnd, infoStart;
        public ProductTabLayout tabLayout;
        public View zoomButton;
        public int stickyHeight;

        public TabSyncScrollListener(int detailEnd, int infoStart, ProductTabLayout tabLayout,
                                     View zoomButton, int stickyHeight) {
            this.detailEnd = detailEnd;
            this.infoStart = infoStart;
            this.tabLayout = tabLayout;
            this.zoomButton = zoomButton;
            this.stickyHeight = stickyHeight;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // The layout manager set in onCreateView is a GridLayoutManager, which is a
            // LinearLayoutManager, so this check passes for it.
            if (!(layoutManager instanceof LinearLayoutManager)) {
                return;
            }

            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            // The first visible item always has a laid-out view while the list has items, so
            // findViewByPosition is not null here.
            int firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
            int positionBottom = linearLayoutManager.findViewByPosition(firstPosition).getBottom();
            // An item mostly hidden under the sticky bar does not count as first. With
            // stickyHeight 120 and item 5's bottom at 100, item 6 decides the tab.
            if (positionBottom <= stickyHeight) {
                firstPosition = firstPosition + 1;
            }
            // Positions up to detailEnd select tab 0. Positions below infoStart select tab 1, and
            // the rest select tab 2.
            if (firstPosition <= detailEnd) {
                tabLayout.resetTabs();
                tabLayout.selectTab(0);
                zoomButton.setVisibility(View.VISIBLE);
            } else if (firstPosition < infoStart) {
                tabLayout.resetTabs();
                tabLayout.selectTab(1);
                zoomButton.setVisibility(View.INVISIBLE);
            } else {
                tabLayout.resetTabs();
                tabLayout.selectTab(2);
                zoomButton.setVisibility(View.INVISIBLE);
            }
        }
    }

    // Keeps a single view holder of the web view type instead of pooling it
    public static class RecycledViewHolderPool extends RecyclerView.RecycledViewPool {
        public RecyclerView.ViewHolder cachedViewHolder = null;
        public int viewType;

        public RecycledViewHolderPool(int viewType) {
            super();
            this.viewType = viewType;
        }

        @Override
        public RecyclerView.ViewHolder getRecycledView(int viewType) {
            // The cached holder is handed out without being cleared, so repeated requests for the
            // web view type get the same instance back.
            if (viewType == this.viewType && cachedViewHolder != null) {
                return cachedViewHolder;
            }

            return super.getRecycledView(viewType);
        }

        @Override
        public void putRecycledView(RecyclerView.ViewHolder scrap) {
            // A newer scrapped web view holder replaces the cached one, and holders of other types
            // go to the normal pool.
            if (scrap.getItemViewType() == this.viewType) {
                cachedViewHolder = scrap;
            } else {
                super.putRecycledView(scrap);
            }
        }
    }
}
