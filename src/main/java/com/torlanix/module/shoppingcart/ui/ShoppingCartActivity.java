/*
 * Hosts the cart's steps in one content frame and acts as their shared controller: the steps reach
 * the cart data manager, the buy-extra controllers and presenters, and this screen's disposables
 * through it. On creation it reads the nested brivaNor arguments bundle from the intent, starts
 * loading the pay and shipping settings and checks for a phantom member. On first creation it also
 * adds the items step, with the preview step stacked on the back stack when preview pages are
 * enabled. Every request is added to the inherited disposables, so all of them stop when the
 * screen is destroyed. Back presses go to the current step first.
 */
package com.torlanix.module.shoppingcart.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.torlanix.data.model.shoppingcart.v4.ShopPayShippingData;
import com.torlanix.data.model.shoppingcart.v4.ShopPayTypeDisplaySettingDetail;
import com.torlanix.data.model.shoppingcart.v4.ShopShippingTypeDisplaySettingDetail;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;
import com.torlanix.module.shoppingcart.R;
import com.torlanix.module.shoppingcart.service.OnShoppingCartErrorListener;
import com.torlanix.module.shoppingcart.ui.checksalepage.ShoppingCartCheckSalePageFragment;
import com.torlanix.module.shoppingcart.ui.checksalepage.buyextra.AbsBuyExtraController;
import com.torlanix.module.shoppingcart.ui.checksalepage.buyextra.BuyExtraController;
import com.torlanix.module.shoppingcart.ui.checksalepage.buyextra.ThresholdBuyExtraController;
import com.torlanix.module.shoppingcart.ui.preview.ShoppingCartPreviewFragment;
import com.torlanix.web.WebViewWithControlsFragment;

import java.util.ArrayList;
import java.util.List;

import app.api.GsonProvider;
import app.base.module.shoppingcart.IShoppingCartListener;
import app.base.rx.CompositeDisposableHelper;
import app.config.AppConfig;
import app.core.base.data.cart.IShoppingCartDataManager;
import app.main.module.shoppingcart.ui.CartCallback;
import app.launcher.ActivityLauncher;
import app.preferences.PreviewPagePrefs;
import app.preferences.PromoCodePrefs;
import app.repository.ShoppingCartRepository;
import app.shoppingcart.buyextra.BuyExtraConfig;
import app.shoppingcart.buyextra.BuyExtraPresenterImpl;
import app.shoppingcart.buyextra.BuyExtraRouter;
import app.shoppingcart.buyextra.ThresholdBuyExtraPresenter;
import app.shoppingcart.callback.MemberPhantomHandler;
import app.shoppingcart.callback.ShopPayShippingObserver;
import app.shoppingcart.callback.ShoppingCartController;
import app.shoppingcart.module.ShoppingCartService;
import app.shoppingcart.module.listener.ShopPayShippingListener;
import i.a.a.a.callback.ErrorCallback;

/**
 * The shopping cart: its steps (the items, then payment and delivery, then paying) are fragments
 * in the content frame, each added on top of the one before. The preview page lies on top of the
 * items when the shop uses cart previews. The shop's pay and shipping display settings and the buy-extra rows
 * live here, so every step sees the same ones. It is the cart steps' controller as well (the coupon
 * selector reloads the cart through it).
 */
public class ShoppingCartActivity extends AbsShoppingCartDataActivity
        implements ShoppingCartActivityCallback, IAbsShoppingCart, OnShoppingCartErrorListener, CartCallback,
        ShoppingCartController {

    /**
     * Receives the shop's pay and shipping display settings.
     */
    public interface ShopPayShippingHandler extends ShopPayShippingListener {
    }

    /**
     * Public, so the steps can set it; prepareToLeave resets it to false.
     */
    public boolean isCartUpdated;
    /**
     * The bundle stored under the brivanor arguments extra, or null when the intent has no extras
     * or no such bundle.
     */
    @Nullable
    public Bundle brivaNorArguments;
    /**
     * Both lists are null until the pay and shipping request succeeds. After that they are never
     * null, because missing lists become empty ones.
     */
    @Nullable
    public List<ShopShippingTypeDisplaySettingDetail> shippingTypes;
    @Nullable
    public List<ShopPayTypeDisplaySettingDetail> payTypes;

    /**
     * Each of these is created on its first request and kept, so every step gets the same
     * instance. Only the controllers are ever reset, through reset().
     */
    private BuyExtraController buyExtraController;
    private ThresholdBuyExtraController thresholdBuyExtraController;
    private BuyExtraPresenterImpl buyExtraPresenter;
    private ThresholdBuyExtraPresenter thresholdBuyExtraPresenter;

    /**
     * After items are sent to the cart, the cart is requested again through the shared data
     * manager. reload and onInput with an empty URL use the same path.
     */
    public static void onSendToCartFinished(ShoppingCartActivity activity) {
        reloadShoppingCart(activity);
    }

    public static void reloadShoppingCart(ShoppingCartActivity activity) {
        activity.shoppingCartDataManager.requestCart(IShoppingCartDataManager.CartRequestType.GetShoppingCart);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first, so AbsShoppingCartDataActivity has set
        // shoppingCartDataManager before anything here uses it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shoppingcart_activity);
        Toolbar toolbar = findViewById(R.id.shoppingcart_toolbar);
        setSupportActionBar(toolbar);
        Bundle extras = getIntent().getExtras();
        brivaNorArguments = extras != null ? extras.getBundle("com.torlanix.shoppingcart.brivanor.arguments") : null;

        // The settings are loaded on every creation, including after rotation, because they are
        // kept only in fields of this instance.
        loadShopPayShipping();
        new ShoppingCartService().checkPhantomMember(disposables, new MemberPhantomHandler(this));

        // Only on first creation; after recreation the fragment manager restores the steps and
        // their back stack itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.shoppingcart_content_frame, new ShoppingCartCheckSalePageFragment())
                    .commit();
            // These are two separate commits. The first, without a back stack entry, makes the
            // items step the bottom one. The preview replacement is recorded, so popping it brings
            // the items step back.
            if (PreviewPagePrefs.Companion.getInstance(this).isPreviewPageEnable()) {
                // the preview lies over the items until a preview type is picked (goBack shows the items)
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.shoppingcart_content_frame, new ShoppingCartPreviewFragment())
                        .addToBackStack(null)
                        .commit();
            }
        }
    }

    private void loadShopPayShipping() {
        ShopPayShippingHandler handler = new ShopPayShippingHandler() {
            @Override
            public void onShopPayShippingLoaded(ShopPayShippingData data) {
                // Each list falls back to an empty ArrayList, so steps can tell "not loaded yet"
                // (null) from "loaded, with nothing to show" (empty).
                shippingTypes = data.getShopShippingTypeDisplaySettingDetailList() != null
                        ? data.getShopShippingTypeDisplaySettingDetailList() : new ArrayList<>();
                payTypes = data.getShopPayTypeDisplaySettingDetailList() != null
                        ? data.getShopPayTypeDisplaySettingDetailList() : new ArrayList<>();
            }
        };
        // The subscription is added to disposables, so a response arriving after the screen is
        // destroyed is not delivered.
        disposables.compositeDisposable.add(ShoppingCartRepository.instance
                .getShopPayShipping(AppConfig.INSTANCE.getShopId())
                .subscribeWith(new ShopPayShippingObserver(this, handler)));
    }

    @Override
    public BuyExtraController getBuyExtraController() {
        // Created on first call and then reused. The router from buyExtraRouter also reaches it
        // when a dismiss happens, and creates it there if no step has asked for it yet.
        if (buyExtraController == null) {
            buyExtraController = new BuyExtraController(this);
        }
        return buyExtraController;
    }

    @Override
    public ThresholdBuyExtraController getThresholdBuyExtraController() {
        if (thresholdBuyExtraController == null) {
            thresholdBuyExtraController = new ThresholdBuyExtraController(this);
        }
        return thresholdBuyExtraController;
    }

    @Override
    public CompositeDisposableHelper getDisposables() {
        return disposables;
    }

    /** Loads the cart for the listener, within this screen's requests. */
    @Override
    public void addCartListener(IShoppingCartListener shoppingCartUpdateListener) {
        new ShoppingCartService().loadShoppingCart(this, disposables, shoppingCartUpdateListener);
    }

    @Override
    public BuyExtraPresenterImpl getPresenter() {
        if (buyExtraPresenter == null) {
            // Both presenters get a BuyExtraConfig over this screen's disposables with 0 as its
            // second value, and each gets its own router from buyExtraRouter.
            buyExtraPresenter = new BuyExtraPresenterImpl(this, new BuyExtraConfig(disposables, 0), buyExtraRouter());
        }
        return buyExtraPresenter;
    }

    @Override
    public ThresholdBuyExtraPresenter getCartDataSource() {
        if (thresholdBuyExtraPresenter == null) {
            thresholdBuyExtraPresenter = new ThresholdBuyExtraPresenter(this, new BuyExtraConfig(disposables, 0), buyExtraRouter());
        }
        return thresholdBuyExtraPresenter;
    }

    /** A card of a buy-extra row put in the cart: the items step (the rows' dismiss listener) reloads the cart. */
    private BuyExtraRouter buyExtraRouter() {
        BuyExtraRouter router = new BuyExtraRouter();
        // The listener is looked up when the dismiss happens, not when the router is built, so a
        // listener the items step sets later is still found. With no listener set, nothing
        // happens.
        router.dismissListeners.add(() -> {
            AbsBuyExtraController.DismissListener listener = getBuyExtraController().getBuyExtraListener();
            if (listener != null) {
                listener.onDismiss();
            }
        });
        return router;
    }

    @Override
    public void reload() {
        reloadShoppingCart(this);
    }

    /** Loads the cart (with the stored preview type and promo code) for the listener; a failed load goes to the error callback. */
    @Override
    public void subscribeCartUpdates(IShoppingCartListener listener, ErrorCallback errorCallback) {
        // The promo code and its pool group id are read afresh on each call, so a code entered
        // since the last load is sent.
        PromoCodePrefs promoCodePrefs = new PromoCodePrefs(this);
        disposables.compositeDisposable.add(ShoppingCartRepository.instance.getShoppingCart(
                        AppConfig.INSTANCE.getVersion(),
                        AppConfig.INSTANCE.getBuildType(),
                        PreviewPagePrefs.Companion.getInstance(this).getCurrentPreviewType(),
                        promoCodePrefs.getPromoCode(),
                        promoCodePrefs.getPromoCodePoolGroupId())
                .subscribe(json -> listener.onShoppingCartLoaded(GsonProvider.gson.fromJson(json, ShoppingCartV4.class)),
                        error -> errorCallback.onError()));
    }

    /**
     * The buy-extra rows are loaded again the next time the items step shows.
     */
    @Override
    public void onCheckSalePageStop() {
        // A controller is reset only if a step has created it; one that was never asked for stays
        // null.
        if (buyExtraController != null) {
            buyExtraController.reset();
        }
        if (thresholdBuyExtraController != null) {
            thresholdBuyExtraController.reset();
        }
    }

    /**
     * Opens a page of the cart's error dialogs in the app's web page, or reloads the cart when there
     * is none.
     */
    @Override
    public void onInput(@NonNull String url) {
        // For example, "" reloads the cart, while any other string is opened as given in
        // WebViewWithControlsFragment under the url extra key.
        if (url.isEmpty()) {
            reloadShoppingCart(this);
        } else {
            ActivityLauncher launcher = ActivityLauncher.create(WebViewWithControlsFragment.class);
            Bundle arguments = new Bundle();
            arguments.putString("com.torlanix.extra.url", url);
            launcher.arguments = arguments;
            launcher.launch(this);
        }
    }

    @Override
    public void prepareToLeave() {
        // Leaving only resets isCartUpdated; closing or navigating is left to the caller.
        isCartUpdated = false;
    }

    @Override
    public void goBack() {
        // Goes through onBackPressed, so the current step's BackPressedHandler gets the first say,
        // just as with the system back key.
        onBackPressed();
    }

    /** The phone-state answer that a card or wallet payment asked for goes back to that payment. */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // With no payment in progress, the permission answer is not passed anywhere beyond the
        // default handling.
        if (app.payment.PaymentFactory.Companion.getCurrentPayment() != null) {
            app.payment.PaymentFactory.Companion.getCurrentPayment().onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onBackPressed() {
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.shoppingcart_content_frame);
        // A step that handles back itself (returns true) keeps the screen as it is. Otherwise the
        // default behaviour pops the step back stack or closes the activity.
        if (current instanceof com.torlanix.base.utils.BackPressedHandler
                && ((com.torlanix.base.utils.BackPressedHandler) current).handleBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
