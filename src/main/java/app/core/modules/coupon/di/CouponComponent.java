/*
 * A hand-built dependency container for the coupon screens. It holds providers that read the
 * shared API client, the app config, the analytics tracker and the context given at construction.
 * Most providers are lambdas or method references that look up or create a value on each get. Two
 * inner page components build per-page views and wrap those view providers in caching providers.
 * Both inner components reach back into this outer instance for the tracker, the services and the
 * verifier.
 */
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
import android.app.Activity;
import app.coupon.pager.exchange.ExchangeEntryLayout;
import app.coupon.verify.CouponAnalytics;
import app.main.module.coupon.data.CouponDataSource;
import app.main.module.coupon.data.CouponHelper;
import app.main.module.coupon.data.CouponVerifier;
import app.main.module.coupon.data.DomainValueProvider;
import app.main.module.coupon.data.VerifyTracker;
import app.main.module.coupon.ui.list.CouponAdapterView;
import injectkit.internal.CachedProvider;
import app.member.account.login.LoginState;
import app.tracking.AnalyticsTracker;
import dagger.internal.DoubleCheck;
import io.reactivex.disposables.CompositeDisposable;
import providerkit.api.ObjectProvider;

/**
 * What the coupon screens are built from: the request source name, the e-coupon and web API
 * services, the member's shop and the app's settings.
 */
public class CouponComponent {

    /** The source name that requests carry. */
    public final Provider<String> configValueProvider = () -> "AndroidApp";
    /**
     * Each get asks the shared API client again; the service is not held here.
     */
    public final Provider<ECouponService> repositoryProvider = () -> TorlaNixApiClient.INSTANCE.getECouponService();
    public final Provider<WebApiService> apiProvider = () -> TorlaNixApiClient.INSTANCE.getWebApiService();
    /** The shop whose member program the points belong to. */
    public final Provider<Integer> memberProvider = () -> AppConfig.INSTANCE.getShopId();
    public final Provider<SharedPreferences> settingsProvider;
    /**
     * A method reference, so the tracker singleton is looked up on every get.
     */
    public final Provider<AnalyticsTracker> trackerProvider = AnalyticsTracker::getInstance;
    /**
     * The very same provider object as repositoryProvider, so both give the same service on each
     * get.
     */
    public final Provider<ECouponService> apiServiceProvider = repositoryProvider;
    /**
     * Each get creates a new Gson instance.
     */
    public final Provider<Gson> dataStoreProvider = Gson::new;
    /** The source name that the coupon verify requests carry. */
    public final Provider<String> buildTypeProvider = configValueProvider;
    /** How often a failed coupon code request is tried again. */
    public final Provider<Integer> maxRetriesProvider = () -> 2;
    /** The e-coupon requests of the coupon history and detail screens. */
    public final ObjectProvider<CouponDataSource> dataSourceProvider = () -> new CouponDataSource(TorlaNixApiClient.INSTANCE.getECouponService());
    /** Whether a member is logged in. */
    public final ObjectProvider<Boolean> sessionProvider = LoginState::isLoggedIn;
    /** The host of the e-coupon server. */
    public final ObjectProvider<String> domainNameProvider = () -> AppConfig.INSTANCE.getEcouponServer();
    /**
     * Reads the same config shop id as memberProvider, exposed here as an ObjectProvider.
     */
    public final ObjectProvider<Integer> shopIdProvider = () -> AppConfig.INSTANCE.getShopId();
    /** The version of the coupon status list that the app reads. */
    public final ObjectProvider<Integer> optionsProvider = () -> 1;
    /**
     * Always returns the context handed to the constructor.
     */
    public final ObjectProvider<Context> contextProvider;
    /** The app's settings that the coupon list reads its shop from. */
    public final AppConfig couponConfig = AppConfig.INSTANCE;
    /** What the coupon detail view reports its screens through. */
    public final ObjectProvider<CouponHelper> couponHelperProvider = () -> new CouponHelper(new CouponAnalytics());
    /**
     * Each get wraps the current tracker singleton in a new VerifyTracker.
     */
    public final ObjectProvider<VerifyTracker> verifyTrackerProvider = () -> new VerifyTracker(AnalyticsTracker.getInstance());

    /**
     * These two fields are set here because both need the constructor's context.
     */
    public CouponComponent(Context context) {
        // The default preferences are looked up from the stored context on each get.
        settingsProvider = () -> PreferenceManager.getDefaultSharedPreferences(context);
        contextProvider = () -> context;
    }

    /** The member's coupon states on the e-coupon server of the member's shop. */
    CouponVerifier couponVerifier() {
        // Builds a new verifier on every call from the current data source, login state, domain,
        // shop id and options. The login state is passed as the Boolean read at this moment.
        return new CouponVerifier(dataSourceProvider.get(), sessionProvider.get(), new DomainValueProvider(domainNameProvider.get()),
                shopIdProvider.get(), optionsProvider.get());
    }

    /**
     * The parts of one coupon list page: its activity, the login state it was built with, its
     * disposables, its host and coupon category. Each view provider gives one instance per page.
     */
    public class CouponListComponent {
        public final Activity activity;
        /**
         * Passed in by the caller rather than read from sessionProvider, so it keeps the value the
         * page was built with.
         */
        public final Boolean isLoggedIn;
        public final app.main.base.rx.CompositeDisposableHelper disposableHelper;
        public final CompositeDisposable compositeDisposable;
        public final CouponAdapterView.Host host;
        public final CouponCategory category;
        public final ObjectProvider<app.main.module.coupon.ui.mycoupon.MyCouponView> myCouponViewProvider;
        public final ObjectProvider<ExchangeEntryLayout> exchangeViewProvider;
        public final ObjectProvider<CouponAdapterView> adapterViewProvider;

        public CouponListComponent(Activity activity, Boolean isLoggedIn, app.main.base.rx.CompositeDisposableHelper disposableHelper,
                                   CompositeDisposable compositeDisposable, CouponAdapterView.Host host, CouponCategory category) {
            this.activity = activity;
            this.isLoggedIn = isLoggedIn;
            this.disposableHelper = disposableHelper;
            this.compositeDisposable = compositeDisposable;
            this.host = host;
            this.category = category;
            // The lambdas capture the constructor arguments, so each view is built with this
            // page's activity, host and category.
            myCouponViewProvider = CachedProvider.provider(() -> new app.main.module.coupon.ui.mycoupon.MyCouponView(activity));
            exchangeViewProvider = CachedProvider.provider(() -> new ExchangeEntryLayout(activity));
            // trackerProvider is read only when this lambda runs, that is when the adapter view is
            // built, not when the page component is created.
            adapterViewProvider = CachedProvider.provider(() -> new CouponAdapterView(activity, host, category, trackerProvider.get()));
        }

        public CouponVerifier couponVerifier() {
            // Delegates to the outer component, so list pages share its providers but get a new
            // verifier on each call.
            return CouponComponent.this.couponVerifier();
        }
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
            // MyCouponView is built around this page's fragment.
            Provider<MyCouponView> myCouponView = () -> new MyCouponView(fragment);
            // requireContext runs only when the list view is built, so the fragment must be
            // attached by then or it throws IllegalStateException.
            Provider<CouponListView> couponListView =
                    () -> new CouponListView(fragment.requireContext(), trackerProvider.get());
            // DoubleCheck.provider memoizes, so repeated gets on one page return the same
            // MyCouponView and CouponListView.
            this.myCouponViewProvider = DoubleCheck.provider(myCouponView);
            this.couponListViewProvider = DoubleCheck.provider(couponListView);
        }

        /** The e-coupon requests of the member's shop, for this page's presenters. */
        public CouponManager couponUseCase() {
            // Each call builds a new manager with a new verify repository, carrying the source
            // name and the config shop id. It uses the same wiring as CouponManagerFactory without
            // going through it.
            return new CouponManager(repositoryProvider.get(), apiProvider.get(),
                    new CouponVerifyRepository(configValueProvider.get()), memberProvider.get());
        }
    }
}
