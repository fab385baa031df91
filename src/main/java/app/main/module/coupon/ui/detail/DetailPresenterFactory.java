/*
 * Each get call reads all seven providers anew and hands the values to the module's
 * providePresenter, so every call builds a separate presenter with its own disposables. The module
 * itself comes in directly rather than through a provider. The two Long providers are unboxed into
 * the presenter's long ids.
 */
package app.main.module.coupon.ui.detail;

import android.content.Context;

import app.main.module.coupon.data.CouponDataSource;
import app.main.module.coupon.data.CouponVerifier;
import coupon.detail.CouponDetailView;
import providerkit.api.ObjectProvider;

/**
 * Builds the detail presenter from the view, services, coupon ids and origin that its providers
 * give.
 */
public class DetailPresenterFactory implements ObjectProvider<DetailPresenter> {

    private final DetailModule module;
    private final ObjectProvider<CouponDetailView> viewProvider;
    private final ObjectProvider<Context> contextProvider;
    private final ObjectProvider<CouponDataSource> dataSourceProvider;
    private final ObjectProvider<Long> couponIdProvider;
    private final ObjectProvider<Long> slaveIdProvider;
    private final ObjectProvider<String> sourceProvider;
    private final ObjectProvider<CouponVerifier> verifierProvider;

    public DetailPresenterFactory(DetailModule module, ObjectProvider<CouponDetailView> viewProvider, ObjectProvider<Context> contextProvider,
                                  ObjectProvider<CouponDataSource> dataSourceProvider, ObjectProvider<Long> couponIdProvider,
                                  ObjectProvider<Long> slaveIdProvider, ObjectProvider<String> sourceProvider,
                                  ObjectProvider<CouponVerifier> verifierProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.contextProvider = contextProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.couponIdProvider = couponIdProvider;
        this.slaveIdProvider = slaveIdProvider;
        this.sourceProvider = sourceProvider;
        this.verifierProvider = verifierProvider;
    }

    @Override
    public DetailPresenter get() {
        // Argument order must match providePresenter: view, context, data source, coupon id, slave
        // id, origin, verifier; the two Long providers have the same type, so swapping them would
        // still compile.
        return module.providePresenter(viewProvider.get(), contextProvider.get(), dataSourceProvider.get(), couponIdProvider.get(),
                slaveIdProvider.get(), sourceProvider.get(), verifierProvider.get());
    }
}
