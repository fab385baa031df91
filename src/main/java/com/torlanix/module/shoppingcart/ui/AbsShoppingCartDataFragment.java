/*
 * Gives cart fragments the cart data manager from the shopping-cart module, a disposables
 * container cleared in onDestroy, and the shop id from AppConfig. It also supplies empty
 * progress-bar hooks for subclasses to override. getCurrentShopId returns getShopId unless a
 * subclass overrides one of them.
 */
package com.torlanix.module.shoppingcart.ui;

import android.content.Context;

import androidx.annotation.NonNull;

import com.torlanix.base.views.appcompat.ActionBarFragment;

import app.config.AppConfig;
import app.core.base.data.cart.IShoppingCartDataManager;
import app.core.base.rx.CompositeDisposableHelper;
import app.shoppingcart.module.ShoppingCartModule;
import i.a.a.a.session.DependencyHolder;

/**
 * Base of the cart pages: the shared cart data manager, the page's request subscriptions (dropped
 * when the page is destroyed) and the shop the cart belongs to.
 */
public abstract class AbsShoppingCartDataFragment extends ActionBarFragment {

    /**
     * Shows the page's loading state while a cart request runs.
     */
    public interface LoadingController {
        void showLoading();
    }

    public IShoppingCartDataManager mIShoppingCartDataManager;
    public final CompositeDisposableHelper mCompositeDisposableHelper = new CompositeDisposableHelper();
    /**
     * An anonymous inner class that calls the enclosing fragment's showProgressBar, so the
     * subclass override is what runs.
     */
    public final LoadingController loadingController = new LoadingController() {
        @Override
        public void showLoading() {
            showProgressBar();
        }
    };

    @Override
    public void onAttach(@NonNull Context context) {
        // Set before super.onAttach so that callbacks the superclass triggers can read the cart.
        mIShoppingCartDataManager =
                ((DependencyHolder) ShoppingCartModule.getInstance().cartComponent).store;
        super.onAttach(context);
    }

    @Override
    public void onDestroy() {
        mCompositeDisposableHelper.compositeDisposable.clear();
        super.onDestroy();
    }

    public int getShopId() {
        return AppConfig.INSTANCE.getShopId();
    }

    public int getCurrentShopId() {
        return getShopId();
    }

    /**
     * Both hooks do nothing by default. DeleteItemSubscriber calls hideProgressBar, so a fragment
     * that does not override it shows no change.
     */
    public void showProgressBar() {
    }

    public void hideProgressBar() {
    }
}
