/*
 * Shows one promotion's sale pages in a two-column grid. Above the sale-page cells are full-width
 * rows: a promote row and a divider when the cart has a matching promotion entry, then a detail
 * row and a section row. On the first resume, loadData fetches the cart, parses it into cartData,
 * fetches the first 50 sale pages and builds promotionItems, which the adapter holds by reference.
 * Later resumes skip that fetch and either rebind cached cart data or reload the cart, depending
 * on the manager's cart state; onLoadMore appends further pages. needsCartRefresh records that a
 * reload happened, so back presses and refreshes request a new cart.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.reachqty;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.torlanix.data.model.promotion.PromotionDetail;
import com.torlanix.data.model.salepage.SalePageShort;
import com.torlanix.data.model.shoppingcart.v4.ReachQtyPromotionList;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;
import com.torlanix.retrofit.TorlaNixApiClient;

import app.util3.CommonHelpers;
import com.torlanix.shop.s039996.R;
import app.api.ApiReturnCode;
import app.core.api.AppConfigFlags;
import app.config.AppConfig;
import app.core.base.data.cart.CartLoadCallback;
import app.core.base.data.cart.IShoppingCartDataManager;
import app.core.base.interfaces.CartPageCallback;
import app.core.base.rx.BaseObserver;
import app.core.base.rx.CompositeDisposableHelper;
import app.preferences.PreviewPagePrefs;
import app.preferences.PromoCodePrefs;
import app.util2.ShoppingCartCheckoutView;
import app.ui.theme.UiUtilsKt;
import app.ui.product.PromoteTelreMexView;
import app.ui.input.ScrollListenerWrapper;
import app.core.modules.shoppingcart.ui.checksalepage.reachqty.ReachQtyAdapter;
import app.core.modules.shoppingcart.ui.checksalepage.reachqty.ReachQtyCartObserver;
import app.core.modules.shoppingcart.ui.checksalepage.reachqty.ReachQtyItemDecoration;
import app.core.modules.shoppingcart.ui.checksalepage.reachqty.ReachQtySalePageItem;
import app.core.modules.shoppingcart.ui.checksalepage.reachqty.items.ReachQtyDetailItem;
import app.core.modules.shoppingcart.ui.checksalepage.reachqty.items.ReachQtyDividerItem;
import app.core.modules.shoppingcart.ui.checksalepage.reachqty.items.ReachQtyItem;
import app.core.modules.shoppingcart.ui.checksalepage.reachqty.items.ReachQtyPromoteItem;
import app.core.modules.shoppingcart.ui.checksalepage.reachqty.items.ReachQtySectionItem;
import app.core.modules.shoppingcart.ui.checksalepage.reachqty.viewholder.footer.FooterClickListener;
import app.core.modules.shoppingcart.ui.checksalepage.reachqty.viewholder.header.HeaderClickListener;
import app.prompt.CoroutineUtils;
import app.repository.ShoppingCartRepository;

import org.reactivestreams.Publisher;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class ShoppingCartReachQtyFragment extends AbsShoppingCartReachQtyFragment
        implements PromoteTelreMexView.CmsViewListener, ShoppingCartCheckoutView, CartPageCallback {

    /**
     * Set only when loadData sees cart state ordinal 1. It is never reset in this class, so every
     * later back press and refresh also requests the cart.
     */
    public boolean needsCartRefresh;

    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    /**
     * Holds the promotion-detail subscriptions, kept apart from the inherited cartDisposables used
     * by loadShoppingCart. Both are cleared on stop.
     */
    public CompositeDisposableHelper disposables = new CompositeDisposableHelper();
    public ReachQtyAdapter adapter;
    /**
     * Backing list for the grid. loadData assigns this same instance to adapter.items, so appends
     * and removals here appear only after notifyDataSetChanged. The span lookup also reads it by
     * adapter position.
     */
    public List<ReachQtyItem> promotionItems = new ArrayList<>();
    /**
     * Read from the arguments in onCreateView. It is used for every promotion detail request and
     * to find the cart's matching promotion entry in bindCartData.
     */
    public int promotionId;
    public ShoppingCartV4 cartData;

    /**
     * Asks the manager for a fresh cart on the way out if this screen reloaded it. The return
     * value is always false.
     */
    @Override
    public boolean onBackPressed() {

        // reset CartState
        if (needsCartRefresh) {
            shoppingCartManager.requestCart(IShoppingCartDataManager.CartRequestType.GetShoppingCart);
        }

        return false;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setActionBarTitle(getString(R.string.shoppingcart_select_coupon_combination));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The host activity always writes this key. If the key were absent, getInt would read it
        // as 0.
        promotionId = getArguments().getInt(PROMOTION_ID);
        View root = inflater.inflate(R.layout.shoppingcart_reachqty, null);
        recyclerView = (RecyclerView) root.findViewById(R.id.shoppingcart_reachqty_recyclerview);
        progressBar = (ProgressBar) root.findViewById(R.id.shoppingcart_reachqty_progressbar);

        // Two spans per row: sale-page cells take one span so two sit side by side, and every
        // other row type takes both spans to fill the width.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Indexes promotionItems by adapter position. This matches the grid only because
                // adapter.items is the same list instance.
                return promotionItems.get(position) instanceof ReachQtySalePageItem ? 1 : 2;
            }
        });
        ReachQtyItemDecoration itemDecoration = new ReachQtyItemDecoration();
        // Spacing values are given in dp and converted to pixels for the decoration.
        itemDecoration.spacing = CommonHelpers.appDpToPixels(6);
        itemDecoration.edgeSpacing = CommonHelpers.appDpToPixels(4);
        itemDecoration.bottomSpacing = CommonHelpers.appDpToPixels(9);

        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(itemDecoration);
        adapter = new ReachQtyAdapter();
        adapter.headerListener = new HeaderClickListener() { };
        adapter.footerListener = new FooterClickListener() { };
        recyclerView.setAdapter(adapter);

        // The view is created with this fragment as its listener and is driven only through the
        // scroll listener wrapper; it is not added to the inflated layout.
        PromoteTelreMexView promoteTelreMexView = new PromoteTelreMexView(this, null);
        recyclerView.addOnScrollListener(new ScrollListenerWrapper(promoteTelreMexView));

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume. With an empty adapter it does the full fetch; otherwise it only
        // resyncs the cart.
        loadData();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels in-flight promotion-detail loads. super.onStop has already cleared the
        // cart-reload subscriptions.
        disposables.compositeDisposable.clear();
    }

    /**
     * Requests up to 50 more sale pages and appends them. For example, with four non-sale rows and
     * 50 sale pages loaded, the offset sent is 50, not 54.
     */
    @Override
    public void onLoadMore() {
        // The offset is the number of sale pages already loaded; header, divider and section rows
        // are not counted.
        Disposable disposable = TorlaNixApiClient.getPromotionDetail(promotionId, countSalePages(), 50)
                .subscribeWith(new BaseObserver<PromotionDetail>() {

                    @Override
                    public void onNext(PromotionDetail result) {
                        if (progressBar == null || result == null) {
                            return;
                        }

                        // Have load all sale pages
                        if (result.TargetTelreMex == null || result.TargetTelreMex.size() == 0) {
                            return;
                        }

                        addSalePages(result);

                        // The whole list is redrawn after the append; no range change is
                        // signalled.
                        adapter.notifyDataSetChanged();
                    }
                });
        disposables.compositeDisposable.add(disposable);
    }

    /**
     * Counts only ReachQtySalePageItem rows. For example, promote, divider, detail and section
     * rows followed by 20 sale pages give 20.
     */
    private int countSalePages() {
        int count = 0;
        for (ReachQtyItem item : promotionItems) {
            if (item instanceof ReachQtySalePageItem) {
                count++;
            }
        }
        return count;
    }

    /**
     * Appends one ReachQtySalePageItem per TargetTelreMex entry, in response order. A null or
     * empty list adds nothing, and callers must notify the adapter themselves.
     */
    public final void addSalePages(PromotionDetail result) {
        if (result.TargetTelreMex != null && result.TargetTelreMex.size() > 0) {
            for (SalePageShort salePage : result.TargetTelreMex) {
                promotionItems.add(new ReachQtySalePageItem(salePage));
            }
        }
    }

    /**
     * Does nothing unless loadData has already reloaded the cart on this screen.
     */
    @Override
    public void onRefresh() {
        if (needsCartRefresh) {
            shoppingCartManager.requestCart(IShoppingCartDataManager.CartRequestType.GetShoppingCart);
        }
    }

    /**
     * Shows the spinner, then fetches the cart through the repository using the app version, build
     * type, preview type and stored promo code values. The callback, passed to
     * ReachQtyCartObserver, branches on the return code.
     */
    public final void loadShoppingCart() {
        progressBar.setVisibility(View.VISIBLE);

        CartLoadCallback callback = new CartLoadCallback() {
            @Override
            public void onCartLoaded(ShoppingCartV4 shoppingCart) {
                if (progressBar == null) {
                    return;
                }

                progressBar.setVisibility(View.GONE);
                // Branches on the ordinal position of the ApiReturnCode constant, so reordering
                // that enum changes which branch runs. Ordinals other than 10 to 14 only hide the
                // spinner.
                switch (ApiReturnCode.from(shoppingCart.getReturnCode()).ordinal()) {
                    // Stores the loaded cart and rebinds the promote rows to it.
                    case 10:
                        ShoppingCartReachQtyFragment.this.cartData = shoppingCart;
                        bindCartData();
                        break;
                    // Shows the server message with an OK button that only closes the dialog.
                    case 11:
                        showDialog(ShoppingCartReachQtyFragment.this, shoppingCart.getMessage(),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                });
                        break;
                    // Same message dialog, but OK navigates to the home screen.
                    case 12:
                        showDialog(ShoppingCartReachQtyFragment.this, shoppingCart.getMessage(),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        CoroutineUtils.navigateToHome(getActivity());
                                    }
                                });
                        break;
                    // Removes every promote and divider row and keeps the detail, section and
                    // sale-page rows. For example, [promote, divider, detail, section, 10 sale
                    // pages] becomes [detail, section, 10 sale pages].
                    case 13: {
                        List<ReachQtyItem> deleteItems = new ArrayList<>();
                        for (ReachQtyItem item : promotionItems) {
                            if (item instanceof ReachQtyPromoteItem) {
                                deleteItems.add(item);
                            } else if (item instanceof ReachQtyDividerItem) {
                                deleteItems.add(item);
                            }
                        }
                        promotionItems.removeAll(deleteItems);
                        adapter.notifyDataSetChanged();
                        break;
                    }
                    // Two-button dialog: OK runs loadShoppingCart again through reloadCart, and
                    // the second button goes to the home screen.
                    case 14: {
                        Fragment fragment = ShoppingCartReachQtyFragment.this;
                        UiUtilsKt.showOptionsDialog(fragment.getActivity(), null, shoppingCart.getMessage(),
                                fragment.getString(R.string.ok),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        reloadCart(ShoppingCartReachQtyFragment.this);
                                    }
                                },
                                fragment.getString(R.string.shoppingcart_go_home),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        CoroutineUtils.navigateToHome(getActivity());
                                    }
                                },
                                false, null);
                        break;
                    }
                    default:
                        break;
                }
            }
        };
        // The promo code and pool group id are read from preferences at call time, so a code
        // changed elsewhere is used on the next load.
        PromoCodePrefs cartPrefs = new PromoCodePrefs(requireContext());
        Disposable disposable = ShoppingCartRepository.instance.getShoppingCart(
                AppConfig.instance.getVersionCode(),
                AppConfig.instance.getBuildType(),
                PreviewPagePrefs.Companion.getInstance(getContext()).getCurrentPreviewType(),
                cartPrefs.getPromoCode(),
                cartPrefs.getPromoCodePoolGroupId()
        ).subscribeWith(new ReachQtyCartObserver(this, callback));
        // Tracked in the inherited cartDisposables, which the base class clears in onStop.
        cartDisposables.compositeDisposable.add(disposable);
    }

    /**
     * Static entry point used by the reload dialog's listener to restart the cart load on the
     * given fragment.
     */
    public static void reloadCart(ShoppingCartReachQtyFragment shoppingCartReachQtyFragment) {
        shoppingCartReachQtyFragment.loadShoppingCart();
    }

    /**
     * Static wrapper that reruns loadData on the given fragment, taking either its first-load path
     * or its resync path.
     */
    public static void refreshData(ShoppingCartReachQtyFragment shoppingCartReachQtyFragment) {
        shoppingCartReachQtyFragment.loadData();
    }

    // for message Only
    public static void showDialog(ShoppingCartReachQtyFragment fragment, String message, DialogInterface.OnClickListener reloadListener) {
        // No title is passed. Only the OK label and reloadListener are supplied; the second
        // button's label and listener are passed as null.
        UiUtilsKt.showOptionsDialog(fragment.getActivity(), null, message,
                fragment.getString(R.string.ok), reloadListener, null, null, false, null);
    }

    /**
     * Points every promote row at the current cartData and picks the cart's reach-quantity
     * promotion entry whose id equals the row's promotionId. If no entry matches, the row keeps
     * its previous promotionList. The boxed id is unboxed for the comparison, so it must be
     * non-null.
     */
    public final void bindCartData() {
        for (ReachQtyItem item : promotionItems) {
            if (item instanceof ReachQtyPromoteItem) {
                ReachQtyPromoteItem promoteItem = (ReachQtyPromoteItem) item;
                promoteItem.cartData = cartData;
                for (ReachQtyPromotionList promotionItem : promoteItem.cartData.getShoppingCartData().getReachQtyPromotionList()) {
                    if (promotionItem.getPromotionId().longValue() == promoteItem.promotionId) {
                        promoteItem.promotionList = promotionItem;
                        break;
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The adapter's item count decides the path. An empty adapter means the rows have not been
     * built yet, so the full fetch runs; otherwise only the cart is resynced.
     */
    public final void loadData() {
        if (adapter.getItemCount() == 0) {
            progressBar.setVisibility(View.VISIBLE);

            PromoCodePrefs cartPrefs = new PromoCodePrefs(requireContext());
            Disposable disposable = ShoppingCartRepository.instance.getShoppingCart(
                    AppConfig.instance.getVersionCode(),
                    AppConfig.instance.getBuildType(),
                    PreviewPagePrefs.Companion.getInstance(getContext()).getCurrentPreviewType(),
                    cartPrefs.getPromoCode(),
                    cartPrefs.getPromoCodePoolGroupId()
            )
                .flatMap(new Function<String, Publisher<PromotionDetail>>() {
                    @Override
                    public Publisher<PromotionDetail> apply(@NonNull String apiString) throws Exception {
                        JsonElement jsonElement = new JsonParser().parse(apiString);
                        ShoppingCartReachQtyFragment.this.cartData = AppConfigFlags.jsonConverter.fromJson(jsonElement, ShoppingCartV4.class);
                        // The cart response arrives as a raw JSON string and is parsed into
                        // cartData before the detail request is chained, so cartData is set by the
                        // time onNext builds the rows. The first page always starts at offset 0
                        // with a page size of 50, matching onLoadMore.
                        return TorlaNixApiClient.getPromotionDetail(promotionId,  0, 50);
                    }
                })
                .subscribeWith(new BaseObserver<PromotionDetail>() {

                    @Override
                    public void onNext(PromotionDetail result) {
                        if (progressBar == null) {
                            return;
                        }

                        // The spinner is hidden as soon as any result arrives, even one that then
                        // adds no rows.
                        progressBar.setVisibility(View.GONE);
                        if (result == null) {
                            return;
                        }

                        // Have load all sale pages
                        if (result.TargetTelreMex == null || result.TargetTelreMex.size() == 0) {
                            return;
                        }

                        // The promote row and its divider are added only if the new row's
                        // promotionList is non-null after it is built from promotionId and
                        // cartData. Otherwise the list starts with the detail row.
                        ReachQtyPromoteItem promoteItem = new ReachQtyPromoteItem(promotionId, cartData);
                        if (promoteItem.promotionList != null) {
                            promotionItems.add(promoteItem);
                            promotionItems.add(new ReachQtyDividerItem());
                        }
                        promotionItems.add(new ReachQtyDetailItem(result));

                        if (result.TargetTelreMex != null && result.TargetTelreMex.size() > 0) {
                            promotionItems.add(new ReachQtySectionItem());
                            addSalePages(result);
                        }

                        // Hands the adapter this list instance itself, which later appends in
                        // onLoadMore and removals in loadShoppingCart rely on.
                        adapter.items = promotionItems;
                        adapter.notifyDataSetChanged();
                    }
                });
            disposables.compositeDisposable.add(disposable);
        } else {
            // Branches on the ordinal of the manager's cart state. Ordinal 0 rebinds from the
            // cached cart without a network call. Ordinal 1 sets needsCartRefresh, asks the
            // manager to rebuild the cart from JSON, and also reloads this screen's cart. Any
            // other ordinal leaves the screen as it is.
            int cartState = shoppingCartManager.getCartState().ordinal();
            if (cartState == 0) {
                cartData = shoppingCartManager.getCachedCart();
                bindCartData();
            } else if (cartState == 1) {
                needsCartRefresh = true;
                shoppingCartManager.requestCart(IShoppingCartDataManager.CartRequestType.FromJson);
                loadShoppingCart();
            }
        }


    }

    /**
     * Argument key that ShoppingCartReachQtyActivity writes the promotion id under.
     */
    private static final String PROMOTION_ID = "promotion_id";

}
