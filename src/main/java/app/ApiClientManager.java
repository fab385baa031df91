/*
 * Central network setup: it keeps the application, host and context in static fields, builds the
 * OkHttp interceptor chain that adds cookies, user agent, language and shop id to each request,
 * and then creates the Retrofit services and GraphQL clients on top of those OkHttp clients. The
 * constructor must run first, because every static getter and host lookup reads what it stores.
 * initClients also needs serverConfig set, because the API hosts come from it. The cached
 * cookieHeader is shared with AuthCookieInterceptor and ShopCookieRefresher, which overwrite it
 * when cookies change.
 */
package app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.NonNull;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.torlanix.base.api.TorlaNixApiClientV2;
import com.torlanix.base.facebook.FacebookApiService;
import com.torlanix.graphql.api.type.CustomType;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.retrofit.apiservice.Api2Service;
import com.torlanix.retrofit.apiservice.AppCdnServiceKt;
import com.torlanix.retrofit.apiservice.CdnService;
import com.torlanix.retrofit.apiservice.CdnServiceKt;
import com.torlanix.retrofit.apiservice.CmsService;
import com.torlanix.retrofit.apiservice.DynamicApiService;
import com.torlanix.retrofit.apiservice.ECouponService;
import com.torlanix.retrofit.apiservice.LoginApiService;
import com.torlanix.retrofit.apiservice.TrackService;
import com.torlanix.retrofit.apiservice.WebApiService;
import com.torlanix.retrofit.apiservice.WebApiServiceKt;

import app.core.base.analytics.AnalyticsLogger;
import app.api.client.ApiClientCoroutines;
import app.config.AppConfig;
import app.settings.locale.LanguageConfig;
import app.core.base.host.AppHost;
import app.core.base.host.IntentTargetRegistry;
import app.core.base.host.IntentTargetRegistryProvider;
import app.core.base.data.cart.IShoppingCartDataManager;
import app.core.base.contract.login.LoginDelegate;
import app.base.helper.SessionKeepAlive;
import app.util2.AppLogger;
import app.ui.theme.UiUtilsKt;
import app.cms.FragmentWrapper;
import app.shop.base.module.DefaultModuleProvider;
import app.deeplink.DeepLinkRouter;
import app.core.network.ThemeProvider;
import app.core.network.EmptyTrackService;
import app.core.network.RetrofitFactory;
import com.torlanix.retrofit.apiservice.AppCdnService;
import app.coupon.api.EmptyApi2Service;
import app.prompt.CoroutineUtils;
import app.graphql.client.BffClient;
import app.lib.common.util.ErrorReporter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public class ApiClientManager implements IntentTargetRegistryProvider {

    /**
     * Cached Cookie header value. While it is empty, the cookie interceptor reads the stored
     * cookies again on each request until a non-empty string is found.
     */
    public String cookieHeader = "";
    /**
     * Null until the constructor runs; the static getters below return it without any check.
     */
    public static Context appContext;
    public static Application application;
    /**
     * Both instance and INSTANCE point to the most recently constructed manager.
     */
    public static ApiClientManager instance;
    public static ApiClientManager INSTANCE;
    public ThemeProvider serverConfig;
    /**
     * The Application cast to AppHost; the login and shopping cart components are reached through
     * it.
     */
    public static AppHost appComponent;
    /**
     * Anonymous subclass with no overrides, so it has only DefaultModuleProvider's own behaviour.
     */
    public static DefaultModuleProvider moduleProvider = new DefaultModuleProvider() { };
    public FragmentWrapper homeFragmentWrapper;
    /**
     * Used by almost every service and by all four GraphQL clients; it is null until initClients
     * runs.
     */
    public OkHttpClient okHttpClient;
    /**
     * Used only by the login service; its extra interceptor saves the auth cookie from responses.
     */
    public OkHttpClient syncHttpClient;
    /**
     * Handed to the session check in interceptRecording; null until something assigns it.
     */
    public static Activity currentActivity;
    public Application.ActivityLifecycleCallbacks activityCallbacks;
    public Application.ActivityLifecycleCallbacks fragmentCallbacks;
    public IntentTargetRegistry configProvider = null;

    public ApiClientManager(Application application) {
        // Publishes this manager statically first, so later static lookups find it.
        instance = this;
        INSTANCE = this;
        ApiClientManager.application = application;
        ApiClientManager.appContext = application;

        // The Application passed in must implement AppHost, or this cast throws
        // ClassCastException.
        appComponent = (AppHost) application;
    }

    public static Resources getAppResources() {
        return appContext.getResources();
    }

    public static ApiClientManager getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static Context getContext() {
        return appContext;
    }

    /** Sets up a module whose static instance is asked for before the app created it. */
    public interface Initializer {
        void initialize();
    }

    /** Loads the shopping cart module through the host, which creates its instance. */
    public static final Initializer initializer = () -> appComponent.getShoppingCartComponent();

    /**
     * Readies the web session before a member page opens: the member's auth cookies are written
     * into the WebView cookie store, so the page opens logged in.
     */
    public static final class UiActionState {
        public void prepare() {
            CoroutineUtils.setAuthCookies(appContext);
        }
    }

    public static final UiActionState uiActionState = new UiActionState();

    /**
     * Passes the request through unchanged, then compares the response's x-shop-id header with the
     * version code, which is the same value the query interceptor sends as shopId. A missing
     * header is ignored. A mismatch is only reported through AppLogger, and the response is still
     * returned. Example: expected 5 and header 7 records an exception with code 91400 and the
     * request URL.
     */
    public static Response checkShopIdHeader(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // The URL is taken before proceeding, so the report names the request this interceptor
        // received.
        String requestUrl = request.url().toString();
        Response response = chain.proceed(request);
        String responseShopId = response.header("x-shop-id");

        if (responseShopId != null && !String.valueOf(AppConfig.instance.getVersionCode()).equals(responseShopId)) {
            AppLogger.getInstance().recordException2(new Exception("ErrorCode: 91400, "
                + "Shop ID mismatch error : Expect"
                + String.valueOf(AppConfig.instance.getVersionCode())
                + "but"
                + responseShopId
                + ", Request url: "
                + requestUrl));
        }

        return response;
    }

    @Override
    public IntentTargetRegistry getIntentTargetRegistry() {
        // Created on first use and reused after that.
        if (configProvider == null) {
            configProvider = new DeepLinkRouter();
        }
        return configProvider;
    }

    /**
     * OkHttp runs these in list order on the way out and in reverse order on the way back. Each
     * later entry therefore sees the headers and query parameters added before it, and the debug
     * logger, added last, prints the final request.
     */
    public List<Interceptor> createInterceptors() {
        List<Interceptor> inteceptorList = new ArrayList<>();
        // Runs first, so on the way back it sees the response only after every later interceptor
        // has handled it.
        inteceptorList.add((Interceptor)this::interceptRecording);

        inteceptorList.add(new Interceptor() {
            @Override
            public Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
                Request request = chain.request();
                // A header is sent when either the cache or the stored cookie string is non-empty;
                // the stored string is read into the cache only while the cache is empty. Example:
                // empty cache and stored "a=1" sends Cookie: a=1 and keeps it for later requests;
                // if both are empty, no Cookie header is sent.
                if (!cookieHeader.isEmpty() || !CoroutineUtils.getCookieString(application).isEmpty()) {
                    if (cookieHeader.isEmpty()) {
                        cookieHeader = CoroutineUtils.getCookieString(application);
                    }

                    // addHeader appends, so a Cookie header the caller already set stays next to
                    // this one.
                    request = request.newBuilder()
                            .addHeader("Cookie", cookieHeader)
                            .build();
                }

                return chain.proceed(request);
            }
        });

        inteceptorList.add(new Interceptor() {
            @Override
            public Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
                Request request = chain.request();
                // The user agent is looked up again on every request, not cached.
                String userAgent = CoroutineUtils.getUserAgent(application);

                request = request.newBuilder()
                        .addHeader("User-Agent", userAgent)
                        .build();

                return chain.proceed(request);
            }
        });

        inteceptorList.add(new Interceptor() {
            @Override
            public Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
                Request request = chain.request();
                //add app language
                String defaultLang = new LanguageConfig(appContext)
                    .getSwitchLanguage2();
                request = request.newBuilder()
                    .addHeader("Accept-Language", defaultLang)
                    .build();
                return chain.proceed(request);
            }
        });

        inteceptorList.add(chain -> {
            Request request = chain.request();

            HttpUrl url = request.url();
            boolean hasShopId = false;
            final String paramShopId = "shopId";
            // Names are compared case-insensitively, so shopid or SHOPID also counts as present
            // and is left unchanged.
            Set<String> queriesNames = request.url().queryParameterNames();
            for (String queryName : queriesNames) {
                if (queryName.toLowerCase().equals(paramShopId.toLowerCase())) {
                    hasShopId = true;
                    break;
                }
            }

            HttpUrl.Builder builder = url.newBuilder();
            // A shopId is added only when it is missing, but lang is always appended, even if the
            // URL already has one. Example: /items?x=1 becomes /items?x=1&shopId=<version
            // code>&lang=<language>.
            if (!hasShopId) {
                builder.addQueryParameter(paramShopId, String.valueOf(AppConfig.instance.getVersionCode()));
            }
            builder.addQueryParameter("lang", new LanguageConfig(appContext).getSwitchLanguage2());

            request = request.newBuilder()
                    .url(builder.build())
                    .build();

            return chain.proceed(request);
        });

        // Placed after the query interceptor, so the request it passes on already carries the
        // shopId parameter.
        inteceptorList.add((Interceptor) ApiClientManager::checkShopIdHeader);

        // Full body logging is added only in debug mode. It comes last, so it logs the fully
        // decorated request.
        if (AppConfig.instance.isDebugMode()) {
            final HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            inteceptorList.add(interceptor);
        }

        return inteceptorList;
    }

    /**
     * serverConfig must be set before this runs, because each host is read from it. Builds two
     * OkHttp clients that share the same first-argument interceptors, then hands the services to
     * the three registries below.
     */
    public final void initClients() {
        final List<Interceptor> interceptors = createInterceptors();
        final List<Interceptor> networkInterceptors = new ArrayList<>();
        // Stetho is added only when the CMS flag is on. The same list also seeds the login
        // client's list below.
        if (AppConfig.instance.isCmsEnabled()) {
            networkInterceptors.add(new StethoInterceptor());
        }

        okHttpClient = ErrorReporter.createOkHttpClient(serverConfig, interceptors, networkInterceptors);

        TrackService trackService;
        // A real tracking service is built only when the e-coupon flag is on; otherwise
        // EmptyTrackService is registered instead.
        if (AppConfig.instance.eCouponEnabled()) {
            trackService = RetrofitFactory.configure(new Retrofit.Builder().baseUrl("https://" + serverConfig.trackHost),
                okHttpClient).build().create(TrackService.class);
        } else {
            trackService = new EmptyTrackService();
        }
        // The Java and Kotlin web API interfaces come from separate Retrofit instances that use
        // the same host and client.
        WebApiService webApiService = RetrofitFactory.configure(new Retrofit.Builder().
                baseUrl("https://" + serverConfig.webApiHost), okHttpClient).build().create(WebApiService.class);
        WebApiServiceKt webApiClient = RetrofitFactory.configure(new Retrofit.Builder().
            baseUrl("https://" + serverConfig.webApiHost), okHttpClient).build().create(WebApiServiceKt.class);
        DynamicApiService dynamicApiService = RetrofitFactory.configure(new Retrofit.Builder().
                baseUrl("https://mean.nothing.domain"), okHttpClient).build().create(DynamicApiService.class);
        Api2Service api2Service;
        // api2 is built against its host only in debug mode; otherwise EmptyApi2Service is
        // registered.
        if (AppConfig.instance.isDebugMode()) {
            api2Service = RetrofitFactory.configure(new Retrofit.Builder().
                    baseUrl("https://" + serverConfig.api2Host), okHttpClient).build().create(Api2Service.class);
        } else {
            api2Service = new EmptyApi2Service();
        }
        ECouponService eCouponService = RetrofitFactory.configure(new Retrofit.Builder().
                baseUrl("https://" + serverConfig.eCouponHost), okHttpClient).build().create(ECouponService.class);
        CdnService cdnService = RetrofitFactory.createCdnService(okHttpClient);
        CdnServiceKt cdnClient = RetrofitFactory.createCdnServiceKt(okHttpClient);
        // Unlike most services, the app CDN host comes from AppConfig, not from serverConfig.
        AppCdnService appCdnService = RetrofitFactory.configure(new Retrofit.Builder().
                baseUrl("https://" + AppConfig.instance.getCdnServer2()), okHttpClient).build().create(AppCdnService.class);
        AppCdnServiceKt appCdnClient = RetrofitFactory.configure(new Retrofit.Builder().
            baseUrl("https://" + AppConfig.instance.getCdnServer2()), okHttpClient).build().create(AppCdnServiceKt.class);


        // The base URL is used exactly as AnalyticsLogger returns it, with no https prefix added.
        FacebookApiService facebookApiService = RetrofitFactory.configure(new Retrofit.Builder()
                .baseUrl(AnalyticsLogger.getInstance().getFacebookApiServer()), okHttpClient)
                .build()
                .create(FacebookApiService.class);


        CmsService cmsService = RetrofitFactory.configure(new Retrofit.Builder().
                baseUrl("https://" + serverConfig.cmsHost), okHttpClient)
                .build()
                .create(CmsService.class);


        // Copied so that adding AuthCookieInterceptor leaves the first client's list unchanged.
        final List<Interceptor> syncInterceptors = new ArrayList<>(networkInterceptors);
        syncInterceptors.add(new AuthCookieInterceptor(this));

        // Uses the same first-argument interceptors as okHttpClient, so login requests also get
        // cookies, language and shopId. Only this client's list carries AuthCookieInterceptor.
        syncHttpClient = ErrorReporter.createOkHttpClient(serverConfig, interceptors, syncInterceptors);
        LoginApiService loginApiService = RetrofitFactory.configure(new Retrofit.Builder().
                baseUrl("https://" + serverConfig.webApiHost), syncHttpClient).build().create(LoginApiService.class);

        // The four GraphQL clients share okHttpClient. They differ only in path (pythia or
        // pythia-cdn) and in query flags, and the last two enable persisted queries sent by GET.
        BffClient bffClient = new BffClient
                .Builder()
                .serverUrl("https://" + serverConfig.bffHost + "/pythia/graphql")
                .okHttpClient(okHttpClient)
                .useGetForQueries(true)
                .addCustomTypeAdapter(CustomType.TIMESTAMP, RetrofitFactory.timestampAdapter)
                .addCustomTypeAdapter(CustomType.JSON, RetrofitFactory.jsonAdapter)
                .build();

        BffClient bffCdnClient = new BffClient
                .Builder()
                .serverUrl("https://" + serverConfig.bffHost + "/pythia-cdn/graphql")
                .okHttpClient(okHttpClient)
                .useGetForQueries(true)
                .addCustomTypeAdapter(CustomType.TIMESTAMP, RetrofitFactory.timestampAdapter)
                .addCustomTypeAdapter(CustomType.JSON, RetrofitFactory.jsonAdapter)
                .build();

        BffClient bffPersistedQueryClient = new BffClient
                .Builder()
                .serverUrl("https://" + serverConfig.bffHost + "/pythia/graphql")
                .okHttpClient(okHttpClient)
                .usePersistedQueries(true)
                .useGetForPersistedQueries(true)
                .useGetForQueries(false)
                .addCustomTypeAdapter(CustomType.TIMESTAMP, RetrofitFactory.timestampAdapter)
                .addCustomTypeAdapter(CustomType.JSON, RetrofitFactory.jsonAdapter)
                .build();

        BffClient bffPersistedQueryCdnClient = new BffClient
                .Builder()
                .serverUrl("https://" + serverConfig.bffHost + "/pythia-cdn/graphql")
                .okHttpClient(okHttpClient)
                .usePersistedQueries(true)
                .useGetForPersistedQueries(true)
                .useGetForQueries(false)
                .addCustomTypeAdapter(CustomType.TIMESTAMP, RetrofitFactory.timestampAdapter)
                .addCustomTypeAdapter(CustomType.JSON, RetrofitFactory.jsonAdapter)
                .build();

        // The same services go to three registries. cmsService and appCdnService go only to
        // TorlaNixApiClientV2, and ApiClientCoroutines gets the Kotlin interfaces instead of the
        // Java ones.
        TorlaNixApiClient.getInstance().setBffClient(bffClient)
            .setBffCdnClient(bffCdnClient)
            .setBffPersistedQueryClient(bffPersistedQueryClient)
            .setBffPersistedQueryCdnClient(bffPersistedQueryCdnClient)
            .setWebApiService(webApiService)
            .setApi2Service(api2Service)
            .setECouponService(eCouponService)
            .setCdnService(cdnService)
            .setLoginApiService(loginApiService)
            .setTrackService(trackService)
            .setDynamicApiService(dynamicApiService);

        TorlaNixApiClientV2.initRetrofit(webApiService, api2Service, eCouponService, trackService, cdnService,
            loginApiService, cmsService, dynamicApiService, appCdnService, bffClient, bffCdnClient,
            bffPersistedQueryClient, bffPersistedQueryCdnClient);

        ApiClientCoroutines.initApiClientCoroutines(bffClient,
            bffCdnClient, bffPersistedQueryClient, bffPersistedQueryCdnClient, webApiClient, cdnClient, loginApiService, api2Service, appCdnClient);

        // The Facebook service goes back to AnalyticsLogger, which also supplied its base URL
        // above.
        AnalyticsLogger.getInstance().setFacebookApiService(facebookApiService);
    }

    /**
     * Skips the keep-alive scheduling and the body inspection when the feature or the session
     * check is off, or for any URL that contains "keepalive". String.matches must match the whole
     * URL, so the pattern allows any text around it.
     */
    public Response interceptRecording(@NonNull Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String url = request.url().toString();
        if (!UiUtilsKt.isFeatureEnabled() || !ErrorReporter.isSessionCheckEnabled() || url.matches("(?i).*keepalive.*")) {
            return chain.proceed(chain.request());
        }
        SessionKeepAlive preferences = new SessionKeepAlive(appContext);
        // Scheduled before the call is made, on every request that passes the checks.
        preferences.schedule();
        Response response = chain.proceed(request);
        // peekBody copies the body without consuming it, so the caller can still read the
        // response. Long.MAX_VALUE lets the whole body be copied into memory.
        String responseBodyString = response.peekBody(Long.MAX_VALUE).string();
        boolean hasEnded = preferences.handleReferrerResponse(url, responseBodyString, currentActivity);
        // When the session check reports that the session has ended, the caller gets a replacement
        // response built from this one.
        if (hasEnded) {
            return UiUtilsKt.createSessionEndedResponse(response);
        }
        return response;
    }

    public LoginDelegate getSettingsProvider() {
        // Looked up through the host on each call; nothing is cached here.
        return appComponent.getLoginComponent().getLoginDelegate();
    }

    @NonNull
    public IShoppingCartDataManager getSessionManager() {
        // Goes through the host on every call; the result is not cached here.
        return appComponent.getShoppingCartComponent().getShoppingCartDataManager();
    }
}
