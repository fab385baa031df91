/*
 * Contract for the cart's server calls that other screens make. Each method returns nothing and
 * answers through its own callback type. Each also takes a CompositeDisposableHelper, so the
 * calling screen holds the request's subscription.
 */
package app.base.module.shoppingcart;

import android.content.Context;

import app.base.rx.CompositeDisposableHelper;

/**
 * The cart's server calls that other screens make: add to cart, the registration toggle and the
 * phantom-member check; each answers through its callback and keeps its request in disposables.
 */
public interface IShoppingCartService {
    void sendToCart(CompositeDisposableHelper disposables, ISendToCartCallback callback, String sendToCartParam);

    void loadShoppingCart(Context context, CompositeDisposableHelper disposables, IShoppingCartListener callback);

    void checkRegistrationSetting(int id, CompositeDisposableHelper disposables, IRegistrationSettingCallback callback);

    void checkPhantomMember(CompositeDisposableHelper disposables, IPhantomMemberCallback callback);
}
