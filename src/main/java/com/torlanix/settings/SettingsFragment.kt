/*
 * Runs the settings screen as the SettingView of a NotifySettingPresenter. onCreate wires a
 * SettingContext, a SettingPresenter and a NotifyProfileUpdater; the updater's profile store,
 * preferences and disposable container are shared state that the presenter and this fragment both
 * reach. On first creation it fetches the referee and push-notification profiles over the API and
 * loads the email settings; on a restore it only rebuilds the setting items. Row taps go from the
 * adapter listener into the presenter, which toggles stored preferences, calls the server and
 * calls back through its view to refresh rows, open screens or show dialogs. A hidden action-bar
 * item lists the debug options registered in the store's observers and acts on their numeric
 * codes, and onCreate must run first because most members dereference presenter with !!.
 */
package com.torlanix.settings

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.http.HttpResponseCache
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.cms.callback.CmsViewRefreshCallbackAdapter
import app.common.lib.util.ErrorReporter
import app.MemberPrefs
import app.MenuIds
import com.torlanix.shop.s039996.R
import app.config.AppConfig
import app.settings.locale.AlienModeConfig
import app.util.PermissionHelper
import app.core.base.prefs.version.AppVersionPreferences
import app.rx.CompositeDisposableHelper
import app.util2.AppUpdater
import app.util2.ImageLoader
import app.core.base.util.dialog.DialogUtils
import app.navigation.route.NavigationRoutes
import app.launcher.ActivityLauncher
import app.menu.types.NotificationType
import app.prompt.AppUtils
import app.prompt.CoroutineUtils
import app.core.route.CustomPageStoreChecker
import app.setting.email.ItemRefreshCallbackA as CustomerServiceCallback
import app.setting.email.ItemRefreshCallbackB as ECouponCallback
import app.setting.email.LocationRefereeSubscriber
import app.setting.email.NotifyOption
import app.setting.email.NotifyPreferences
import app.setting.email.NotifyProfileSubscriber
import app.setting.email.NotifyProfileUpdater
import app.setting.email.NotifySettingPresenter
import app.setting.email.ItemRefreshCallbackC as PriceDropCallback
import app.setting.email.RefreshCallback as PromotionCallback
import app.setting.email.OwnerCallback as PushProfileCallback
import app.setting.email.OwnerCallbackK as RefereeProfileCallback
import app.setting.email.SettingAdapter
import app.setting.email.SettingContext
import app.setting.email.SettingPresenter
import app.setting.email.SettingView
import app.setting.email.ReloadCallback as TradesOrderCallback
import app.core.setting.item.RefereeSettingItem
import app.setting.email.item.SettingItem
import app.generated.outline.support.OutlineSupport
import debug.ShopHomePageArrangeActivty
import unnamed.SerialModeToggleListener

import com.torlanix.base.views.appcompat.RetrofitActionBarFragment
import com.torlanix.px.selectstore.SelectRetailStoreFragment
import com.torlanix.retrofit.TorlaNixApiClient
import com.torlanix.servicedescription.ServiceDescriptionFragment
import com.torlanix.settings.licenses.LicensesFragment
import com.torlanix.settings.referee.LocationRefereeListFragment
import com.torlanix.zennerix.ZenneRixFragment

import io.reactivex.disposables.Disposable

import java.util.UUID

class SettingsFragment : RetrofitActionBarFragment(), SettingView {
    /**
     * Null until onCreate assigns it; the lifecycle callbacks, listener methods and dialog
     * handlers assert it with !!, so reaching them before onCreate throws a NullPointerException.
     */
    var presenter: NotifySettingPresenter? = null
    var settingsRepository: SettingContext? = null
    /**
     * One adapter lives as long as the fragment, so it survives view recreation; onCreateView
     * reattaches it and setItems swaps its contents.
     */
    val adapter = SettingAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // The same SettingContext goes to the item presenter and to the profile updater, so both
        // read and write one set of notification preferences.
        val settingContext = SettingContext(requireContext(), NotifyPreferences(requireContext()))
        this.settingsRepository = settingContext
        val itemPresenter = SettingPresenter(settingContext)
        val presenter = NotifySettingPresenter(
            this,
            NotifyProfileUpdater(
                settingsRepository,
                itemPresenter,
                CompositeDisposableHelper()
            ),
            settingsRepository,
            MemberPrefs()
        )
        this.presenter = presenter

        // A null bundle means a first creation, so the remote fetches and the default email
        // preferences only happen once; after a configuration change the items are just rebuilt
        // from what is already stored.
        if (savedInstanceState == null) {
            val refereeUpdater = presenter.profileUpdater
            val refereeCallback = RefereeProfileCallback(presenter)
            val refereeDisposables = refereeUpdater.disposables
            val shopId = AppConfig.instance.getShopId()
            // The request gets its schedulers, then a subscriber holding the updater and callback;
            // the returned Disposable goes into the updater's composite so that onDetach can
            // cancel it.
            val refereeDisposable: Disposable = OutlineSupport.applySchedulers(
                TorlaNixApiClient.instance.apiService.getAppRefereeProfile(shopId)
            ).subscribeWith(LocationRefereeSubscriber(refereeUpdater, refereeCallback))
            refereeDisposables.compositeDisposable.add(refereeDisposable)

            val pushUpdater = presenter.profileUpdater
            val pushCallback = PushProfileCallback(presenter)
            val memberPrefs = MemberPrefs()
            val pushDisposables = pushUpdater.disposables
            val deviceToken = memberPrefs.getDeviceToken()
            // The push profile is looked up by the device token from MemberPrefs, and its
            // disposable is tracked in the same composite as the referee request.
            val pushDisposable: Disposable = OutlineSupport.applySchedulers(
                TorlaNixApiClient.instance.apiService.getAllAppPhshProfileDataV2(deviceToken)
            ).subscribeWith(NotifyProfileSubscriber(pushUpdater, pushCallback))
            pushDisposables.compositeDisposable.add(pushDisposable)

            presenter.loadEmailNotificationSetting()
            // For a logged-out user the three email keys are forced to true and written with
            // commit, which writes synchronously and returns only once the write is done.
            if (!presenter.loginState.isLogin()) {
                presenter.profileUpdater.profileStore.settings.preferences.prefs.edit()
                    .putBoolean("pref_email_promotion", true)
                    .putBoolean("pref_email_price_drop", true)
                    .putBoolean("pref_email_trades_order", true)
                    .commit()
            }
        } else {
            presenter.buildSettingItems()
        }

        val profileStore = presenter.profileUpdater.profileStore
        // Each debug option pairs a numeric code with a label and is appended to
        // profileStore.observers; showDebugItems later reads the code of the tapped row from that
        // same list.
        val isSerial = NotifyOption(
            900,
            profileStore.getString(R.string.is_open_page_serial_mode)
        )
        profileStore.observers.add(isSerial)
        OutlineSupport.addOption(904, "火星文 ALIEN", profileStore.observers)

        // These options are registered only when CMS is enabled; otherwise their codes are never
        // in observers and their branches in showDebugItems cannot be reached.
        if (AppConfig.instance.isCmsEnabled()) {
            val shopHomePageArrange = NotifyOption(
                902,
                profileStore.getString(R.string.shop_home_page_config)
            )
            profileStore.observers.add(shopHomePageArrange)
            val cmsColorLock = NotifyOption(
                905,
                profileStore.getString(R.string.debug_cms_color_lock)
            )
            profileStore.observers.add(cmsColorLock)
            OutlineSupport.addOption(906, "穿搭模組開關", profileStore.observers)
            OutlineSupport.addOption(907, "PX門市外送", profileStore.observers)
            OutlineSupport.addOption(908, "PX門市自取", profileStore.observers)
            OutlineSupport.addOption(909, "購物車 P0 開關", profileStore.observers)
            OutlineSupport.addOption(1001, "qa環境切換開關", profileStore.observers)
            OutlineSupport.addOption(1002, "Cms Title 開關", profileStore.observers)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        val root = inflater.inflate(R.layout.settings_fragment, container, false)
        val recyclerView = root.findViewById<RecyclerView>(R.id.settings_recyclerview)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        // Each callback takes the presenter and either acts through presenter.view or updates
        // preferences and the server through the profile updater.
        adapter.listener = object : SettingAdapter.SettingListener {
            override fun onLicenses() {
                val settingPresenter = presenter!!
                settingPresenter.view.openLicenses()
            }

            // The network check comes first: offline, the first RefereeSettingItem gets an error
            // message, the list is redrawn and nothing opens. Online, when refer-login is enabled
            // a logged-out user is sent to login with request 9998; otherwise the referee list
            // opens at once.
            override fun onReferee() {
                val settingPresenter = presenter!!
                val isLoggedIn = ErrorReporter.isLoggedIn()
                if (!ErrorReporter.isNetworkAvailable(settingPresenter.loginState.context)) {
                    val updater = settingPresenter.profileUpdater
                    val profileStore = updater.profileStore
                    val messageRes = R.string.setting_referee_msg3
                    val message = updater.settings.context.resources.getString(messageRes)
                    // firstOrNull yields null when there is no referee row, and the ?. call below
                    // then skips setting the message.
                    val refereeItem: SettingItem? = profileStore.settingItems.firstOrNull { it is RefereeSettingItem }
                    refereeItem?.setMessage(message)
                    settingPresenter.view.refreshList()
                    return
                }
                if (settingPresenter.loginState.preferences.isReferLoginEnabled()) {
                    if (isLoggedIn) {
                        settingPresenter.view.openLocationReferee(settingPresenter.loginState.preferences.isReferBindEnabled())
                    } else {
                        settingPresenter.view.openLoginForResult9998()
                    }
                } else {
                    settingPresenter.view.openLocationReferee(settingPresenter.loginState.preferences.isReferBindEnabled())
                }
            }

            override fun onClearCache() {
                val settingPresenter = presenter!!
                settingPresenter.view.clearCache()
            }

            override fun onServiceDescription() {
                val settingPresenter = presenter!!
                settingPresenter.view.openServiceDescription()
            }

            // The local preference is flipped before updateNotifyProfile sends the change for that
            // notification type, so the stored value has already changed by the time the callback
            // hears from the server.
            override fun onCustomerService() {
                val settingPresenter = presenter!!
                val preferences = settingPresenter.profileUpdater.profileStore.settings.preferences
                preferences.toggle("pref_serv_reply", preferences.prefs)
                settingPresenter.profileUpdater.updateNotifyProfile(
                    NotificationType.CustomerService,
                    CustomerServiceCallback(settingPresenter)
                )
            }

            // The key is toggled and recorded only when the profile store reports a login. A
            // logged-in user then has the email settings sent; otherwise login opens with request
            // 9999, and onActivityResult reloads the email settings when it returns.
            override fun onEmailPromotion() {
                val settingPresenter = presenter!!
                val profileStore = settingPresenter.profileUpdater.profileStore
                if (profileStore.settings.isLogin()) {
                    val preferences = profileStore.settings.preferences
                    preferences.toggle("pref_email_promotion", preferences.prefs)
                    preferences.recordChange("pref_email_promotion", preferences.prefs)
                }
                if (settingPresenter.loginState.isLogin()) {
                    settingPresenter.updateEmailNotificationSetting()
                } else {
                    settingPresenter.view.openLoginForResult9999()
                }
            }

            // When the SMS preference is on, a confirmation dialog runs before disableSmsPromote;
            // when it is off, disableSmsPromote is called with no dialog. Logged-out users are
            // sent to login first.
            override fun onSmsPromote() {
                val settingPresenter = presenter!!
                if (settingPresenter.loginState.isLogin()) {
                    val preferences = settingPresenter.profileUpdater.profileStore.settings.preferences
                    if (preferences.isNotifyEnabled("pref_sms_promote", preferences.prefs)) {
                        settingPresenter.view.showSmsPromoteDialog()
                    } else {
                        settingPresenter.disableSmsPromote()
                    }
                } else {
                    settingPresenter.view.openLoginForResult9999()
                }
            }

            override fun onTradesOrder() {
                val settingPresenter = presenter!!
                val preferences = settingPresenter.profileUpdater.profileStore.settings.preferences
                // Same toggle-then-update sequence as onCustomerService, sent as the TradesOrder
                // notification type.
                preferences.toggle("pref_trades_order", preferences.prefs)
                settingPresenter.profileUpdater.updateNotifyProfile(
                    NotificationType.TradesOrder,
                    TradesOrderCallback(settingPresenter)
                )
            }

            override fun onPriceDrop() {
                val settingPresenter = presenter!!
                val preferences = settingPresenter.profileUpdater.profileStore.settings.preferences
                // The price-drop row is sent under NotificationType.TraceList, not under a type of
                // its own.
                preferences.toggle("pref_price_drop", preferences.prefs)
                settingPresenter.profileUpdater.updateNotifyProfile(
                    NotificationType.TraceList,
                    PriceDropCallback(settingPresenter)
                )
            }

            override fun onEcoupon() {
                val settingPresenter = presenter!!
                val preferences = settingPresenter.profileUpdater.profileStore.settings.preferences
                // Same toggle-then-update sequence, sent as the ECoupon notification type.
                preferences.toggle("pref_ecoupon", preferences.prefs)
                settingPresenter.profileUpdater.updateNotifyProfile(
                    NotificationType.ECoupon,
                    ECouponCallback(settingPresenter)
                )
            }

            override fun onEmailTradesOrder() {
                val settingPresenter = presenter!!
                val profileStore = settingPresenter.profileUpdater.profileStore
                if (profileStore.settings.isLogin()) {
                    val preferences = profileStore.settings.preferences
                    preferences.toggle("pref_email_trades_order", preferences.prefs)
                    preferences.recordChange("pref_email_trades_order", preferences.prefs)
                }
                if (settingPresenter.loginState.isLogin()) {
                    settingPresenter.updateEmailNotificationSetting()
                } else {
                    settingPresenter.view.openLoginForResult9999()
                }
            }

            override fun onUpdateCheck() {
                val settingPresenter = presenter!!
                // The latest known version is read from AppVersionPreferences through its
                // delegated property, not from the network.
                val appVersion = AppConfig.instance.getAppVersion()
                val versionPrefs = AppVersionPreferences.Companion.getInstance(settingPresenter.loginState.context)
                val latestVersionDelegate = versionPrefs.latestVersionDelegate
                val properties = AppVersionPreferences.delegatedProperties
                // Index 0 of delegatedProperties is the latest-version property.
                val latestVersion = latestVersionDelegate.getValue(versionPrefs, properties[0])
                // The update dialog appears only when the parsed latest version is strictly
                // greater. For example, if parseVersion gives 120 for latest and 115 for the app,
                // 5 > 0 shows it; equal values give 0 and show the no-update dialog.
                if (settingPresenter.parseVersion(latestVersion) - settingPresenter.parseVersion(appVersion) > 0) {
                    settingPresenter.view.showUpdateDialog()
                    return
                }
                settingPresenter.view.showNoUpdateDialog()
            }

            override fun onAppHome() {
                val settingPresenter = presenter!!
                settingPresenter.view.openAppHome()
            }

            override fun onSwitchLang() {
                val settingPresenter = presenter!!
                settingPresenter.view.openZenneRix()
            }

            override fun onEmailPriceDrop() {
                val settingPresenter = presenter!!
                val profileStore = settingPresenter.profileUpdater.profileStore
                if (profileStore.settings.isLogin()) {
                    val preferences = profileStore.settings.preferences
                    preferences.toggle("pref_email_price_drop", preferences.prefs)
                    preferences.recordChange("pref_email_price_drop", preferences.prefs)
                }
                if (settingPresenter.loginState.isLogin()) {
                    settingPresenter.updateEmailNotificationSetting()
                } else {
                    settingPresenter.view.openLoginForResult9999()
                }
            }

            override fun onHomeActivity() {
                val settingPresenter = presenter!!
                settingPresenter.view.openHomeActivity()
            }

            override fun onPromotion() {
                val settingPresenter = presenter!!
                val preferences = settingPresenter.profileUpdater.profileStore.settings.preferences
                // Same toggle-then-update sequence, sent as the Activity notification type.
                preferences.toggle("pref_promotion", preferences.prefs)
                settingPresenter.profileUpdater.updateNotifyProfile(
                    NotificationType.Activity,
                    PromotionCallback(settingPresenter)
                )
            }

            // Spacer rows exist only for layout, so a tap does nothing.
            override fun onSpacer() {
            }
        }
        return root
    }

    override fun onDetach() {
        super.onDetach()
        // clear() cancels every pending request in the composite, so late responses no longer
        // reach a detached fragment; unlike dispose(), it leaves the composite able to accept new
        // disposables.
        presenter!!.profileUpdater.disposables.compositeDisposable.clear()
    }

    /**
     * resultCode is ignored, so even a cancelled login reloads the email settings. For the referee
     * request, checkHasReferee(true) runs only if a login now exists.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_EMAIL_NOTIFICATION_SETTING) {
            presenter!!.loadEmailNotificationSetting()
        } else if (requestCode == REQUEST_LOGIN_FOR_REFEREE) {
            if (ErrorReporter.isLoggedIn()) {
                presenter!!.checkHasReferee(true)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setActionBarTitle(R.string.actionbar_title_setting)
    }

    override fun onStart() {
        super.onStart()
        trackScreenView(getString(R.string.ga_screen_name_setting_page))
    }

    override fun onResume() {
        super.onResume()
        // Items are rebuilt on every resume, so changes made on other screens, such as a login,
        // show up when the user returns.
        presenter!!.buildSettingItems()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Replaces the adapter's list with the presenter's items and redraws every row.
     */
    override fun setItems(itemList: List<SettingItem>) {
        adapter.items.clear()
        adapter.items = itemList
        adapter.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun refreshList() {
        adapter.notifyDataSetChanged()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(MenuIds.setting_menu, menu)
        // The hidden item may be absent from the inflated menu. When present, a long press on its
        // action view's main_icon goes through the same path as selecting the item.
        val debugSetting = menu.findItem(R.id.action_hidden)
        if (debugSetting != null) {
            val actionView = debugSetting.actionView
            actionView.findViewById<View>(R.id.main_icon)
                .setOnLongClickListener(object : View.OnLongClickListener {
                    override fun onLongClick(v: View): Boolean {
                        onOptionsItemSelected(debugSetting)
                        return true
                    }
                })
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_hidden) {
            val settingPresenter = presenter!!
            val options: List<NotifyOption>? = settingPresenter.profileUpdater.profileStore.observers
            // Titles come from the option names in observer order; a null or empty list gives an
            // empty array, so the dialog has no rows.
            val titleItems: Array<String> = if (options == null) {
                arrayOf()
            } else if (options.size > 0) {
                Array(options.size) { index -> options[index].name }
            } else {
                arrayOf()
            }
            settingPresenter.view.showDebugItems(titleItems)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun openLoginForResult9998() {
        NavigationRoutes.openLoginForResult(this, null, null, REQUEST_LOGIN_FOR_REFEREE)
    }

    override fun openLoginForResult9999() {
        NavigationRoutes.openLoginForResult(this, null, null, REQUEST_EMAIL_NOTIFICATION_SETTING)
    }

    /**
     * Every named preference file and the default preferences are cleared with apply, which
     * updates memory at once and writes in the background. A fresh random UUID is then stored as
     * the device id with commit, so that value is on disk when the method returns.
     */
    override fun clearAppPreferences() {
        val keys = arrayOf(
            "com.torlanix.utils.appRater",
            "com.torlanix.shared.preference",
            "FavoritePreference",
            "TorlanixGCMRegister",
            "com.torlanix.brivanor.v2.memberzonedatasaver.memberzonedata",
            "com.torlanix.app.migration",
            "LbsDate",
            "com.torlanix.searchview.searchResult",
            "com.torlanix.notify.message",
            "com.torlanix.ShopInfo",
            "com.torlanix.shopapp.ShopContractSettingUtils",
            "udidhelper.udidsharepreference"
        )
        for (key in keys) {
            requireActivity().getSharedPreferences(key, Context.MODE_PRIVATE)
                .edit()
                .clear()
                .apply()
        }
        PreferenceManager.getDefaultSharedPreferences(requireActivity())
            .edit()
            .clear()
            .apply()

        val deviceId = UUID.randomUUID().toString()
        requireActivity().getSharedPreferences(
            "com.torlanix.shared.preference",
            Context.MODE_PRIVATE
        )
            .edit()
            .putString(
                "com.torlanix.shopapp.pref.key.device.id",
                deviceId
            )
            .commit()
    }

    /**
     * Only the in-memory image cache is evicted. getInstalled() returns null when no HTTP response
     * cache is installed, and the resulting exception is caught here, so the toast appears in
     * either case.
     */
    override fun clearCache() {
        val sImageLoader = ImageLoader.get(requireActivity())
        sImageLoader.imageCache.memoryCache.evictAll()
        try {
            HttpResponseCache.getInstalled().delete()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        AppUtils.showShortToast(requireActivity(), getString(R.string.setting_clear_temp_msg))
    }

    override fun openServiceDescription() {
        val activity = requireActivity()
        val bundle = Bundle()
        // The false extra is passed to the launched service description screen.
        bundle.putBoolean("com.torlanix.extra.loadHomeBtn", false)
        val launcher = ActivityLauncher.create(ServiceDescriptionFragment::class.java)
        launcher.bundle = bundle
        launcher.start(activity)
    }

    override fun openHomeActivity() {
        val activity = requireActivity()
        activity.startActivity(CoroutineUtils.createHomeIntent(activity))
    }

    override fun openAppHome() {
        CoroutineUtils.openHome(requireActivity())
    }

    /**
     * ZenneRixFragment is launched with an empty bundle.
     */
    override fun openZenneRix() {
        val context = requireContext()
        val bundle = Bundle()
        val launcher = ActivityLauncher.create(ZenneRixFragment::class.java)
        launcher.bundle = bundle
        launcher.start(context)
    }

    /**
     * Opens the referee list, passing the bind flag the listener read from the login preferences.
     */
    override fun openLocationReferee(isReferBindEnabled: Boolean) {
        val context = requireContext()
        val bundle = Bundle()
        // The extra passes on the preference value from isReferBindEnabled().
        bundle.putBoolean("com.torlanix.isshow.worker", isReferBindEnabled)
        val launcher = ActivityLauncher.create(LocationRefereeListFragment::class.java)
        launcher.bundle = bundle
        launcher.start(context)
    }

    override fun openLicenses() {
        val activity = requireActivity()
        val bundle = Bundle()
        // The licenses screen gets the same false loadHomeBtn extra as the service description
        // screen.
        bundle.putBoolean("com.torlanix.extra.loadHomeBtn", false)
        val launcher = ActivityLauncher.create(LicensesFragment::class.java)
        launcher.bundle = bundle
        launcher.start(activity)
    }

    /**
     * The positive button gets LinkColorToggleListener.ON and the negative button gets OFF.
     */
    override fun showCmsColorLockDialog() {
        AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.debug_cms_color_lock))
            .setPositiveButton(
                getString(R.string.open_mode),
                LinkColorToggleListener.ON
            )
            .setNegativeButton(
                getString(R.string.close_mode),
                LinkColorToggleListener.OFF
            )
            .show()
    }

    /**
     * which indexes profileStore.observers, the list the titles were built from, so a row maps to
     * its option as long as that list does not change while the dialog is open. Unknown codes fall
     * into the empty else branch.
     */
    override fun showDebugItems(titleItems: Array<String>) {
        AlertDialog.Builder(requireContext())
            .setItems(titleItems, DialogInterface.OnClickListener { dialog, which ->
                dialog.dismiss()
                val settingPresenter = presenter!!
                when (settingPresenter.profileUpdater.profileStore.observers[which].code) {
                    1001 -> settingPresenter.view.showQaEnvDialog()
                    1002 -> settingPresenter.view.showCmsTitleDialog()
                    900 -> settingPresenter.view.showSerialModeDialog()
                    901 -> settingPresenter.view.clearAppPreferences()
                    902 -> settingPresenter.view.openShopHomePageArrange()
                    904 -> settingPresenter.view.showLocaleDialog()
                    905 -> settingPresenter.view.showCmsColorLockDialog()
                    906 -> settingPresenter.view.showOutfitModeDialog()
                    907 -> settingPresenter.view.openStoreSelectWithoutBack()
                    908 -> settingPresenter.view.openStoreSelectWithBack()
                    909 -> settingPresenter.view.showCartP0Dialog()
                    else -> {
                    }
                }
            })
            .show()
    }

    /**
     * Shown through the activity's fragment manager with the tag qa_env.
     */
    override fun showQaEnvDialog() {
        QaEnvSettingDialogFragment()
            .show(requireActivity().supportFragmentManager, "qa_env")
    }

    override fun showNoUpdateDialog() {
        DialogUtils.showNoCancelDialog(
            requireContext(),
            requireContext().getString(R.string.setting_no_update_dialog_message),
            null
        )
    }

    override fun showUpdateDialog() {
        // The dialog's button builds an AppUpdater with the activity and a PermissionHelper
        // wrapped around a callback adapter for this fragment, then starts it.
        DialogUtils.showOneButtonDialog(
            requireContext(),
            requireContext().getString(R.string.setting_update_dialog_message),
            true,
            requireContext().getString(R.string.setting_udpate_dialog_btn),
            DialogInterface.OnClickListener { dialog, which ->
                val activity = requireActivity()
                val callback = CmsViewRefreshCallbackAdapter(this@SettingsFragment)
                AppUpdater(
                    activity,
                    PermissionHelper(callback)
                ).start()
            }
        )
    }

    /**
     * setCanceledOnTouchOutside is applied to the dialog that show() returns, so it takes effect
     * on the visible dialog.
     */
    override fun showNetworkDisabledDialog() {
        AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.setting_network_disable_msg))
            .setPositiveButton(getString(R.string.ok), null)
            .show()
            .setCanceledOnTouchOutside(false)
    }

    override fun showFailMessage(failMsg: String) {
        AppUtils.showShortToast(requireContext(), failMsg)
    }

    override fun showToast(message: String) {
        // Uses the nullable activity property, while showFailMessage uses requireContext, which
        // throws when the fragment has no context.
        AppUtils.showShortToast(activity, message)
    }

    /**
     * Row 0 turns alien mode off; rows 1 to 3 turn it on and each stores its own language and
     * region pair in AlienModeConfig.
     */
    override fun showLocaleDialog() {
        val builder = AlertDialog.Builder(requireContext())
        val companion = AlienModeConfig.Companion
        val config = AlienModeConfig(requireContext())
        builder.setTitle("我要成為火星人")
        builder.setItems(
            arrayOf("火星人掰掰", "我要看 KEY 值", "字串抽了沒", "哪裡有破版"),
            DialogInterface.OnClickListener { dialog, which ->
                when (which) {
                    0 -> config.isAlienModeEnable = false
                    1 -> {
                        config.isAlienModeEnable = true
                        config.alienLanguage = "kok"
                        config.alienRegion = "IN"
                    }
                    2 -> {
                        config.isAlienModeEnable = true
                        config.alienLanguage = "xh"
                        config.alienRegion = "ZA"
                    }
                    3 -> {
                        config.isAlienModeEnable = true
                        config.alienLanguage = "zu"
                        config.alienRegion = "ZA"
                    }
                }
                // The activity is recreated after any row is picked, so the stored language and
                // region take effect; dismissing the dialog without a pick skips this.
                requireActivity().recreate()
            }
        )
        builder.create().show()
    }

    override fun refreshPresenter() {
        presenter!!.buildSettingItems()
    }

    /**
     * setCancelable(false) leaves OK as the only way to close the dialog, and it always calls
     * disableSmsPromote.
     */
    override fun showSmsPromoteDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.setting_sms_promote_alert_title)
            .setMessage(R.string.setting_sms_promote_alert_msg)
            .setPositiveButton(R.string.ok) { dialog: DialogInterface, which: Int ->
                presenter!!.disableSmsPromote()
            }
            .setCancelable(false)
            .show()
    }

    override fun showCmsTitleDialog() {
        AlertDialog.Builder(requireContext())
            .setMessage("Cms title 開關")
            .setPositiveButton(
                getString(R.string.open_mode),
                CmsTitleToggleListener.ON
            )
            .setNegativeButton(
                getString(R.string.close_mode),
                CmsTitleToggleListener.OFF
            )
            .show()
    }

    /**
     * The serial-mode dialog uses SerialModeToggleListener.ON for the open button and OFF for the
     * close button.
     */
    override fun showSerialModeDialog() {
        val message = getString(R.string.is_open_page_serial_mode)
        val openSerialMode = getString(R.string.open_serial_mode)
        val closeSerialMode = getString(R.string.close_serial_mode)
        AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton(
                openSerialMode,
                SerialModeToggleListener.ON
            )
            .setNegativeButton(
                closeSerialMode,
                SerialModeToggleListener.OFF
            )
            .show()
    }

    /**
     * activity?.let skips everything when the fragment is detached. In low memory, the main
     * activity is opened and a toast is shown before the arrange activity starts; otherwise the
     * arrange activity starts directly.
     */
    override fun openShopHomePageArrange() {
        activity?.let { activity ->
            val intent = Intent(activity, ShopHomePageArrangeActivty::class.java)
            if (ErrorReporter.isLowMemory()) {
                CoroutineUtils.openMainActivity(activity)
                Toast.makeText(
                    activity,
                    activity.getString(R.string.low_memory),
                    Toast.LENGTH_SHORT
                )
                    .show()
                activity.startActivity(intent)
            } else {
                activity.startActivity(intent)
            }
        }
    }

    /**
     * Both buttons use PreferenceToggleListener with this fragment: 0 for the open button and 1
     * for the close button.
     */
    override fun showCartP0Dialog() {
        AlertDialog.Builder(requireContext())
            .setMessage("購物車 P0 開關")
            .setPositiveButton(
                getString(R.string.open_mode),
                PreferenceToggleListener(0, this)
            )
            .setNegativeButton(
                getString(R.string.close_mode),
                PreferenceToggleListener(1, this)
            )
            .show()
    }

    /**
     * The outfit module dialog uses IxroRixToggleListener.ON and OFF for its two buttons.
     */
    override fun showOutfitModeDialog() {
        AlertDialog.Builder(requireContext())
            .setMessage("穿搭模組開關")
            .setPositiveButton(
                getString(R.string.open_mode),
                IxroRixToggleListener.ON
            )
            .setNegativeButton(
                getString(R.string.close_mode),
                IxroRixToggleListener.OFF
            )
            .show()
    }

    /**
     * Delivery and Pickup tab types are passed in that order; apart from the second argument, 0
     * here and 1 in openStoreSelectWithBack, the two methods build the same route.
     */
    override fun openStoreSelectWithoutBack() {
        val deliveryTabTypeList = arrayListOf<String>().apply {
            add(SelectRetailStoreFragment.TabType.Delivery.type)
            add(SelectRetailStoreFragment.TabType.Pickup.type)
        }

        NavigationRoutes.selectRetailStoreRoute(
            deliveryTabTypeList,
            0,
            CustomPageStoreChecker.EntryPage.Back.value
        ).navigate(requireContext())
    }

    override fun openStoreSelectWithBack() {
        val deliveryTabTypeList = arrayListOf<String>().apply {
            add(SelectRetailStoreFragment.TabType.Delivery.type)
            add(SelectRetailStoreFragment.TabType.Pickup.type)
        }

        NavigationRoutes.selectRetailStoreRoute(
            deliveryTabTypeList,
            1,
            CustomPageStoreChecker.EntryPage.Back.value
        ).navigate(requireContext())
    }

    /**
     * Request codes for login screens opened from here; onActivityResult tells them apart, 9999
     * for the email settings and 9998 for the referee list.
     */
    companion object {
        private const val REQUEST_EMAIL_NOTIFICATION_SETTING = 9999
        private const val REQUEST_LOGIN_FOR_REFEREE = 9998
    }
}
