/*
 * Acts as the application object and as the host that feature modules, pages and navigation reach
 * through several AppHost interfaces and ModuleProvider. attachBaseContext creates appHolder
 * unless the process is isolated (API 28+) or listing running processes throws SecurityException
 * (older APIs). onCreate runs its whole setup only when appHolder exists, so those processes skip
 * it. That setup wires bridges, analytics, crash keys, the network configuration shared through
 * the holder, the CMS home template, lifecycle callbacks and finally the router. Feature modules
 * are loaded by class name on first request and cached in fields, and they stay null if loading or
 * init fails.
 */
package com.torlanix

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import app.ActivityStackLimiter
import app.ApiClientManager
import app.AppContextHolder
import app.AppLifecycleCallbacks
import app.ExternalRoutingConfig
import app.login.ui.LoginModule
import app.core.base.contract.login.LoginApplication
import app.core.base.data.cart.IShoppingCartDataManager
import app.shoppingcart.module.ShoppingCartModule
import app.MemberPrefs
import app.core.SecurityApiImpl
import app.core.analytics.AnalyticsDelegate
import app.core.base.analytics.AnalyticsLogger
import app.core.analytics.AnalyticsManager
import app.core.base.HostApp
import app.core.base.bridge.analytics.AnalyticsBridge
import app.core.base.bridge.navigation.NavigationBridge
import app.core.base.bridge.security.SecurityBridge
import app.config.AppConfig
import app.core.base.config.FeatureToggle
import app.core.base.config.ThemeStyle
import app.core.base.config.locale.LocaleConfig
import app.core.base.global.GlobalContext
import app.core.base.module.AppHost
import app.core.base.module.DeepLinkHandler
import app.core.base.module.ModuleProvider
import app.core.base.module.cart.CartModule
import app.core.base.module.coupon.CouponModule
import app.core.base.module.member.MemberModule
import app.core.base.module.order.OrderModule
import app.core.base.module.product.ProductModule
import app.core.base.module.shop.ShopModule
import app.core.base.tracking.TrackerManager
import app.config.CmsConfig
import app.core.base.util.CrashlyticsHelper
import app.core.base.util.LocationHelper
import app.prompt.CoroutineUtils
import app.core.base.util.locale.LocaleManager
import app.core.base.webview.LazyWebViewStubActivityPool
import app.core.cms.CmsContextBridge
import app.deeplink.DeepLinkRouter
import app.core.navigation.NavigationDelegate
import app.core.network.NetworkConfig
import app.core.network.crypto.AesCipher
import app.core.privacy.DataPrivacyInitHelper
import app.core.remoteconfig.RemoteConfig
import app.core.router.AppRouter
import app.router.RouteModule
import com.facebook.FacebookSdk
import com.facebook.stetho.Stetho
import com.google.firebase.FirebaseApp
import com.torlanix.data.Builder
import com.torlanix.data.model.shopapp.home.ShopHomeTemplate
import com.torlanix.shop.s039996.R
import de.greenrobot.event.EventBus
import de.greenrobot.event.EventBusException
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream

/**
 * The imported AppHost and three other AppHost types share a simple name, so the extra ones are
 * written fully qualified.
 */
class NyApp : Application(), AppHost, ModuleProvider, app.core.navi.host.AppHost, app.core.base.host.AppHost,
    app.navi.host.AppHost {

    companion object {
        @JvmField
        val TAG: String = NyApp::class.java.simpleName
    }

    /**
     * Unlike getShoppingCartComponent, this returns the singleton without calling getCartModule
     * first.
     */
    override fun getShoppingCartModule(): app.base.module.shoppingcart.IShoppingCartModule = ShoppingCartModule.getInstance()

    /**
     * Creates a DeepLinkRouter on the first call and keeps it in the holder, so later calls return
     * the same instance. It requires appHolder to be set; in a process where attachBaseContext
     * returned early, the !! throws NullPointerException.
     */
    override fun getDeepLinkHandler(): DeepLinkHandler {
        val holder = appHolder!!
        if (holder.deepLinkHandler == null) {
            holder.deepLinkHandler = DeepLinkRouter()
        }
        return holder.deepLinkHandler!!
    }

    @JvmField
    var memberModule: MemberModule? = null
    @JvmField
    var productModule: ProductModule? = null
    @JvmField
    var couponModule: CouponModule? = null
    @JvmField
    var shopModule: ShopModule? = null
    @JvmField
    var cartModule: CartModule? = null
    @JvmField
    var orderModule: OrderModule? = null

    /**
     * Set only in attachBaseContext when the process passes the checks there; onCreate's setup and
     * getDeepLinkHandler depend on it being non-null.
     */
    @JvmField
    var appHolder: AppContextHolder? = null

    public override fun attachBaseContext(base: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // An isolated process only attaches the base context and leaves appHolder null, so
            // onCreate skips its setup.
            if (Process.isIsolated()) {
                super.attachBaseContext(base)
                return
            }
        } else {
            // Before API 28 the check asks for the running processes instead, and a
            // SecurityException triggers the same early return.
            try {
                val manager = base.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                // The result is discarded; the call is made only to see whether it throws.
                manager.runningAppProcesses
            } catch (e: SecurityException) {
                super.attachBaseContext(base)
                return
            }
        }
        // The holder, navigation host, API client manager and AppConfig are set up here, before
        // onCreate, which reads AppConfig throughout its setup.
        appHolder = AppContextHolder(this)
        // Registers this application as the navigation host that pages reach through
        // NaviHolder.navi.
        app.navi.NaviHolder.navi = this
        ApiClientManager(this)
        AppConfig.init(base)
        // Firebase is initialized explicitly here only when Build.FINGERPRINT equals
        // "robolectric".
        if (Build.FINGERPRINT == "robolectric") {
            FirebaseApp.initializeApp(base)
        }
        super.attachBaseContext(base)
    }

    /**
     * Uses a double-checked lazy load. The outer null test skips the lock once the module exists,
     * and the inner test under the lock on CartModule's class keeps two threads from both creating
     * it. Any exception from the class lookup, the cast or init is swallowed, and null is
     * returned, so callers must handle null.
     */
    override fun getCartModule(): CartModule? {
        if (cartModule == null) {
            try {
                synchronized(CartModule::class.java) {
                    if (cartModule == null) {
                        // The field is assigned only after init returns, so a failed init leaves it
                        // null for the next call.
                        val module = Class.forName("i.a.a.e.a").newInstance() as CartModule
                        module.init(this)
                        cartModule = module
                    }
                }
            } catch (e: Exception) {
            }
        }
        return cartModule
    }

    /**
     * Follows the same double-checked pattern as getCartModule, locking on MemberModule's class;
     * getLoginComponent calls this to make sure the member module has been set up.
     */
    override fun getMemberModule(): MemberModule? {
        if (memberModule == null) {
            try {
                synchronized(MemberModule::class.java) {
                    if (memberModule == null) {
                        val module = Class.forName("i.a.a.g.a").newInstance() as MemberModule
                        module.init(this)
                        memberModule = module
                    }
                }
            } catch (e: Exception) {
            }
        }
        return memberModule
    }

    /**
     * Follows the same lazy, class-name-loaded pattern as getCartModule; it returns null if
     * loading or init throws.
     */
    override fun getProductModule(): ProductModule? {
        if (productModule == null) {
            try {
                synchronized(ProductModule::class.java) {
                    if (productModule == null) {
                        val module = Class.forName("i.a.a.f.a").newInstance() as ProductModule
                        module.init(this)
                        productModule = module
                    }
                }
            } catch (e: Exception) {
            }
        }
        return productModule
    }

    /**
     * Follows the same pattern as getCartModule; getCouponComponent and onCreate's route setup
     * both depend on it.
     */
    override fun getCouponModule(): CouponModule? {
        if (couponModule == null) {
            try {
                synchronized(CouponModule::class.java) {
                    if (couponModule == null) {
                        val module = Class.forName("i.a.a.c.b").newInstance() as CouponModule
                        module.init(this)
                        couponModule = module
                    }
                }
            } catch (e: Exception) {
            }
        }
        return couponModule
    }

    /**
     * Follows the same pattern as getCartModule, locking on ShopModule's class.
     */
    override fun getShopModule(): ShopModule? {
        if (shopModule == null) {
            try {
                synchronized(ShopModule::class.java) {
                    if (shopModule == null) {
                        val module = Class.forName("i.a.a.a.g").newInstance() as ShopModule
                        module.init(this)
                        shopModule = module
                    }
                }
            } catch (e: Exception) {
            }
        }
        return shopModule
    }

    /**
     * Follows the same pattern as getCartModule; onCreate adds this module's route module only
     * when it loads.
     */
    override fun getOrderModule(): OrderModule? {
        if (orderModule == null) {
            try {
                synchronized(OrderModule::class.java) {
                    if (orderModule == null) {
                        val module = Class.forName("i.a.a.b.b").newInstance() as OrderModule
                        module.init(this)
                        orderModule = module
                    }
                }
            } catch (e: Exception) {
            }
        }
        return orderModule
    }

    /** The login module as the member module set it up. */
    override fun getLoginComponent(): LoginApplication {
        // Called only for its side effect, and the returned module is discarded;
        // LoginModule.instance is returned even when the member module failed to load.
        getMemberModule()
        return LoginModule.instance
    }

    /** The shopping cart module, created and set up with the application on first use. */
    override fun getShoppingCartComponent(): app.core.base.host.AppHost.ShoppingCartComponent {
        getCartModule()
        // Reuses the existing singleton when there is one; otherwise it creates a new module and
        // initializes it with this application.
        val module = ShoppingCartModule.instance ?: ShoppingCartModule().also { it.init(this) }
        // The wrapper captures the module chosen at this call and exposes only its data manager.
        return object : app.core.base.host.AppHost.ShoppingCartComponent {
            override fun getShoppingCartDataManager(): IShoppingCartDataManager = module.getShoppingCartDataManager()
        }
    }

    /** No member zone page is registered by any module. */
    override val memberInfo: app.navi.host.AppHost.MemberInfo? = null

    /** The login module's screen and logout, as the pages (NaviHolder.navi) use them. */
    override val loginApplication: app.navi.host.AppHost.LoginApplication? =
        object : app.navi.host.AppHost.LoginApplication {
            // Each member goes through getLoginComponent, so the login delegate is looked up again
            // on every access rather than cached.
            override val loginManager = object : app.navi.host.AppHost.LoginManager {
                // The cast changes only the static type; the class object itself is not checked at
                // runtime.
                @Suppress("UNCHECKED_CAST")
                override val loginMainClass: Class<out android.app.Activity>
                    get() = getLoginComponent().getLoginDelegate().getLoginActivityClass() as Class<out android.app.Activity>

                override fun logout() = getLoginComponent().getLoginDelegate().clearLoginData()

                // Does nothing when activity is null; otherwise it starts the login screen from
                // that activity without finishing it.
                override fun returnToLoginPage(activity: android.app.Activity?) {
                    activity?.startActivity(android.content.Intent(activity, loginMainClass))
                }
            }
        }

    /**
     * Requires the coupon module to load and to implement CouponComponent; if getCouponModule
     * returns null or another type, the cast throws.
     */
    override fun getCouponComponent(): app.core.base.host.AppHost.CouponComponent =
        getCouponModule() as app.core.base.host.AppHost.CouponComponent

    override fun onCreate() {
        super.onCreate()

        // All setup runs inside this block, so it is skipped entirely when attachBaseContext
        // returned early and appHolder stayed null.
        appHolder?.let { holder ->
            if (GlobalContext.instance == null) {
                // The global context is created only when none exists yet.
                GlobalContext.instance = GlobalContext(this)
            }
            HostApp.setHostDependencies(this)
            TrackerManager.getInstance()
            FacebookSdk.sdkInitialize(AppContextHolder.context)
            AnalyticsLogger.instance = AnalyticsLogger(AnalyticsLogger.Builder(AppContextHolder.application))
            // Stetho is started only when the config enables it and the fingerprint is not
            // "robolectric".
            if (AppConfig.isStethoEnabled() && "robolectric" != Build.FINGERPRINT) {
                Stetho.initializeWithDefaults(AppContextHolder.application)
            }
            // Installs the default event bus instance; a second install is ignored
            try {
                // sendNoSubscriberEvent(false) stops the bus from posting a NoSubscriberEvent when
                // an event has no subscribers.
                EventBus.builder().sendNoSubscriberEvent(false).installDefaultEventBus()
            } catch (ignored: EventBusException) {
            }
            AnalyticsBridge.getInstance().delegate = AnalyticsDelegate()
            NavigationBridge.getInstance().delegate = NavigationDelegate()
            LocaleManager.init(LocaleConfig(AppContextHolder.context))
            val prefs = MemberPrefs()
            // A stored member id of -1 is skipped, so the crash user id is set only for any other
            // id.
            if (prefs.getMemberId() != -1L) {
                CrashlyticsHelper.getInstance().setUserId(prefs.getMemberId().toString())
            }
            CrashlyticsHelper.getInstance().let {
                // The server host names are recorded as crash keys only while crash reporting is
                // enabled.
                if (it.enabled) {
                    it.getCrashlytics().setCustomKey("NyConfig.SHOP_ID", AppConfig.getShopId())
                    it.getCrashlytics().setCustomKey("NyConfig.API_SERVER_HOST_NAME", AppConfig.getApiServerHostName())
                    it.getCrashlytics().setCustomKey("NyConfig.API2_SERVER_HOST_NAME", AppConfig.getApi2ServerHostName())
                    it.getCrashlytics().setCustomKey("NyConfig.CDN_SERVER_HOST_NAME", AppConfig.getCdnServerHostName())
                    it.getCrashlytics().setCustomKey("NyConfig.WEB_SERVER_HOST_NAME", AppConfig.getWebServerHostName())
                }
            }
            SecurityBridge.getInstance().securityApi = SecurityApiImpl(holder)
            // Every host, the cipher inputs and the flags come from AppConfig, which
            // attachBaseContext initialized. SSL is on unless force-HTTP is configured, and
            // isDebug is always false.
            val builder = Builder(AppConfig.getShopId())
                .webApiServer(AppConfig.getApiServerHostName())
                .appDomainServer(AppConfig.getAppDomainServer())
                .api2Server(AppConfig.getApi2ServerHostName())
                .cdnServer(AppConfig.getCdnServerHostName())
                .ecouponServer(AppConfig.getEcouponServer())
                .websiteDomain(AppConfig.getWebServerHostName())
                .trackDomain(AppConfig.trackDomain)
                .aesCipher(
                    AesCipher(
                        AppConfig.aesKeySalt,
                        AppConfig.aesKey,
                        AppConfig.aesIV
                    )
                )
                .appVer(AppConfig.getAppVersion())
                .enableDataDroidLog(AppConfig.isDataDroidLogEnabled())
                .enableSSL(!AppConfig.isForceHttp())
                .isOverrideHostNameVerify(AppConfig.isOverrideHostNameVerify())
                .isDebug(false)
            // The built configuration is kept in the holder and then shared with NetworkConfig and
            // ApiClientManager; initClients runs only after serverConfig has been assigned.
            holder.apiBuilder = builder.cmsServerHostName(AppConfig.cmsServerHost)
                .appCdnServer(AppConfig.getAppCdnServer())
                .graphQLHostName(AppConfig.getGraphQLHostName())
                .build()

            NetworkConfig.apiBuilder = holder.apiBuilder
            ApiClientManager.instance.serverConfig = holder.apiBuilder
            ApiClientManager.instance.initClients()
            LazyWebViewStubActivityPool.init(AppConfig.webViewPoolSize)
            LocationHelper.instance = LocationHelper(AppContextHolder.application, R.drawable.bg_default)
            val cmsConfig = CmsConfig.getInstance()
            val gson = NetworkConfig.gson
            // Theme style A reads theme_json; every other style reads theme_json_old.
            val inputStream: InputStream = when {
                AppConfig.getThemeStyle() == ThemeStyle.A -> {
                    AppContextHolder.application.resources.openRawResource(R.raw.theme_json)
                }
                else -> {
                    AppContextHolder.application.resources.openRawResource(R
                        .raw.theme_json_old)
                }
            }
            val outStream = ByteArrayOutputStream()
            val json: String? = try {
                // The buffer is sized by available() and filled by one read call. toString() then
                // decodes the bytes with the platform default charset.
                val buffer = ByteArray(inputStream.available())
                inputStream.read(buffer)
                outStream.write(buffer)
                outStream.close()
                inputStream.close()
                outStream.toString()
            } catch (e1: IOException) {
                e1.printStackTrace()
                null
            }
            cmsConfig.shopHomeTemplate = gson.fromJson(json, ShopHomeTemplate::class.java)

            holder.updateActivityStopGuide()

            holder.remoteConfig = RemoteConfig.getInstance(AppContextHolder.application)

            DataPrivacyInitHelper.init(this)

            AnalyticsManager.getInstance().init(AppContextHolder.application)

            // Both callbacks are kept on the holder before registration.
            val stackLimiter = ActivityStackLimiter(holder)
            holder.activityStackLimiter = stackLimiter
            val lifecycleCallbacks = AppLifecycleCallbacks(holder)
            holder.lifecycleCallbacks = lifecycleCallbacks
            // The lifecycle callbacks are registered before the stack limiter, so Android invokes
            // them first for each activity event.
            AppContextHolder.application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
            AppContextHolder.application.registerActivityLifecycleCallbacks(stackLimiter)

            try {
                // CmsContext is loaded by name; if loading or the cast fails, the exception is
                // swallowed and holder.cmsContext is not assigned.
                holder.cmsContext = Class.forName("com.torlanix.cms.CmsContext").newInstance() as CmsContextBridge
            } catch (e: Exception) {
            }

            FeatureToggle.instance =
                    FeatureToggle(AppContextHolder.application, AppConfig.featureToggleEnabled)

            CoroutineUtils.instance = CoroutineUtils(AppContextHolder.application)

            // The set drops duplicate route modules and accepts null entries. The coupon and order
            // modules add theirs only when the module itself loaded.
            val filters = HashSet<RouteModule?>()
            filters.add(ExternalRoutingConfig(this))
            filters.add(getLoginComponent().getRouteModule())
            getCouponModule()?.let {
                filters.add(it.getRouteModule())
            }
            getOrderModule()?.let {
                filters.add(it.getRouteModule())
            }
            // Router setup comes last, after every module it takes route modules from has been
            // requested.
            AppRouter.init(this, filters)
        }
    }

}
