/*
 * Builds and keeps up to date the rows of a navigation sidebar, which are held in one shared list
 * that the SidebarView adapter displays. refresh clears the state and calls initSidebarList, which
 * lays down the fixed sections from AppConfig. It then calls loadSidebar, which sends one GraphQL
 * query; the mapped results come back through apiListener, which splices CMS-driven categories,
 * custom links, activity entries and promotions into that list. Because the list is shared with
 * the adapter and sideBarAdapter, every change is followed by notifyDataSetChanged. Selection and
 * scroll state live in SidebarChooseState and are restored once loading finishes. start and stop
 * bracket the EventBus handlers, and pause cancels pending requests.
 */
package app.sidebar.presenter

import android.content.Context
import android.os.Bundle
import androidx.annotation.StringRes
import com.torlanix.activity.ActivityDetailActivity
import com.torlanix.data.model.activity.ActivityListData
import com.torlanix.data.model.category.Category
import com.torlanix.data.model.cms.attribute.customsidebar.CmsSidebarInfo
import com.torlanix.data.model.ecoupon.ECouponDetail
import com.torlanix.data.model.php.PhpCouponItem
import com.torlanix.data.model.php.PhpCouponList
import com.torlanix.data.model.promotion.Promotion
import com.torlanix.data.model.referee.IsHasRefereeInfo
import com.torlanix.data.model.referee.LocationRefereeSetting
import com.torlanix.data.model.sidebar.SideBarActivity
import com.torlanix.data.model.sidebar.SideBarParentChooseItem
import com.torlanix.event.SideBarBrivaNorBadgeEvent
import com.torlanix.event.SlidingMenuCloseEvent
import com.torlanix.fanpage.FanPageFragment
import com.torlanix.graphql.api.sidebar.Android_getSidebarQuery
import com.torlanix.invitecode.InviteCodeFragment
import com.torlanix.o2oshop.newlocation.O2OLocationListFragment
import com.torlanix.px.telremex.data.ServicePageWrapper
import com.torlanix.retrofit.TorlaNixApiClient
import com.torlanix.reward.RewardPointListFragment
import com.torlanix.settings.SettingsFragment
import com.torlanix.settings.referee.LocationRefereeListFragment
import com.torlanix.shopinformation.ShopInformationTabFragment
import com.torlanix.sidebar.newsidebar.SidebarView
import com.torlanix.torraRio.TorraRioFragment
import com.torlanix.switchlang.SwitchLangFragment
import com.torlanix.web.FanPageWebFragment
import app.prompt.CoroutineUtils
import app.core.AppHost
import app.MemberPrefs
import app.MigrationStore
import app.core.R
import app.config.AppConfig
import app.config.CmsConfig
import app.settings.locale.LanguageConfig
import app.config.data.CurrencyInfo
import app.config.data.FeatureModule
import app.preferences.RetailStorePrefs
import app.main.navi.type.infomodule.InfoModuleType2
import app.dynamiclink.DynamicLinkParameters
import app.util4.awaitDynamicLink
import app.core.base.promotion.PromotionGroups
import app.core.base.ui.ext.letIfNotNull
import app.core.base.ui.ext.observeOnMainThread
import app.core.base.ui.ext.safeGet
import app.navigation.route.NavigationRoutes
import app.core.category.CategoryHelper
import app.coupon.model2.CouponUtils
import app.coupon.model2.ECouponPreferences
import app.invitecode.InviteCodePrefs
import app.store.service.ServiceType
import app.core.promotion.PromotionHelper
import app.launcher.ActivityLauncher
import app.core.shopmain.ShopMainLauncher
import app.setting.email.NotifyPreferences
import app.share.ShareContent.ShareContentBuilder as ShareContent
import app.core.share.link.ShareLinkCreator
import app.core.sidebar.item.BarcodeItem
import app.core.sidebar.item.CategoryItem
import app.core.sidebar.item.ChildItem
import app.core.sidebar.item.ChildWrapper
import app.core.sidebar.item.CustomItem
import app.core.sidebar.item.DividerItem
import app.core.sidebar.item.EmptyItem
import app.core.sidebar.item.FanPageItem
import app.core.sidebar.item.HeaderItem
import app.core.sidebar.item.InfoModuleItem
import app.core.sidebar.item.LinkItem
import app.core.sidebar.item.RefereeItem
import app.core.sidebar.item.SectionItem
import app.core.sidebar.item.ShareItem
import app.main.sidebar.item.DebouncedClickListener as SideBarItem
import app.core.sidebar.item.SpaceItem
import app.core.sidebar.item.SwitchCurrencyItem
import app.core.sidebar.item.SwitchLangItem
import app.ui.theme.UiUtils as DialogUtils
import de.greenrobot.event.EventBus

class SidebarPresenter(
    val sidebarView: SidebarViewContract,
    val sidebarRepo: SidebarRepo
) : SidebarContract {

    /**
     * The one mutable row list for the sidebar. It is given to the view's adapter in
     * initSidebarList and to sideBarAdapter at construction, so it is always cleared and refilled
     * in place and never replaced; replacing it would leave those holders showing stale rows.
     */
    val sideBarList: ArrayList<SideBarItem> = ArrayList()
    /**
     * Defaults used until CMS info arrives through applyCmsSidebarInfo; refresh restores them
     * before each rebuild.
     */
    var showCategory = true
    var hasCustomLinks = false
    /**
     * Index where the category section starts. The "Category" entry of sidebarOrder sets it, and
     * insertActivityList raises it for every row it adds above it.
     */
    var insertPosition = 0

    /**
     * CMS activity-menu settings, written by applyCmsSidebarInfo and read by insertActivityList.
     */
    val activityMenuState = ActivityMenuState()
    /**
     * Set only in applyCmsSidebarInfo; insertCustomMenu reads it, so the CMS info must have been
     * delivered before a custom menu is inserted, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cmsSidebarInfoAttr: CmsSidebarInfo.Attributes

    /**
     * Holds the refer-login flag, which checkRefereeSetting writes and checkHasReferee and
     * checkReferee read.
     */
    val loginSettings: NotifyPreferences = NotifyPreferences(AppHost.getApplication())
    /**
     * Holds the promotion groups that setPromotion fills; every CategoryItem is bound to it in
     * insertCategoryList.
     */
    val promotionHelper: PromotionHelper =
        PromotionHelper()
    /**
     * Built over the same sideBarList instance; used to look up the e-coupon and coupon-list rows
     * so that badge actions can be applied to them.
     */
    val sideBarAdapter = PointsPayClickListener(sideBarList)
    /**
     * Its picked flags decide whether the e-coupon and coupon badges are considered at all.
     */
    val couponHelper: ECouponPreferences =
        ECouponPreferences(AppHost.getAppContext())
    /**
     * Bridges repository callbacks to this presenter's private methods. The same object is passed
     * into SidebarMapper and the success, error and complete actions in loadSidebar, so every
     * query result arrives here.
     */
    val apiListener: SidebarRepo.ApiListener = object : SidebarRepo.ApiListener {
        override fun onDataChanged() {
            (sidebarView as SidebarView).adapter.notifyDataSetChanged()
        }

        override fun onECouponListLoaded(eCouponDetailList: ArrayList<ECouponDetail>) {
            this@SidebarPresenter.checkECouponBadge(eCouponDetailList)
        }

        // Fired once the list has been rebuilt, so that the saved expansion, highlight and scroll
        // apply to the new rows.
        override fun onRestoreChooseItem() {
            this@SidebarPresenter.chooseItemAndScroll()
        }

        override fun onCmsSidebarInfoLoaded(attr: CmsSidebarInfo.Attributes) {
            this@SidebarPresenter.applyCmsSidebarInfo(attr)
        }

        override fun onCategoryListLoaded(items: ArrayList<Category>) {
            this@SidebarPresenter.insertCategoryList(items)
        }

        // Places the custom menu from insertPosition and the current category count, for the case
        // where categories are not inserting it themselves.
        override fun onCustomMenuLoaded() {
            this@SidebarPresenter.insertCustomMenu2()
        }

        override fun onActivityListLoaded(result: ArrayList<ActivityListData>) {
            this@SidebarPresenter.insertActivityList(result)
        }

        override fun onPromotionListLoaded(promotions: ArrayList<Promotion>) {
            this@SidebarPresenter.setPromotion(promotions)
        }

        override fun onCouponListLoaded(result: PhpCouponList) {
            this@SidebarPresenter.insertCouponValidForSidebar(result.feed)
        }
    }

    /**
     * Sticky registration delivers the last sticky event of each subscribed type right away.
     * EventBus then calls the onEventMainThread overloads below on the main thread.
     */
    override fun start() {
        EventBus.getDefault().registerSticky(this)
    }

    /**
     * Must pair with start; otherwise the bus keeps a reference to this presenter and keeps
     * calling its handlers.
     */
    override fun stop() {
        EventBus.getDefault().unregister(this)
    }

    /**
     * Cancels in-flight requests but keeps the fetched flags, so the next loadSidebar asks only
     * for the parts that did not arrive.
     */
    override fun pause() {
        sidebarRepo.disposableHelper.compositeDisposable.clear()
    }

    /**
     * Store location id last seen; onSlidingMenuOpened compares it with the stored id to detect a
     * store change.
     */
    var serviceId: Int = 0

    /**
     * Every cast of sidebarView to SidebarView in this class assumes the view is that concrete
     * type; any other implementation throws ClassCastException here first.
     */
    init {
        (sidebarView as SidebarView).presenter = this
        val context: Context = AppHost.getAppContext()
        serviceId = RetailStorePrefs.getInstance(context).locationId
    }

    /**
     * Rebuilds the whole sidebar. If the service type shown in the dropdown differs from the
     * current one, the saved selection indexes belong to another layout, so they are reset before
     * rebuilding.
     */
    override fun refresh() {
        if ((sidebarView as SidebarView).binding.serviceDropDown.currentServiceType != ShopMainLauncher.getServiceType()) {
            resetChooseState()
        }

        // This runs after the comparison above, so that check still sees the previous service
        // type.
        sidebarView.binding.serviceDropDown.selectService(ShopMainLauncher.getServiceType())

        // Flags are cleared first so that the early return in loadSidebar cannot skip the request.
        // Disposables are cleared so callbacks from an earlier query cannot add rows to the list
        // rebuilt below.
        resetRepoFlags()
        sidebarRepo.disposableHelper.compositeDisposable.clear()
        sideBarList.clear()

        showCategory = true
        hasCustomLinks = false
        insertPosition = 0

        initSidebarList()
        loadSidebar()
    }

    /**
     * Lays down the fixed rows in the order given by AppConfig.sidebarOrder; keys other than the
     * three handled are ignored. Row 0 is always a DividerItem, so activity rows inserted at index
     * 1 sit directly under it. "Category" only records a position, because categories arrive later
     * from the query. The invite, about, settings, language and currency rows follow the ordered
     * sections.
     */
    override fun initSidebarList() {
        sideBarList.add(DividerItem())

        val sortList =
            AppConfig.sidebarOrder
        for (sort in sortList) {
            when (sort) {
                "Category" -> {
                    insertPosition = sideBarList.size
                }
                "InfoModule" -> {
                    // The section start is remembered and the header is inserted there only after
                    // at least one item was added, so an empty section gets no header row.
                    val sectionStartIndex = sideBarList.size
                    var needShowHeader = false
                    val appHost = AppHost.getAppComponent().appHostValue
                    // The article, album and video entries need the app host value; the fan page
                    // entry below does not.
                    if (appHost != null) {
                        if (AppConfig.hasFeature(FeatureModule.Article)) {
                            needShowHeader = true
                            val infoArticleListItem =
                                InfoModuleItem(InfoModuleType2.Article)
                            sideBarList.add(infoArticleListItem)
                        }

                        if (AppConfig.hasFeature(FeatureModule.Album)) {
                            needShowHeader = true
                            val infoAlbumListItem =
                                InfoModuleItem(InfoModuleType2.Album)
                            sideBarList.add(infoAlbumListItem)
                        }

                        if (AppConfig.hasFeature(FeatureModule.Video)) {
                            needShowHeader = true
                            val infoVideoListItem =
                                InfoModuleItem(InfoModuleType2.Video)
                            sideBarList.add(infoVideoListItem)
                        }
                    }

                    if (AppConfig.hasFeature(FeatureModule.FacebookPage)) {
                        needShowHeader = true
                        val fanPageItem: FanPageItem
                        val bundle = Bundle()
                        // With the web fan page enabled, the entry opens a web fragment with a URL
                        // built from the configured page value. Otherwise it opens the native fan
                        // page fragment with the title-modify flag set.
                        if (AppConfig.isFbFanPageEnabled) {
                            bundle.putString("com.torlanix.extra.url", "http://www.facebook.com/" + AppConfig.getFeatureConfig(
                                FeatureModule.FacebookPage)?.value)
                            fanPageItem = FanPageItem(
                                getString(R.string.sidebar_item_fanpage),
                                FanPageWebFragment::class.java.name,
                                bundle
                            )
                        } else {
                            bundle.putBoolean("bundle.ismodifytitle", true)
                            fanPageItem = FanPageItem(
                                getString(R.string.sidebar_item_fanpage),
                                FanPageFragment::class.java.name,
                                bundle
                            )
                        }
                        sideBarList.add(fanPageItem)
                    }

                    if (needShowHeader) {
                        val subtitle = getString(R.string.sidebar_section_recommendation)
                        sideBarList.add(sectionStartIndex, HeaderItem(subtitle))
                    }
                }
                "RetailStore" -> {
                    val sectionStartIndex = sideBarList.size
                    var needShowHeader = false
                    if (AppConfig.hasFeature(FeatureModule.LocationWizard)) {
                        needShowHeader = true
                        // Opens the reward point list on tab 0.
                        val rewardpointBundle =
                            Bundle().apply { putInt("rewardpointFragment.tab.key", 0) }
                        sideBarList.add(
                            LinkItem(
                                getString(R.string.sidebar_item_rewardpoint),
                                RewardPointListFragment::class.java.name,
                                rewardpointBundle
                            )
                        )
                    }

                    if (AppConfig.isCouponEnabled) {
                        needShowHeader = true
                        // The destination here is a string key rather than a fragment class name;
                        // the barcode, share and badge entries below use string keys the same way.
                        sideBarList.add(
                            LinkItem(
                                getString(R.string.sidebar_item_couponlist),
                                "CouponListDestinationStore",
                                Bundle()
                            )
                        )
                    }

                    if (AppConfig.isPriceVisible) {
                        needShowHeader = true
                        sideBarList.add(
                            LinkItem(
                                getString(R.string.sidebar_item_physicalstore_info),
                                O2OLocationListFragment::class.java.name,
                                Bundle()
                            )
                        )
                    }

                    if (AppConfig.isMemberBarcodeActivated) {
                        needShowHeader = true
                        sideBarList.add(
                            BarcodeItem(
                                getString(R.string.sidebar_item_member_barcode),
                                "BarcodeDialog",
                                Bundle()
                            )
                        )
                    }

                    if (needShowHeader) {
                        val title = getString(R.string.sidebar_section_store)
                        sideBarList.add(sectionStartIndex, HeaderItem(title))
                    }
                }
            }
        }

        // The invite section appears only when the MGO flag is on, and always after the ordered
        // sections.
        val inviteCodePrefs = InviteCodePrefs(sidebarView.getContext())
        if (inviteCodePrefs.isMGOEnabled) {
            val subtitle = getString(R.string.invite_code_sidebar_entrance_section_title)
            sideBarList.add(HeaderItem(subtitle))
            val title = getString(R.string.invite_code_sidebar_entrance_item_title)
            sideBarList.add(LinkItem(title, InviteCodeFragment::class.java.name, Bundle()))
        }

        // The about section and its share, badge and shop-info rows are always added.
        val aboutTitle = getString(R.string.sidebar_section_about)
        sideBarList.add(HeaderItem(aboutTitle))

        val shareTitle1 = getString(R.string.share_app_sidebar_title)
        sideBarList.add(ShareItem(shareTitle1, "ShareDialog", Bundle()))

        val shareTitle = getString(R.string.sidebar_badges_qrcode)
        sideBarList.add(LinkItem(shareTitle, "ShareWithBadge", Bundle()))

        sideBarList.add(
            LinkItem(
                getString(R.string.sidebar_item_aboutus),
                ShopInformationTabFragment::class.java.name, Bundle()
            )
        )
        sideBarList.add(SpaceItem())

        // The referee row sits after the spacer and is added only when the Referee feature is
        // configured.
        if (AppConfig.hasFeature(FeatureModule.Referee)) {
            sideBarList.add(RefereeItem())
        }
        sideBarList.add(
            LinkItem(
                getString(R.string.sidebar_item_settings),
                SettingsFragment::class.java.name, Bundle()
            )
        )

        // The switch appears only when more than one configured language is also available. For
        // example, languageMap with en, zh and ja but availableLangs with only zh gives a filtered
        // map of size 1, so no row is added. The map's values are never used, only its size.
        val languageConfig = LanguageConfig(AppHost.getAppContext())
        if (languageConfig.isSwitchLangEnable) {
            var isLanguageEnable = false
            val enableList = languageConfig.availableLangs
            val newLanguageMap = HashMap<String, Any>()
            for ((key, value) in AppConfig.languageMap) {
                if (enableList.contains(key)) {
                    newLanguageMap[key] = value
                }
            }
            if (newLanguageMap.size > 1) isLanguageEnable = true

            if (isLanguageEnable) {
                sideBarList.add(
                    SwitchLangItem(
                        getString(R.string.sidebar_language),
                        SwitchLangFragment::class.java.name
                    )
                )
            }
        }

        // Same rule as for languages: the currency switch needs at least two entries of
        // AppConfig.currencyMap that are also in availableCurrency.
        if (languageConfig.torraRioEnable) {
            var isCurrencyEnable = false
            val enableList = languageConfig.availableCurrency

            val newCurrencyMap = HashMap<String, CurrencyInfo>()
            for ((key, value) in AppConfig.currencyMap) {
                if (enableList.contains(key)) {
                    newCurrencyMap[key] = value
                }
            }
            if (newCurrencyMap.size > 1) isCurrencyEnable = true

            if (isCurrencyEnable) {
                sideBarList.add(
                    SwitchCurrencyItem(
                        getString(R.string.sidebar_currency),
                        TorraRioFragment::class.java.name
                    )
                )
            }
        }
        // Hands the shared list to the adapter; later insertions rely on this being the same
        // instance.
        val adapter = (sidebarView as SidebarView).adapter
        adapter.sidebarList = sideBarList
        adapter.notifyDataSetChanged()
    }

    /**
     * Resolves strings through the view's context.
     */
    fun getString(@StringRes id: Int): String {
        return sidebarView.getContext().getString(id)
    }

    /**
     * Sends one query that asks only for the parts not yet fetched. After refresh every flag is
     * false, so every part is requested. It returns early only when all five parts are fetched and
     * no debug fetch is pending.
     */
    override fun loadSidebar() {
        val listener = apiListener
        // isDebug is true only while the CMS debug flag is set and debug data has not yet been
        // fetched, so debug data is requested at most once per flag reset.
        val isDebug: Boolean = CmsConfig.getInstance().isDebugFlag && !sidebarRepo.debugFetched
        if (sidebarRepo.crmCodeFetched && sidebarRepo.csFailoverFetched
            && sidebarRepo.recommendActivityFetched && sidebarRepo.eventFetched
            && sidebarRepo.receivableEcouponFetched && !isDebug
        ) {
            return
        }

        // Each flag is the inverse of the matching fetched flag and tells the server to include
        // that part of the response.
        val isCrmCodeExist = !sidebarRepo.crmCodeFetched
        val isEventEnable = !sidebarRepo.eventFetched
        val isCsFailover = !sidebarRepo.csFailoverFetched
        val isRecommendActivityEnable = !sidebarRepo.recommendActivityFetched
        val isReceiveAbleEcoupon = !sidebarRepo.receivableEcouponFetched
        // The service type value is sent in the locationId slot; the stored location id is sent as
        // storeId.
        val locationId = ShopMainLauncher.getServiceType().value
        val storeId = RetailStorePrefs.getInstance(AppHost.getAppContext()).locationId
        val query = Android_getSidebarQuery(
            AppConfig.shopId,
            storeId,
            locationId,
            isCrmCodeExist,
            isEventEnable,
            isCsFailover,
            isDebug,
            isRecommendActivityEnable,
            isReceiveAbleEcoupon
        )

        // The response is filtered, then mapped in three stages; SidebarMapper receives the
        // repository and apiListener. Both the doOnError action (code 0) and the subscribe error
        // action (code 1) get the same repository and listener. The disposable is added to the
        // composite below so that pause and refresh can cancel it.
        val disposable = TorlaNixApiClient.queryGraphQL(query).observeOnMainThread()
            .safeGet(SidebarResponseFilter)
            .map(SidebarAttributesMapper)
            .map(SidebarResultMapper)
            .map(SidebarMapper(sidebarRepo, listener))

            // Error controller
            .doOnError(SidebarErrorAction(0, sidebarRepo, listener))
            .subscribe(
                SidebarSuccessAction(sidebarRepo, listener),
                SidebarErrorAction(1, sidebarRepo, listener),
                SidebarCompleteAction(listener))
        sidebarRepo.disposableHelper.compositeDisposable.add(disposable)
    }

    /**
     * Fetches the shop's referee profile and acts only on return code "API0001". It stores the
     * require-login flag and sets whether the employee column is visible on the view. When login
     * is required and the user is logged out, it opens login with request code 1233; otherwise it
     * goes on to checkHasReferee.
     */
    override fun checkRefereeSetting() {
        val refereeListener = object : SidebarRepo.RefereeListener {
            override fun onRefereeSettingLoaded(result: LocationRefereeSetting) {
                if ("API0001" == result.returnCode) {
                    val isReferLogin = result.isRequireLogin
                    loginSettings.setReferLogin(isReferLogin)
                    (sidebarView as SidebarView).isEmployeeColumnVisible = result.isEmployeeColumnVisible

                    if (result.isRequireLogin) {
                        val loginManager = AppHost.getInstance().loginManager
                        if (loginManager.isLoggedInStatus) {
                            this@SidebarPresenter.checkHasReferee()
                        } else {
                            NavigationRoutes.openLoginForResult(sidebarView, null, null, 1233)
                        }
                    } else {
                        this@SidebarPresenter.checkHasReferee()
                    }
                }
            }
        }

        val shopId = AppConfig.shopId

        val disposable = TorlaNixApiClient.instance.webApiService.getAppRefereeProfile(shopId).observeOnMainThread()
                .subscribeWith(RefereeProfileSubscriber(refereeListener))
        sidebarRepo.disposableHelper.compositeDisposable.add(disposable)
    }

    /**
     * Asks whether the member already has a referee, passing the member guid and the stored
     * refer-login flag. If one exists and a location name is present, a confirm dialog is shown.
     * If none exists, the referee list screen opens with the employee-column flag. Any return code
     * other than "API0001" does nothing.
     */
    fun checkHasReferee() {
        val isHasRefereeListener = object : SidebarRepo.IsHasRefereeListener {
            override fun onIsHasRefereeLoaded(result: IsHasRefereeInfo) {
                if ("API0001" == result.returnCode) {
                    val view = this@SidebarPresenter.sidebarView as SidebarView
                    if (result.data.isHasRefereeMan) {
                        val data = result.data
                        val locationName = data.locationName
                        if (locationName != null) {
                            val context = view.context
                            val title = view.getString(R.string.referee)
                            // The message template depends on whether the referee was bound from
                            // the guid.
                            val message: String = if (data.isRefereeManBindFromGuid) {
                                view.getString(R.string.setting_referee_msg4)
                            } else {
                                view.getString(R.string.setting_referee_msg2)
                            }
                            // The location name fills the first format slot and the referee name
                            // the second.
                            DialogUtils.showConfirmDialog(
                                context,
                                title,
                                String.format(message, locationName, data.name),
                                null,
                                RefereeDialogClickListener,
                                null,
                                null,
                                null
                            )
                        }
                    } else {
                        val context = view.context
                        val isEmployeeColumnVisible = view.isEmployeeColumnVisible
                        val bundle = Bundle()
                        bundle.putBoolean("com.torlanix.isshow.worker", isEmployeeColumnVisible)
                        val launcher = ActivityLauncher.create(LocationRefereeListFragment::class.java)
                        launcher.arguments = bundle
                        launcher.launch(context)
                    }
                }
            }
        }

        val guid = MemberPrefs().guid
        val isLoginReferee = loginSettings.isReferLoginEnabled
        val shopId = AppConfig.shopId

        val disposable = TorlaNixApiClient.instance.webApiService.getIsHasReferee(shopId, guid, isLoginReferee).observeOnMainThread()
                .subscribeWith(IsHasRefereeSubscriber(isHasRefereeListener))
        sidebarRepo.disposableHelper.compositeDisposable.add(disposable)

    }

    /**
     * Shows a loading dialog, builds the long share link, awaits its short dynamic link, and then
     * opens the share sheet with the description and short link. Any exception dismisses the
     * dialog and ends quietly, with no share sheet shown.
     */
    override suspend fun createShortLink() {
        val view = sidebarView as SidebarView
        view.loadingDialog.show(view.parentFragmentManager, "")
        val shareLinkCreator = ShareLinkCreator(AppHost.getAppContext())
        try {
            val shareUrl = shareLinkCreator.createLink()
            val params = DynamicLinkParameters(shareUrl)
            val shortLink: String = awaitDynamicLink(params)
            view.loadingDialog.dismiss()
            val content = shareLinkCreator.createDescription()
            val shareContent = ShareContent()
            shareContent.title = content
            shareContent.link = shortLink
            shareContent.build().share(view.context)
        } catch (e: Exception) {
            view.loadingDialog.dismiss()
        }
    }

    /**
     * actionType is used as the number of child rows to remove. The code removes at position + 1
     * each time because later rows shift up; for example, position 5 with actionType 3 removes the
     * rows originally at 6, 7 and 8. dataType is not read.
     */
    override fun collapse(position: Int, actionType: Int, dataType: Int) {
        sideBarList[position].setExpend(false)
        for (index in 0 until actionType) {
            sideBarList.removeAt(position + 1)
        }
        (sidebarView as SidebarView).adapter.notifyDataSetChanged()
    }

    /**
     * Inserts the children directly after the parent, in their given order; for example, position
     * 4 with items a and b puts them at 5 and 6. dataType 10 wraps each item as ChildItem(item,
     * 0), 18 as ChildWrapper, and any other value as a plain ChildItem. chooseItemAndScroll passes
     * the adapter view type here.
     */
    override fun expand(position: Int, items: List<SideBarItem>, dataType: Int) {
        sideBarList[position].setExpend(true)
        var index = 0
        for (item in items) {
            when {
                dataType == 10 ->
                    sideBarList.add(index + (position + 1), ChildItem(item, 0))
                dataType == 18 ->
                    sideBarList.add(index + (position + 1), ChildWrapper(item))
                else ->
                    sideBarList.add(index + (position + 1), ChildItem(item))
            }
            index += 1
        }
        (sidebarView as SidebarView).adapter.notifyDataSetChanged()
    }

    /**
     * Saves the selection in SidebarChooseState so that chooseItemAndScroll can restore it after a
     * rebuild. A negative selectedPosition keeps the previous stored value.
     */
    override fun saveChooseItem(
        parentChooseItem: SideBarParentChooseItem,
        selectedPosition: Int,
        scrollPosition: Int,
        scrollOffset: Int
    ) {
        SidebarChooseState.parentChooseItem = parentChooseItem
        SidebarChooseState.scrollPosition = scrollPosition
        SidebarChooseState.scrollOffset = scrollOffset
        if (selectedPosition >= 0) {
            SidebarChooseState.selectedPosition = selectedPosition
        }
    }

    /**
     * -1 marks "nothing selected" and "no scroll target"; both the stored state and the adapter's
     * copy are reset so they stay in agreement.
     */
    override fun resetChooseState() {
        SidebarChooseState.parentChooseItem = SideBarParentChooseItem()
        SidebarChooseState.selectedPosition = -1
        SidebarChooseState.scrollPosition = -1
        SidebarChooseState.scrollOffset = 0
        val adapter = (sidebarView as SidebarView).adapter
        adapter.selectedPosition = -1
        adapter.parentChooseItem = SideBarParentChooseItem()
    }

    /**
     * Re-checks the referee only when the refer-login flag is set and the user is logged in.
     */
    override fun checkReferee() {
        if (loginSettings.isReferLoginEnabled && AppHost.getInstance().loginManager.isLoggedInStatus) {
            this@SidebarPresenter.checkHasReferee()
        }
    }

    /**
     * Adds one SideBarActivity row holding a LinkItem per activity, plus an optional caption
     * header, and does this only when the CMS switch is on and the list is non-empty. Both are
     * inserted at index 1, just under the divider. The header goes in second, at the same index,
     * so it ends up above the activity row. insertPosition grows by one per row so that categories
     * still follow; for example, 3 with a caption becomes 5.
     */
    private fun insertActivityList(activityList: List<ActivityListData>) {
        val enabled = activityMenuState.enabled
        val notEmpty = activityList.size > 0
        if (enabled && notEmpty) {
            val sideBarActivity = SideBarActivity(activityMenuState.title)
            for (activityItem in activityList) {
                val bundle = Bundle()
                bundle.putInt("activityId", Integer.valueOf(activityItem.activityId))
                val item = LinkItem(activityItem.activityName, 0, ActivityDetailActivity::class.java.name, bundle)
                sideBarActivity.nextList.add(item)
            }
            val caption = activityMenuState.caption
            val position = 1
            sideBarList.add(position, sideBarActivity)
            insertPosition++

            caption?.let {
                if (it.isNotEmpty()) {
                    sideBarList.add(position, HeaderItem(caption))
                    insertPosition++
                }
            }
        }
    }

    /**
     * Rebuilds the shared CategoryHelper list and binds each item to the current promotions. When
     * showCategory is set, it inserts a section row and then either the categories or one
     * empty-message row at insertPosition. Custom links, if enabled, go right after. For example,
     * insertPosition 3 with 4 categories gives the section at 3, categories at 4–7 and the custom
     * menu at 8.
     */
    private fun insertCategoryList(shopCategoryList: List<Category>) {
        val categoryHelper = getCategoryHelper()
        categoryHelper.list.clear()
        for (category in shopCategoryList) {
            val categoryItem = CategoryItem(category)
            promotionHelper.bindCategoryItem(categoryItem)
            categoryHelper.list.add(categoryItem)
        }

        var currentPosition = insertPosition
        if (showCategory) {
            sideBarList.add(currentPosition, SectionItem(getString(R.string.sidebar_section_category)))
            currentPosition += 1
            if (categoryHelper.list.isEmpty()) {
                val emptyMessage: String = getCategoryListEmptyMessage()
                sideBarList.add(currentPosition, EmptyItem(emptyMessage))
                currentPosition += 1
            } else {
                sideBarList.addAll(currentPosition, categoryHelper.list)
                currentPosition += categoryHelper.list.size
            }
        }
        if (hasCustomLinks) {
            insertCustomMenu(currentPosition)
        }
    }

    /**
     * An official shop in retail-store mode without location stores enabled gets the "not
     * supported" message; every other case gets the generic empty message.
     */
    private fun getCategoryListEmptyMessage(): String {
        if (AppConfig.isOfficialShop) {
            if (ShopMainLauncher.getServiceType() == ServiceType.RetailStore && !RetailStorePrefs.getInstance(sidebarView.getContext()).isLocationStoreEnable) {
                return getString(R.string.sidebar_category_list_retail_store_not_support_message)
            }
        }
        return getString(R.string.sidebar_category_list_empty_message)
    }

    /**
     * Creates the shared instance on first use and returns the same one afterwards.
     */
    private fun getCategoryHelper(): CategoryHelper {
        if (CategoryHelper.instance == null) {
            CategoryHelper.instance = CategoryHelper()
        }
        return CategoryHelper.instance!!
    }

    /**
     * Clearing every fetched flag makes the next loadSidebar request all parts; the request and
     * error counters also restart from zero.
     */
    fun resetRepoFlags() {
        sidebarRepo.crmCodeFetched = false
        sidebarRepo.eventFetched = false
        sidebarRepo.csFailoverFetched = false
        sidebarRepo.debugFetched = false
        sidebarRepo.recommendActivityFetched = false
        sidebarRepo.receivableEcouponFetched = false
        sidebarRepo.requestCount = 0
        sidebarRepo.errorCount = 0
    }

    /**
     * Considered only while the e-coupon has not been picked. It takes the first coupon whose type
     * counts as a first download; if its total count is positive, the badge shows only when that
     * coupon is within its valid period measured from the app registration time. The prompt action
     * runs on the e-coupon row only if that row is found.
     */
    private fun checkECouponBadge(list: ArrayList<ECouponDetail>) {
        var isShowECoupon = false
        if (!couponHelper.isECouponPicked) {
            val detail = list.firstOrNull {
                CouponUtils.isFirstDownload(it.TypeDef)
            }

            if (detail != null && detail.CouponTotalCount > 0) {
                isShowECoupon = CouponUtils.isWithinValidPeriod(
                    MigrationStore.getInstance().appRegisterTime, detail)
            }
        }

        if (isShowECoupon) {
            sideBarAdapter.findECouponItem().letIfNotNull(action = ECouponPromptAction(this))
        }
    }

    /**
     * Re-expands the saved parent row if it is collapsed, then restores the highlight and scroll.
     * A choose position above 0 restores the parent choice; otherwise a selected position above 0
     * clears the parent choice and keeps the child selection. After resetChooseState both values
     * are -1, so neither branch runs.
     */
    private fun chooseItemAndScroll() {
        val itemPos: Int = SidebarChooseState.parentChooseItem.choosePosition
        if (itemPos >= 0) {
            if (sideBarList[itemPos].getExpend().not()) {
                val items = sideBarList[itemPos].getNextList()
                expand(itemPos, items, (sidebarView as SidebarView).adapter.getItemViewType(itemPos))
            }
        }
        val view = sidebarView as SidebarView
        val parentChooseItem = SidebarChooseState.parentChooseItem
        val selectedPosition = SidebarChooseState.selectedPosition
        val scrollPosition = SidebarChooseState.scrollPosition
        val scrollOffset = SidebarChooseState.scrollOffset
        val choosePosition = parentChooseItem.choosePosition
        if (choosePosition > 0) {
            view.adapter.parentChooseItem.saveChoose(choosePosition)
            view.adapter.selectedPosition = selectedPosition
            view.adapter.notifyDataSetChanged()
        } else if (selectedPosition > 0) {
            view.adapter.parentChooseItem.removeChoose()
            view.adapter.selectedPosition = selectedPosition
            view.adapter.notifyDataSetChanged()
        }
        view.linearLayoutManager.scrollToPositionWithOffset(scrollPosition, scrollOffset)
        view.adapter.notifyDataSetChanged()
    }

    /**
     * Copies the CMS switches into local flags. When a switch is absent, custom links default to
     * off and categories and activities default to on. The insert methods read these flags when
     * they run. showCategory is also saved to the CMS preferences.
     */
    private fun applyCmsSidebarInfo(attribute: CmsSidebarInfo.Attributes) {
        cmsSidebarInfoAttr = attribute
        hasCustomLinks = attribute.customLinkListMenuSwitch?.isTurnOn ?: false
        showCategory = attribute.categoryMenuSwitch?.isTurnOn ?: true

        activityMenuState.enabled = attribute.activityMenuSwitch?.isTurnOn ?: true
        activityMenuState.title = attribute.activityMenu?.title
        activityMenuState.caption = attribute.activityMenu?.caption

        CmsConfig.getInstance().preferences.edit()
            .putBoolean("com.torlanix.cms.preference.versionname", showCategory)
            .apply()
    }

    /**
     * Replaces the promotion groups, then puts each promotion into the first group whose condition
     * and discount types match. A category-group match is kept only when its target type is
     * "Category"; promotions that match no group are dropped.
     */
    private fun setPromotion(promotionMap: ArrayList<Promotion>) {
        promotionHelper.promotionGroups = PromotionGroups()

        for (promotion in promotionMap) {
            val typeName = promotion.PromotionConditionType
            val discountName = promotion.PromotionConditionDiscountType
            val promotionTargetTypeName = promotion.PromotionTargetType

            if (PromotionGroups.matchesAmountGroup(typeName, discountName)) {
                promotionHelper.addPromotion(promotion, promotionHelper.amountGroup)
            } else if (PromotionGroups.matchesPercentGroup(typeName, discountName)) {
                promotionHelper.addPromotion(promotion, promotionHelper.percentGroup)
            } else if (PromotionGroups.matchesGiftGroup(typeName, discountName)) {
                promotionHelper.addPromotion(promotion, promotionHelper.giftGroup)
            } else if (PromotionGroups.matchesCategoryGroup(typeName, discountName)) {
                if (promotionTargetTypeName == "Category") {
                    promotionHelper.addPromotion(promotion, promotionHelper.categoryGroup)
                }
            }
        }
    }

    /**
     * Position assumes one section row plus one row per category, or one empty row when there are
     * none; hidden categories take no rows. Example: insertPosition 3 with 4 categories gives 8.
     */
    private fun insertCustomMenu2() {
        val categoryRows = if (showCategory) 1 + maxOf(1, getCategoryHelper().list.size) else 0
        insertCustomMenu(insertPosition + categoryRows)
    }

    /**
     * Returns without change when there is no menu or its first level is null or empty. Otherwise
     * it inserts the menu header at position and each first-level item after it; for example,
     * position 8 with two items gives the header at 8 and items at 9 and 10. Missing first- and
     * second-level texts are replaced in place on the CMS objects with the default label.
     */
    fun insertCustomMenu(position: Int) {
        val menu = cmsSidebarInfoAttr.customLinkListMenu ?: return

        if (menu.customSideBarFirstLevel == null || menu.customSideBarFirstLevel.isEmpty()) {
            return
        }

        sideBarList.add(position, HeaderItem(menu.title.text))

        var index = position
        for (customSidebarItem in menu.customSideBarFirstLevel) {
            if (customSidebarItem.text == null) {
                customSidebarItem.text = getString(R.string.sidebar_item_custom_default)
            }

            val customSideBarSecondLevelList = customSidebarItem.childList
            if (customSideBarSecondLevelList != null) {
                for (customSideBarSecondLevel in customSideBarSecondLevelList) {
                    if (customSideBarSecondLevel.text == null) {
                        customSideBarSecondLevel.text = getString(R.string.sidebar_item_custom_default)
                    }
                }
            }
            index += 1
            sideBarList.add(index, CustomItem(customSidebarItem))
        }

    }

    /**
     * Inner class, so each instance is tied to this presenter; enabled starts true until CMS data
     * says otherwise.
     */
    inner class ActivityMenuState {
        var enabled = true
        var title: String? = null
        var caption: String? = null
    }

    /**
     * A badge event only needs a redraw, because the adapter reads badge state when it binds rows.
     */
    fun onEventMainThread(sideBarBrivaNorBadgeEvent: SideBarBrivaNorBadgeEvent) {
        (sidebarView as SidebarView).adapter.notifyDataSetChanged()
    }

    /**
     * Handles string events posted on the bus. On menu open, rows with picked coupon flags get
     * their actions, and the divider index is passed on; indexOfFirst yields -1 when no divider is
     * present. For official shops, if the dropdown shows a retail store and the stored location id
     * differs from serviceId, serviceId is updated and the whole sidebar is rebuilt; for example,
     * 12 changing to 15 triggers refresh.
     */
    fun onEventMainThread(event: String) {
        when (event) {
            "onOnlineCRMCodeAvailable" -> {
                (sidebarView as SidebarView).adapter.notifyDataSetChanged()
            }
            "onSlidingMenuOpened" -> {
                if (couponHelper.isECouponPicked) {
                    sideBarAdapter.findECouponItem().letIfNotNull(action = ECouponSlidingAction(this))
                }

                if (couponHelper.isCouponPicked) {
                    sideBarAdapter.findItemByTitle(getString(R.string.sidebar_item_couponlist))
                        .letIfNotNull(action = SidebarCouponListAction(this))
                    (sidebarView as SidebarView).adapter.notifyDataSetChanged()
                }

                val dividerPosition = sideBarAdapter.list.indexOfFirst { it is DividerItem }

                dividerPosition.letIfNotNull(action = SidebarPositionAction(this))

                if (AppConfig.isOfficialShop) {
                    val preStoreId = RetailStorePrefs.getInstance(sidebarView.getContext()).locationId
                    val isRefreshMainHeader = ((sidebarView as SidebarView).binding.serviceDropDown.currentServiceType == ServiceType.RetailStore) && serviceId != preStoreId

                    if (isRefreshMainHeader) {
                        serviceId = preStoreId
                        refresh()
                    }
                }
            }
        }
    }

    /**
     * For official shops, closing the sliding menu also closes the service dropdown.
     */
    fun onEventMainThread(event: SlidingMenuCloseEvent) {
        if (AppConfig.isOfficialShop) {
            (sidebarView as SidebarView).binding.serviceDropDown.closeDropDown()
        }
    }

    /**
     * Maps each stored service to a wrapper of its type and text, in the stored order.
     */
    override fun getServiceList(): List<ServicePageWrapper> {
        val location = RetailStorePrefs.getInstance(AppHost.getAppContext()).getServices()
        return location.map { ServicePageWrapper(it.type, it.text) }
    }

    /**
     * Considered only while the coupon list has not been picked and a coupon delegate exists. The
     * prompt shows only when a valid coupon is found, is enabled, has count_limit above
     * usage_limit and above 0, and has not been seen; a null coupon never reaches the seen check.
     * For example, count_limit 10 and usage_limit 3 on an enabled, unseen coupon shows the prompt.
     */
    private fun insertCouponValidForSidebar(feed: ArrayList<PhpCouponItem>) {
        var isNotSeenCouponValidForSidebar = false
        if (!couponHelper.isCouponPicked) {
            val hostInterface = AppHost.getAppComponent().couponHost
            val couponListHostDelegate = hostInterface?.couponDelegate
            if (couponListHostDelegate != null) {
                val couponItemWrapper = couponListHostDelegate.findValidCoupon(feed)
                if (couponItemWrapper == null ||
                    (couponItemWrapper.coupon.isEnabled && couponItemWrapper.coupon.count_limit > couponItemWrapper.coupon.usage_limit)
                ) {
                    if (couponItemWrapper != null && couponItemWrapper.coupon.count_limit > 0) {
                        isNotSeenCouponValidForSidebar = couponListHostDelegate.isCouponNotSeen(couponItemWrapper)
                    }
                }
            }
        }

        if (isNotSeenCouponValidForSidebar) {
            sideBarAdapter.findItemByTitle(getString(R.string.sidebar_item_couponlist))
                .letIfNotNull(action = CouponListPromptAction(this))
        }
    }
}
