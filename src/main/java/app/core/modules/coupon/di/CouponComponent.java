package app.core.modules.coupon.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.retrofit.apiservice.ECouponService;
import com.torlanix.retrofit.apiservice.WebApiService;

import javax.inject.Provider;

import androidx.fragment.app.Fragment;

import app.config.AppConfig;
import app.core.base.rx.CompositeDisposableHelper;
import app.core.modules.coupon.data.CouponManager;
import app.core.modules.coupon.ui.list.CouponListView;
import app.core.modules.coupon.ui.my.MyCouponView;
import app.core.modules.coupon.verify.CouponVerifyRepository;
import app.coupon.CouponCategory;
import app.tracking.AnalyticsTracker;
import dagger.internal.DoubleCheck;
import io.reactivex.disposables.CompositeDisposable;

/**
 * What the coupon screens are built from: the request source name, the e-coupon and web API
 * services, the member's shop and the app's settings.
 */
public class CouponComponent {

    /** The source name that requests carry. */
    public final Provider<String> configValueProvider = () -> "AndroidApp";
    public final Provider<ECouponService> repositoryProvider = () -> TorlaNixApiClient.INSTANCE.getECouponService();
    public final Provider<WebApiService> apiProvider = () -> TorlaNixApiClient.INSTANCE.getWebApiService();
    /** The shop whose member program the points belong to. */
    public final Provider<Integer> memberProvider = () -> AppConfig.INSTANCE.getShopId();
    public final Provider<SharedPreferences> settingsProvider;
    public final Provider<AnalyticsTracker> trackerProvider = AnalyticsTracker::getInstance;
    public final Provider<ECouponService> apiServiceProvider = repositoryProvider;
    public final Provider<Gson> dataStoreProvider = Gson::new;
    /** The source name that the coupon verify requests carry. */
    public final Provider<String> buildTypeProvider = configValueProvider;
    /** How often a failed coupon code request is tried again. */
    public final Provider<Integer> maxRetriesProvider = () -> 2;

    public CouponComponent(Context context) {
        settingsProvider = () -> PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * The parts of one "my coupons" page: its fragment, whether it was opened from the shopping
     * cart, its disposables and coupon category. Each view provider gives one instance per page.
     */
    public class MyCouponSubcomponent {
        public final Fragment fragment;
        public final Boolean flag;
        public final CompositeDisposableHelper disposableHelper;
        public final CompositeDisposable compositeDisposable;
        public final CouponCategory type;
        public final Provider<MyCouponView> myCouponViewProvider;
        public final Provider<CouponListView> couponListViewProvider;

        public MyCouponSubcomponent(Fragment fragment, Boolean flag, CompositeDisposableHelper disposableHelper,
                                    CompositeDisposable compositeDisposable, CouponCategory type) {
            this.fragment = fragment;
            this.flag = flag;
            this.disposableHelper = disposableHelper;
            this.compositeDisposable = compositeDisposable;
            this.type = type;
            Provider<MyCouponView> myCouponView = () -> new MyCouponView(fragment);
            Provider<CouponListView> couponListView =
                    () -> new CouponListView(fragment.requireContext(), trackerProvider.get());
            this.myCouponViewProvider = DoubleCheck.provider(myCouponView);
            this.couponListViewProvider = DoubleCheck.provider(couponListView);
        }

        /** The e-coupon requests of the member's shop, for this page's presenters. */
        public CouponManager couponUseCase() {
            return new CouponManager(repositoryProvider.get(), apiProvider.get(),
                    new CouponVerifyRepository(configValueProvider.get()), memberProvider.get());
        }
    }
}
