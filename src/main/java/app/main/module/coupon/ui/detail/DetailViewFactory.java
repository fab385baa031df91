/*
 * Each get call reads the activity, helper and origin from their providers and passes them to the
 * module's provideView, so every call builds a new view wired with that origin and the helper's
 * analytics.
 */
package app.main.module.coupon.ui.detail;

import android.app.Activity;

import app.main.module.coupon.data.CouponHelper;
import coupon.detail.CouponDetailView;
import providerkit.api.ObjectProvider;

/**
 * Builds the detail view for the activity, helper and origin that its providers give.
 */
public class DetailViewFactory implements ObjectProvider<CouponDetailView> {

    private final DetailModule module;
    /**
     * Accepts a provider of any Activity subtype, so a provider typed to one particular screen's
     * activity fits here.
     */
    private final ObjectProvider<? extends Activity> activityProvider;
    private final ObjectProvider<CouponHelper> couponHelperProvider;
    private final ObjectProvider<String> sourceProvider;

    public DetailViewFactory(DetailModule module, ObjectProvider<? extends Activity> activityProvider,
                             ObjectProvider<CouponHelper> couponHelperProvider, ObjectProvider<String> sourceProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.couponHelperProvider = couponHelperProvider;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public CouponDetailView get() {
        return module.provideView(activityProvider.get(), couponHelperProvider.get(), sourceProvider.get());
    }
}
