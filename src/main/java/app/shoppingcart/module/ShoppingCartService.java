/*
 * Runs the cart service calls. Each call builds an RxJava request, subscribes a BaseObserver
 * subclass, and adds the resulting Disposable to the caller's CompositeDisposableHelper, so
 * disposing that helper cancels the work. Callbacks arrive as interfaces but are cast to
 * CartAddFailureHandler, RegistrationSettingHandler or MemberPhantomHandler, so callers must pass
 * those concrete types. The registration check chains two requests: a toggle lookup, and then,
 * only when the toggle is true, a VIP member lookup handled by VipRegistrationObserver.
 */
package app.shoppingcart.module;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.torlanix.data.model.brivanor.PhantomMember;
import com.torlanix.data.model.brivanor.RegistrationSettingToggle;
import com.torlanix.data.model.shoppingcart.v4.SendToCartReturnCode;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;
import com.torlanix.module.shoppingcart.ui.ShoppingCartActivity;
import com.torlanix.retrofit.TorlaNixApiClient;

import app.ApiClientManager;
import app.api.GsonProvider;
import app.config.AppConfig;
import app.base.module.shoppingcart.IPhantomMemberCallback;
import app.base.module.shoppingcart.IRegistrationSettingCallback;
import app.base.module.shoppingcart.ISendToCartCallback;
import app.base.module.shoppingcart.IShoppingCartListener;
import app.base.module.shoppingcart.IShoppingCartService;
import app.preferences.PromoCodePrefs;
import app.preferences.PreviewPagePrefs;
import app.base.rx.BaseObserver;
import app.base.rx.CompositeDisposableHelper;
import app.util2.AppLogger;
import app.prompt.ToastUtils;
import app.repository.ShoppingCartRepository;
import app.shoppingcart.callback.CartAddFailureHandler;
import app.shoppingcart.callback.MemberPhantomHandler;
import app.shoppingcart.module.callback.RegistrationSettingHandler;
import app.util3.CommonHelpers;
import core.log.ErrorReporter;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

public class ShoppingCartService implements IShoppingCartService {

    /**
     * Branches on the return code. API5101 shows a success toast; API5110 and API5109 show the
     * failure dialog; each of these three then tells the activity that the send has finished. Any
     * other code, or a request error, only gets reported, and the activity receives no finish
     * notice.
     */
    @Override public void sendToCart(
            @NonNull final CompositeDisposableHelper disposables, @NonNull final ISendToCartCallback callback,
            @NonNull String sendToCartParam
    ) {
        Disposable disposable = (Disposable) CommonHelpers.applyFlowableTransform(
                TorlaNixApiClient.instance.service.getSendToCart(sendToCartParam))
                .subscribeWith(new BaseObserver<SendToCartReturnCode>() {
                    @Override
                    public void onNext(SendToCartReturnCode sendToCartReturnCode) {
                        String returnCode = sendToCartReturnCode.getReturnCode();
                        if (returnCode.equals("API5101")) {
                            CartAddFailureHandler handler = (CartAddFailureHandler) callback;
                            ToastUtils.showToast(handler.activity.getBaseContext(),
                                    handler.activity.getString(R.string.add_cart_success));
                            ShoppingCartActivity.onSendToCartFinished(handler.activity);
                        } else if (returnCode.equals("API5110")) {
                            String message = "";
                            // With more than one data entry, the top-level message is shown;
                            // otherwise the first entry's message is used. For example, data of
                            // size 3 shows the overall message, and size 1 shows data[0]'s
                            // message.
                            if (sendToCartReturnCode.getData().size() > 1) {
                                message = sendToCartReturnCode.getMessage();
                            } else {
                                message = sendToCartReturnCode.getData().get(0).getMessage();
                            }
                            ((CartAddFailureHandler) callback).showAddCartError(message);
                        } else if (returnCode.equals("API5109")) {
                            String message = sendToCartReturnCode.getMessage();
                            ((CartAddFailureHandler) callback).showAddCartError(message);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        ErrorReporter.report(t);
                    }
                });
        disposables.compositeDisposable.add(disposable);
    }

    /**
     * Fetches the raw cart JSON using the app version code, the build type, the current preview
     * type and the stored promo code and pool group. It caches that JSON in the session manager
     * and, only when a listener is given, parses it into ShoppingCartV4 for the listener.
     */
    @Override
    public void loadShoppingCart(final Context context, @NonNull CompositeDisposableHelper disposables,
            @Nullable final IShoppingCartListener callback) {
        PromoCodePrefs promoCodePrefs = new PromoCodePrefs(context);
        Disposable disposable = ShoppingCartRepository.instance.getShoppingCart(
                AppConfig.instance.getVersionCode(),
                AppConfig.instance.getBuildType(),
                PreviewPagePrefs.Companion.getInstance(context).getCurrentPreviewType(),
                promoCodePrefs.getPromoCode(),
                promoCodePrefs.getPromoCodePoolGroupId())
                .subscribeWith(new BaseObserver<String>() {
                    @Override
                    public void onNext(String shoppingCartJson) {
                        // The string is cached before parsing, so the session holds it even when
                        // no listener is given or when parsing throws.
                        ApiClientManager.instance.getSessionManager().setShoppingCartJson(shoppingCartJson);

                        JsonElement json = new JsonParser().parse(shoppingCartJson);
                        if (callback != null) {
                            callback.onShoppingCartLoaded(
                                    GsonProvider.gson.fromJson(json, ShoppingCartV4.class));
                        }
                    }
                });
        disposables.compositeDisposable.add(disposable);
    }

    /**
     * Reduces the toggle response for this id to a Boolean. An exception while reading the data
     * becomes false, and a request error is logged and also becomes false. Only true starts the
     * VIP member request; false ends the check without any callback.
     */
    @Override public void checkRegistrationSetting(
            final int id, @NonNull final CompositeDisposableHelper disposables,
            @NonNull final IRegistrationSettingCallback callback
    ) {
        Disposable disposable = (Disposable) CommonHelpers.applyFlowableTransform(
                TorlaNixApiClient.instance.service.getRegistrationSettingToggle(id))
                .flatMap(new Function<RegistrationSettingToggle, Flowable<Boolean>>() {
                    @Override public Flowable<Boolean> apply(RegistrationSettingToggle registrationSettingToggle) throws Exception {
                        // If getData() yields null, Flowable.just throws, and the catch turns that
                        // into false.
                        try {
                            return Flowable.just(registrationSettingToggle.getData());
                        } catch (Exception e) {
                            return Flowable.just(false);
                        }
                    }
                })
                .onErrorResumeNext(new Function<Throwable, Flowable<Boolean>>() {
                    // Request failures are replaced with false here, so they arrive in onNext
                    // below rather than in onError.
                    @Override public Flowable<Boolean> apply(final Throwable throwable) throws Exception {
                        AppLogger.getInstance().recordException2(throwable);
                        return Flowable.just(false);
                    }
                })
                .subscribeWith(new BaseObserver<Boolean>() {
                    @Override public void onNext(Boolean isOpen) {
                        if (isOpen) {
                            // The second request adds its own disposable to the same helper, so
                            // clearing the helper also cancels this inner call.
                            Disposable vipDisposable = (Disposable) CommonHelpers.applyFlowableTransform(
                                    TorlaNixApiClient.instance.service.getVIPMemberItemForRegistrationSetting(id))
                                    .subscribeWith(new VipRegistrationObserver(ShoppingCartService.this, callback));
                            disposables.compositeDisposable.add(vipDisposable);
                        }
                    }

                    // Only this path reports failure to the handler. A false toggle, or a request
                    // error already swallowed above, never calls onRegistrationSettingFailed.
                    @Override public void onError(Throwable t) {
                        AppLogger.getInstance().recordException2(t);
                        ((RegistrationSettingHandler) callback).onRegistrationSettingFailed();
                    }
                });
        disposables.compositeDisposable.add(disposable);
    }

    /**
     * Asks the server whether the current member is a phantom member. A request error shows the
     * busy dialog, with no logout. A true Data flag triggers logout with the server message. False
     * does nothing.
     */
    @Override public void checkPhantomMember(@NonNull CompositeDisposableHelper disposables,
            @NonNull final IPhantomMemberCallback callback) {
        Disposable disposable = (Disposable) CommonHelpers.applyFlowableTransform(
                TorlaNixApiClient.instance.service.getIsPhantomMember())
                .subscribeWith(new BaseObserver<PhantomMember>() {
                    @Override public void onError(Throwable t) {
                        ((MemberPhantomHandler) callback).handlePhantomMember(t.getMessage(), false, true);
                    }

                    @Override public void onNext(PhantomMember phantomMember) {
                        // Only Data true leads to logout: it passes (Message, true, false), which
                        // skips the dialog branch and runs the logout steps.
                        if (phantomMember.Data) {
                            ((MemberPhantomHandler) callback).handlePhantomMember(phantomMember.Message, true, false);
                        }
                    }
                });
        disposables.compositeDisposable.add(disposable);
    }
}
