/*
 * A Factory that builds a fresh CouponManager on every get. The four kept providers feed it in
 * constructor order: e-coupon service, web API service, verify repository and shop id. The
 * providers are stored and read only at get time, so each manager sees whatever values they give
 * at that moment.
 */
package app.core.modules.coupon.data;

import android.content.SharedPreferences;

import com.torlanix.retrofit.apiservice.ECouponService;
import com.torlanix.retrofit.apiservice.WebApiService;

import javax.inject.Provider;

import app.core.modules.coupon.verify.CouponVerifyRepository;
import dagger.internal.Factory;

/**
 * Builds a new CouponManager from its providers on each get. The point exchange keeps nothing in
 * the app's settings, so the settings provider is not read.
 */
public final class CouponManagerFactory implements Factory<CouponManager> {

    /**
     * Supplies the e-coupon service, the manager's first argument.
     */
    private final Provider<ECouponService> repositoryProvider;
    private final Provider<WebApiService> apiProvider;
    private final Provider<CouponVerifyRepository> serviceProvider;
    /**
     * Its value becomes CouponManager's shopId, which every request carries.
     */
    private final Provider<Integer> memberProvider;

    /**
     * Private, so instances come only through create, which passes every argument straight
     * through.
     */
    private CouponManagerFactory(Provider<ECouponService> repositoryProvider, Provider<WebApiService> apiProvider,
                                 Provider<CouponVerifyRepository> serviceProvider, Provider<Integer> memberProvider,
                                 Provider<SharedPreferences> settingsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.apiProvider = apiProvider;
        this.serviceProvider = serviceProvider;
        this.memberProvider = memberProvider;
    }

    public static CouponManagerFactory create(Provider<ECouponService> repositoryProvider, Provider<WebApiService> apiProvider,
                                              Provider<CouponVerifyRepository> serviceProvider, Provider<Integer> memberProvider,
                                              Provider<SharedPreferences> settingsProvider) {
        return new CouponManagerFactory(repositoryProvider, apiProvider, serviceProvider, memberProvider, settingsProvider);
    }

    @Override
    public CouponManager get() {
        // Each call reads every provider again and builds a new manager; no instance is kept
        // between calls.
        return new CouponManager(repositoryProvider.get(), apiProvider.get(), serviceProvider.get(), memberProvider.get());
    }
}
