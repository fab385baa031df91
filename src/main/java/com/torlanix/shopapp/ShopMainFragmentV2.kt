/*
 * Hosts the shop's main screen: a header, an optional brand banner, a tab strip over a view pager,
 * and a floating toolbox that moves clear of snackbars. onCreateView builds the views and creates
 * one MainPagerAdapter, which is shared by the pager and MainTabHelper. The first onResume, while
 * the adapter is still empty, fetches the shop introduction and hands it to populateTabs.
 * populateTabs fills the adapter's parallel title and fragment lists, binds the tab strip and
 * saves shop data to shared preferences. pageChangeListener turns each selected page into
 * analytics calls and notifies the page's fragment.
 */
package com.torlanix.shopapp

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import com.torlanix.base.views.appcompat.RetrofitActionBarFragment
import com.torlanix.base.views.toolbartab.SlidingTabLayout
import com.torlanix.category.TelreMexFragment
import com.torlanix.cms.CustomPageFragment
import com.torlanix.data.model.brand.CustomizeBrandData
import com.torlanix.data.model.shopinfo.ShopIntroduction
import com.torlanix.fanpage.FanPageFragment
import com.torlanix.floatingtoolbox.view.FloatingToolbox
import com.torlanix.graphql.api.BrandIdentityQuery
import com.torlanix.o2oshop.newlocation.O2OLocationListFragment
import com.torlanix.px.main.PxShopMainFragment
import com.torlanix.retrofit.TorlaNixApiClient
import com.torlanix.cms.ShopHomePageFragmentV4
import com.torlanix.ui.ShopBrandView
import com.torlanix.ui.home.HomeViewPager
import com.torlanix.web.FanPageWebFragment
import app.util3.CommonHelpers
import app.lib.core.flags.FeatureFlags
import app.shop.ActivityResumeHelper
import app.ApiClientManager
import app.BrandIdentityMapper
import com.apollographql.apollo.api.Response
import app.shop.R
import app.config.AppConfig
import app.config.MemberTypeLevel
import app.config.data.FeatureModule
import app.shop.base.image.logo.LogoDrawableProvider
import app.shop.base.module.DefaultModuleProvider
import app.shop.base.rx.BaseObserver
import app.shop.base.rx.CompositeDisposableHelper
import app.core.base.ui.CategoryType as ListSourceType
import app.ui.theme.ElevationLevel
import app.cms.brand.view.CustomizeBrandView
import app.callback.ActionCallback
import app.callback.FamilyPointLoader
import app.callback.MainPagerAdapter
import app.callback.MainTabHelper
import app.callback.PointObserver
import app.callback.PointSubscriber
import app.callback.ShopMainPreDrawListener
import app.callback.SnackbarHolder
import app.core.custompage.CustomPageListener
import app.telmetix.TelmeTixStoreType
import app.shop.retail.RetailActionBarView
import app.shop.store.CustomPageStoreChecker
import app.tracking.AnalyticsTracker
import de.greenrobot.event.EventBus
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.ReplaySubject

class ShopMainFragmentV2 : RetrofitActionBarFragment(), ActionCallback {

    /**
     * Tab strip bound to homeViewPager by populateTabs; hidden when localeMap has at most one key
     * or the shop is official.
     */
    var slidingTabLayout: SlidingTabLayout? = null

    /**
     * Header inside an AppBarLayout; onCreateView clears its scroll flags when the brand identity
     * is fixed, and pre-draw listeners are attached to its view tree.
     */
    @JvmField var shopHeaderView: View? = null

    /**
     * Set in onCreateView and nulled in onDestroyView, so code that runs between those two points
     * can dereference it.
     */
    var homeViewPager: HomeViewPager? = null

    /**
     * The single adapter whose titles and fragments lists are index-aligned; fragmentFactory holds
     * the same instance.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    var pagerAdapter: MainPagerAdapter? = null

    /**
     * Owns the pager adapter used by populateTabs and onResume, and supplies homePageMode for the
     * Home tab; nulled with the view.
     */
    @JvmField var fragmentFactory: MainTabHelper? = null

    var floatingToolbox: FloatingToolbox? = null

    /**
     * Set false when a view is built and true in onDestroyView, so callers can tell if the view
     * fields are still usable.
     */
    @JvmField var isViewDestroyed = false

    /**
     * populateTabs returns early unless this is true; onCreate resets it to false so a newly
     * created fragment starts unloaded.
     */
    @JvmField var isShopInfoLoaded = false

    /**
     * Shop introduction received in onResume; its ShopIntroduceEntity drives tab building and the
     * saved shop name and CRM code.
     */
    var shopIntroduction: ShopIntroduction? = null

    var shopBrandView: ShopBrandView? = null

    /**
     * Brand banner chosen by member type level in onCreateView; stays null for other levels, and
     * onResume forwards to it only when set.
     */
    @JvmField var o2oBannerView: CustomizeBrandView? = null

    var snackbar: Snackbar? = null
    /**
     * Replay subject that carries snackbar show and hide events from the pager adapter to
     * animateFloatingToolbox.
     */
    var scrollEventSubject: ReplaySubject<SnackbarHolder>? = null

    /**
     * Point URL; onResume reloads family points from it only when it is non-empty and
     * customizeBrandData is set.
     */
    @JvmField var outerPointUrl: String? = null
    @JvmField var rootView: View? = null

    /**
     * While this is null and the member level is not NONE, every onResume runs the brand identity
     * query again.
     */
    @JvmField var customizeBrandData: CustomizeBrandData? = null

    /**
     * Starts as the tracker's category name; onPageSelected overwrites it per tab and onStart
     * reports it.
     */
    var screenName = AnalyticsTracker.getInstance().categoryName

    /**
     * Collects the brand identity and store check subscriptions started in onResume.
     */
    var compositeDisposable = CompositeDisposableHelper()

    /**
     * Retail action bar view, created only for the TelmeTixStore store type; it stays null
     * otherwise.
     */
    var loadingHelper: RetailActionBarView? = null

    /**
     * ActionCallback hook that shows the retail action bar badge; onDismiss hides it again.
     */
    override fun onRefresh() {
        loadingHelper!!.badgeView.visibility = View.VISIBLE
    }

    override fun onDismiss() {
        loadingHelper!!.badgeView.visibility = View.GONE
    }

    /**
     * The fragment asks for no elevation, while onResume raises the tab strip and header to
     * LevelOne on their own.
     */
    override fun getElevationLevel(): ElevationLevel {
        return ElevationLevel.LevelZero
    }

    /**
     * Maps the selected page to analytics by its title, not by position, so reordered tabs still
     * log under the right names.
     */
    val pageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(i: Int, v: Float, i1: Int) {}

        override fun onPageSelected(i: Int) {
            // Looks up the title by index, so titles must have at least i + 1 entries;
            // populateTabs keeps titles and fragments added in pairs.
            when (pagerAdapter!!.titles[i]) {
                MainTabHelper.Tab.Home.name -> {
                    screenName = AnalyticsTracker.getInstance().categoryName
                    AnalyticsTracker.getInstance().logView(getString(R.string.fa_home), null, null, false)
                }
                // This tab changes the screen name but logs no view event.
                MainTabHelper.Tab.TelreMex.name -> screenName = getString(R.string.ga_screen_name_shop_main_tab_salepage_list)
                MainTabHelper.Tab.HotSaleRanking.name -> {
                    screenName = getString(R.string.ga_screen_name_shop_main_tab_hot_slae_ranking)
                    AnalyticsTracker.getInstance().logView(getString(R.string.fa_hot_sale_ranking), null, null, false)
                }
                MainTabHelper.Tab.InfoModule.name -> {
                    screenName = getString(R.string.ga_screen_name_shop_main_tab_infomodule)
                    AnalyticsTracker.getInstance().logView(getString(R.string.fa_info_module), null, null, false)
                }
                MainTabHelper.Tab.FacebookPage.name -> {
                    screenName = getString(R.string.ga_screen_name_shop_main_tab_fb_page)
                    AnalyticsTracker.getInstance().logView(getString(R.string.fa_fan_page), null, null, false)
                }
                MainTabHelper.Tab.Location.name -> {
                    screenName = getString(R.string.ga_screen_name_shop_main_tab_location)
                    AnalyticsTracker.getInstance().logView(getString(R.string.fa_store_list), null, null, false)
                }
                // PromotionList and the unmatched tabs, such as the CMS custom pages, keep
                // screenName from the tab selected before, so trackScreen repeats that earlier
                // name.
                MainTabHelper.Tab.PromotionList.name -> AnalyticsTracker.getInstance().logView(getString(R.string.fa_promotion_list), null, null, false)
                else -> {
                }
            }
            AnalyticsTracker.getInstance().trackScreen(screenName)
            // After tracking, a fragment that implements CustomPageListener is told it became the
            // visible tab.
            val fragment = pagerAdapter!!.fragments[i]
            if (fragment is CustomPageListener) {
                fragment.onTabSelected()
            }
        }

        override fun onPageScrollStateChanged(i: Int) {}
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The TelmeTixStore store type swaps in the retail action bar; only the None type falls back to
        // the plain logo, and any other type leaves the action bar as it is.
        if (AppConfig.isRetailInfoEnable) {
            when (TelmeTixStoreType.from(AppConfig.retailStoreType)) {
                TelmeTixStoreType.TelmeTixStore -> {
                    loadingHelper = RetailActionBarView(context)
                    // loadingHelper is assigned even when the fragment is not added, so the later
                    // refresh calls still reach it; only attaching it to the action bar waits for
                    // isAdded.
                    if (isAdded) {
                        setActionBarCustomView(loadingHelper)
                    }
                }
                TelmeTixStoreType.None -> setupActionBarLogo()
                else -> {
                }
            }
        } else {
            setupActionBarLogo()
        }
    }

    /**
     * Puts a logo into the action bar: the toggle layout when shop branding is on, otherwise an
     * ImageView with the provider's logo drawable.
     */
    fun setupActionBarLogo() {
        if (AppConfig.isShopBrandEnabled()) {
            val inflater = LayoutInflater.from(context)
            // Inflating with a null root leaves the view unattached; setActionBarCustomView then
            // places it.
            setActionBarCustomView(inflater.inflate(R.layout.actionbar_logo_toggle, null /* root */))
        } else if (isAdded) {
            val activity = activity as AppCompatActivity?
            if (activity != null && activity.supportActionBar != null) {
                // setDisplayOptions with a single flag replaces every display option, so only the
                // custom view shows and the title and home options are turned off.
                activity.supportActionBar!!.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
                val logoView = ImageView(activity)
                logoView.setImageDrawable(LogoDrawableProvider.getInstance().getLogoDrawable())
                setActionBarCustomView(logoView)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reset on every creation so populateTabs waits for the loaded flag again.
        isShopInfoLoaded = false
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Builds the view tree once per view lifecycle; the fields assigned here are the ones
        // onDestroyView partly clears.
        val view = inflater.inflate(R.layout.shop_main_layout_v2, container, false /* attachToRoot */)
        rootView = view
        isViewDestroyed = false
        shopHeaderView = view.findViewById(R.id.shop_main_header)
        val brandIdentityUiModel = AppConfig.getBrandIdentityConfig()
        if (brandIdentityUiModel.brandIdentityFixed) {
            val params = shopHeaderView!!.layoutParams as AppBarLayout.LayoutParams
            // Zero scroll flags pin the header inside the AppBarLayout instead of letting it
            // scroll away.
            params.scrollFlags = 0
        }

        shopBrandView = view.findViewById(R.id.shop_brand_layout)
        shopBrandView!!.setNavigatorActivity(activity)

        // FAMILY and PX each use their own banner view id; any other level leaves o2oBannerView as
        // it was.
        when (AppConfig.memberTypeLevel) {
            MemberTypeLevel.FAMILY -> o2oBannerView = view.findViewById<View>(R.id.shop_o2o_banner_family) as CustomizeBrandView
            MemberTypeLevel.PX -> o2oBannerView = view.findViewById<View>(R.id.shop_o2o_banner_px) as CustomizeBrandView
            else -> {
            }
        }
        homeViewPager = view.findViewById(R.id.shop_main_pager)

        // The pager keeps two pages on each side of the current one alive, so with five tabs and
        // page 2 selected, pages 0 to 4 all stay in memory.
        homeViewPager!!.offscreenPageLimit = 2
        pagerAdapter = MainPagerAdapter(childFragmentManager, context)

        floatingToolbox = view.findViewById(R.id.shop_main_floating_toolbox)

        // ReplaySubject replays every past event to later subscribers; animation runs on the main
        // thread because it touches the view.
        scrollEventSubject = ReplaySubject.create()
        scrollEventSubject!!
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { animateFloatingToolbox(it) }
            .subscribe()
        // The adapter publishes snackbar state into this subject, which drives
        // animateFloatingToolbox.
        pagerAdapter!!.pageSubject = scrollEventSubject

        fragmentFactory = MainTabHelper()
        fragmentFactory!!.pagerAdapter = pagerAdapter
        // The pager gets the adapter through fragmentFactory, so both refer to the same instance
        // that populateTabs later fills.
        homeViewPager!!.adapter = fragmentFactory!!.pagerAdapter
        slidingTabLayout = view.findViewById(R.id.shop_home_slidingtab)
        // One tab key or none means no tab strip: a localeMap with only the key Home hides it.
        if (AppConfig.localeMap.keys.size <= 1) {
            slidingTabLayout!!.visibility = View.GONE
        }
        slidingTabLayout!!.setOnPageChangeListener(pageChangeListener)

        // EventBus finds this class's onEvent methods on register; unregister runs in
        // onDestroyView, so events only arrive while a view exists.
        EventBus.getDefault().register(this)
        return view
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        isViewDestroyed = true
        // Dropping these references lets the old view hierarchy be collected; onCreateView
        // rebuilds them before the next onResume uses them.
        fragmentFactory = null
        homeViewPager = null
        snackbar?.let {
            it.dismiss()
            snackbar = null
        }
        super.onDestroyView()
    }

    /**
     * Main-thread handler for String events, including the one posted at the end of populateTabs;
     * it ignores them.
     */
    fun onEventMainThread(event: String) {
    }

    override fun onResume() {
        super.onResume()
        ActivityResumeHelper.instance.onActivityResumed(activity)
        if (o2oBannerView != null) {
            o2oBannerView!!.onResume()
        }

        ElevationLevel.elevate(slidingTabLayout, ElevationLevel.LevelOne)
        ElevationLevel.elevate(shopHeaderView, ElevationLevel.LevelOne)

        // The GraphQL response is mapped on a computation thread, then brought back to the main
        // thread before FamilyPointLoader and PointObserver touch the fragment.
        if (AppConfig.memberTypeLevel != MemberTypeLevel.NONE && customizeBrandData == null) {
            compositeDisposable.add(
                TorlaNixApiClient.graphQLQuery(BrandIdentityQuery(AppConfig.getShopId()))
                    .observeOn(Schedulers.computation())
                    .map { BrandIdentityMapper.apply(it) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap { FamilyPointLoader(this).apply(it) as Flowable<Any> }
                    .subscribeWith(PointObserver(this)))
        }

        // An empty adapter means tabs were never built for this view, so this path loads the shop
        // introduction; otherwise the tabs are reused.
        if (fragmentFactory!!.pagerAdapter.count <= 0) {
            if (AppConfig.isShopBrandEnabled()) {
                shopBrandView!!.visibility = View.VISIBLE
            }
            // Adds a new pre-draw listener on every resume that finds the adapter empty.
            shopHeaderView!!.viewTreeObserver.addOnPreDrawListener(ShopMainPreDrawListener(this))

            addDisposable((CommonHelpers.applyFlowableTransform(
                TorlaNixApiClient.instance.shopService.getShopIntroduction(AppConfig.getShopId())) as Flowable<Any>)
                .subscribeWith(object : BaseObserver() {
                    // Stores the introduction and then calls populateTabs, which still does
                    // nothing until isShopInfoLoaded is true.
                    override fun onNext(o: Any?) {
                        val shopIntroduction = o as ShopIntroduction?
                        this@ShopMainFragmentV2.shopIntroduction = shopIntroduction
                        populateTabs(this@ShopMainFragmentV2)
                    }
                }))
        } else {
            // TextUtils.isEmpty is true for both null and empty, so a missing URL skips the point
            // reload.
            if (!TextUtils.isEmpty(outerPointUrl) && customizeBrandData != null) {
                addDisposable((CommonHelpers.applyFlowableTransform(
                    TorlaNixApiClient.instance.memberService.getFamilyPoint(outerPointUrl!!)) as Flowable<Any>)
                    .subscribeWith(PointSubscriber(this)))
            }
            // Re-fires selection for the current page so returning to the screen tracks it again
            // and notifies its CustomPageListener.
            pageChangeListener.onPageSelected(homeViewPager!!.currentItem)
        }

        if (loadingHelper != null) {
            loadingHelper!!.refresh()
        }

        if (AppConfig.isOfficialShop() && FeatureFlags.isStoreCheckEnabled()) {
            // The check shares the fragment's composite disposable; its callback refreshes the
            // retail action bar only when one exists.
            CustomPageStoreChecker(context).check(compositeDisposable) {
                loadingHelper?.refresh()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Reports the screen name held at start: the category name at first, later the name from
        // the last selected tab.
        setFAScreenTracker(screenName)
    }

    /**
     * Moves the toolbox up by the snackbar's height while it is shown, e.g. a 144 px snackbar
     * gives translationY -144, and back to -16 when it hides, over 300 ms.
     */
    fun animateFloatingToolbox(snackbarHolder: SnackbarHolder) {
        if (snackbarHolder.shown) {
            floatingToolbox!!.animate().translationY(-snackbarHolder.snackbar.view.height.toFloat()).setDuration(300).setInterpolator(DecelerateInterpolator()).start()
        } else {
            floatingToolbox!!.animate().translationY(-16f).setDuration(300).setInterpolator(DecelerateInterpolator()).start()
        }
    }

    companion object {

        @JvmStatic
        fun populateTabs(shopMainFragment: ShopMainFragmentV2) {
            // Both conditions must hold; if either is missing the call returns with no side
            // effects.
            if (shopMainFragment.shopIntroduction == null || !shopMainFragment.isShopInfoLoaded) {
                return
            }

            // An official shop gets exactly one PXHome page and no tab strip, whatever localeMap
            // holds.
            if (AppConfig.isOfficialShop()) {
                shopMainFragment.slidingTabLayout!!.visibility = View.GONE
                val tabHelper = shopMainFragment.fragmentFactory!!
                val introduction = shopMainFragment.shopIntroduction!!
                // With no introduction entity the existing tabs are left unchanged, but the later
                // steps still run.
                if (introduction.ShopIntroduceEntity != null) {
                    val adapter = tabHelper.pagerAdapter
                    adapter.titles.clear()
                    adapter.fragments.clear()
                    adapter.titles.add("PXHome")
                    adapter.fragments.add(PxShopMainFragment())
                    tabHelper.pagerAdapter.notifyDataSetChanged()
                }
            } else {
                val tabHelper = shopMainFragment.fragmentFactory!!
                val introduction = shopMainFragment.shopIntroduction!!
                val entity = introduction.ShopIntroduceEntity
                if (entity != null) {
                    val adapter = tabHelper.pagerAdapter
                    adapter.titles.clear()
                    adapter.fragments.clear()
                    // Tabs follow localeMap key order; a key that builds no fragment is skipped,
                    // so keys Home, HotSaleRanking and CmsCustomPage1 with no hot sale module and
                    // a set page id give titles Home and CmsCustomPage1.
                    for (tabName in AppConfig.localeMap.keys) {
                        val fragment: Fragment? = when (tabName) {
                            MainTabHelper.Tab.Home.name -> {
                                val fragmentWrapper = ApiClientManager.instance.homeFragmentWrapper
                                val homePageMode = tabHelper.homePageMode
                                var homeFragment: Fragment = ShopHomePageFragmentV4()
                                val bundle = Bundle()
                                // The Home page reads the home page mode under this key; a
                                // configured wrapper may replace the fragment with a wrapped one.
                                bundle.putInt("com.shop.main.fragment.v3", homePageMode)
                                homeFragment.arguments = bundle
                                if (fragmentWrapper != null) {
                                    homeFragment = fragmentWrapper.wrapFragment(homeFragment)
                                }
                                homeFragment
                            }
                            MainTabHelper.Tab.TelreMex.name -> {
                                val telreMexFragment = TelreMexFragment.newInstance(entity.CategoryId, ListSourceType.Shop, null, null)
                                // Relies on newInstance having set an arguments bundle, which this
                                // flag is added to.
                                telreMexFragment.arguments!!.putBoolean("com.torlanix.extra.fromMainTab", true)
                                telreMexFragment
                            }
                            MainTabHelper.Tab.HotSaleRanking.name -> {
                                // The module provider is cast to DefaultModuleProvider; with no
                                // hot sale module the tab is skipped.
                                val hotSaleRankingModule = (ApiClientManager.moduleProvider as DefaultModuleProvider).getHotSaleRankingModule()
                                if (hotSaleRankingModule != null) {
                                    Fragment.instantiate(ApiClientManager.appContext, hotSaleRankingModule.getFragmentClassName())
                                } else {
                                    null
                                }
                            }
                            MainTabHelper.Tab.InfoModule.name -> {
                                val infoModule = (ApiClientManager.moduleProvider as DefaultModuleProvider).getInfoModule()
                                if (infoModule != null) {
                                    Fragment.instantiate(ApiClientManager.appContext, infoModule.getFragmentClassName())
                                } else {
                                    null
                                }
                            }
                            MainTabHelper.Tab.FacebookPage.name -> {
                                // Web mode loads the fan page URL built from the module setting
                                // value; the native fragment receives a different title flag key.
                                if (AppConfig.isFanPageWebEnabled()) {
                                    val url = "http://www.facebook.com/" + AppConfig.getModuleSetting(FeatureModule.FacebookPage).value
                                    val webFragment = FanPageWebFragment()
                                    val bundle = Bundle()
                                    bundle.putString("com.torlanix.extra.url", url)
                                    webFragment.arguments = bundle
                                    webFragment.arguments!!.putBoolean("com.torlanix.extra.ismodifytitle", false)
                                    webFragment
                                } else {
                                    val fanPageFragment = FanPageFragment()
                                    val bundle = Bundle()
                                    bundle.putBoolean("bundle.ismodifytitle", false)
                                    fanPageFragment.arguments = bundle
                                    fanPageFragment
                                }
                            }
                            MainTabHelper.Tab.Location.name -> {
                                val bundle = Bundle()
                                // The whole introduction is passed as a Parcelable under its class
                                // name as key.
                                bundle.putParcelable(ShopIntroduction::class.java.name, introduction)
                                Fragment.instantiate(ApiClientManager.appContext, O2OLocationListFragment::class.java.name, bundle)
                            }
                            MainTabHelper.Tab.PromotionList.name -> {
                                val promotionModule = (ApiClientManager.moduleProvider as DefaultModuleProvider).getPromotionModule()
                                val promotionLog = "promotionContext:$promotionModule"
                                if (promotionModule != null) {
                                    Fragment.instantiate(ApiClientManager.appContext, promotionModule.getFragmentClassName())
                                } else {
                                    null
                                }
                            }
                            MainTabHelper.Tab.CmsCustomPage1.name, MainTabHelper.Tab.CmsCustomPage2.name -> {
                                val pageSetting = AppConfig.localeMap[tabName]
                                // The page id comes from this tab's own localeMap entry; a missing
                                // entry or key gives an empty id and drops the tab.
                                val pageId = if (pageSetting != null && pageSetting["CmsCustomPageId"] != null) {
                                    pageSetting["CmsCustomPageId"]!!
                                } else {
                                    ""
                                }
                                if (pageId.isNotEmpty()) {
                                    val customPageFragment = CustomPageFragment()
                                    val bundle = Bundle()
                                    bundle.putString("CustomPageHashCode", pageId)
                                    bundle.putBoolean("CustomPageShouldHideFloatingToolbox", false)
                                    bundle.putBoolean("CustomPageShouldSetActionBarTitle", false)
                                    customPageFragment.arguments = bundle
                                    customPageFragment
                                } else {
                                    null
                                }
                            }
                            else -> null
                        }
                        // Titles and fragments are only ever added together, which keeps the index
                        // alignment onPageSelected depends on.
                        if (fragment != null) {
                            val tabAdapter = tabHelper.pagerAdapter
                            tabAdapter.titles.add(tabName)
                            tabAdapter.fragments.add(fragment)
                        }
                    }
                    tabHelper.pagerAdapter.notifyDataSetChanged()
                }
            }
            // Fires selection for the current page once any tab exists, so the first shown tab is
            // tracked without a swipe.
            if (shopMainFragment.fragmentFactory!!.pagerAdapter.count > 0) {
                shopMainFragment.pageChangeListener.onPageSelected(shopMainFragment.homeViewPager!!.currentItem)
            }

            // Saves the shop name only when the entity exists; the CRM code goes to a separate
            // preferences file.
            val sharedPref = shopMainFragment.activity!!.getSharedPreferences("com.torlanix.ShopInfo", Context.MODE_PRIVATE)
            val entity = shopMainFragment.shopIntroduction!!.ShopIntroduceEntity
            if (entity != null) {
                val shopName = entity.ShopName
                sharedPref.edit().putString("com.torlanix.shopinfo.key", shopName).apply()
            }

            val editor = shopMainFragment.activity!!.getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE).edit()
            // A null entity or code yields a null value, which SharedPreferences treats as
            // removing the key.
            editor.putString("com.torlanix.shop.onlineCRMCode", shopMainFragment.shopIntroduction!!.ShopIntroduceEntity?.OnlineCRMCode)
            editor.apply()

            val slidingTab = shopMainFragment.slidingTabLayout!!
            val count = shopMainFragment.fragmentFactory!!.pagerAdapter.count

            // Each tab gets an indexed content description for accessibility.
            for (i in 0 until count) {
                val title = ApiClientManager.appContext.getString(R.string.content_des_main_tab) + i
                slidingTab.contentDescriptions.put(i, title)
            }

            // The strip is bound to the pager only after its content descriptions are filled in.
            shopMainFragment.slidingTabLayout!!.setViewPager(shopMainFragment.homeViewPager)

            // Posts a plain String event; registered String subscribers, this fragment included,
            // receive it.
            EventBus.getDefault().post("onOnlineCRMCodeAvailable")
        }

        @JvmStatic
        fun addHeaderPreDrawListener(shopMainFragment: ShopMainFragmentV2) {
            shopMainFragment.shopHeaderView!!.viewTreeObserver.addOnPreDrawListener(ShopMainPreDrawListener(shopMainFragment))
        }
    }
}
