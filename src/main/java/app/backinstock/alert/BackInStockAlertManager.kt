/*
 * Manages a member's back-in-stock alerts for a sale page and SKU, running repository calls in the
 * hosting activity's lifecycleScope. To add an alert, addAlert first fetches the notify settings
 * and caches them in notifySettings. With a stored email it checks the subscription count, then
 * either shows a limit dialog or calls addAlertWithEmail; without one it opens an input dialog
 * fragment. buildNotifySettingsInput reads the cached notifySettings, so it reflects whatever
 * addAlert last fetched. Removal goes through removeAlert, and every coroutine-based call silently
 * does nothing when the context is not an AppCompatActivity.
 */
package app.backinstock.alert

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.MemberPrefs
import app.navigation.route.IntentRouter
import app.preferences.BackInStockPrefs
import app.tracking.AnalyticsTracker
import app.ui.theme.showOneButtonDialog
import app.navigation.route.NavigationRoutes.loginRouteWithArguments as createRouter
import com.apollographql.apollo.api.Input
import com.torlanix.backinstockalert.dialog.BackInStockAlertDialogFragment
import com.torlanix.graphql.api.Android_notifySettingsQuery
import com.torlanix.graphql.api.type.AppPushNotificationEnum
import com.torlanix.graphql.api.type.AppPushNotificationInput
import com.torlanix.graphql.api.type.AppPushNotificationSwitchInput
import com.torlanix.graphql.api.type.EmailNotificationEnum
import com.torlanix.graphql.api.type.EmailNotificationInput
import com.torlanix.graphql.api.type.EmailNotificationSwitchInput
import com.torlanix.graphql.api.type.NotificationInput
import common.util.reportError
import common.util.showToast
import kotlinx.coroutines.launch
import com.torlanix.shop.s039996.R

class BackInStockAlertManager(context: Context) {
    val apiService: BackInStockRepo
    /**
     * Passed as extra parameters to the analytics event in removeAlert; nothing in this class
     * assigns them, so they stay null unless a caller sets them.
     */
    var lastSalePageId: String? = null
    var lastSkuId: String? = null
    val context: Context = context
    val idManager: MemberPrefs
    /**
     * Stored by addAlert before the context check, so it is kept even when no request runs;
     * listeners built with this manager can reach it.
     */
    var finishListener: AddFinishListener? = null
    /**
     * Filled by each addAlert call and read by buildNotifySettingsInput; it stays null until the
     * first fetch succeeds.
     */
    var notifySettings: Android_notifySettingsQuery.NotifySettings? = null
    /**
     * Deletes the subscription for this member's code and, only on a "success" reply, notifies the
     * listener, logs the removal and shows a success toast.
     */
    fun removeAlert(salePageId: String, skuId: String, listener: RemoveFinishListener?) {
        // lifecycleScope needs a lifecycle owner, so with any other context the listener is never
        // called and no request is made.
        if (context !is AppCompatActivity)
            return
        context.lifecycleScope.launch {
            try {
                val result = apiService.deleteBackInStock(idManager.memberCode, salePageId, skuId)
                // The comparison ignores case, so "SUCCESS" also counts; any other reply shows the
                // retry toast and the listener is not called.
                if (result.equals("success", ignoreCase = true)) {
                    if (listener != null) {
                        listener.onFinish()
                    }
                    AnalyticsTracker.getInstance().logSelectContent(
                        context.getString(
                            R.string.fa_remove_back_in_stock_alert
                        ),
                        salePageId,
                        context.getResources().getString(
                            R.string.fa_back_in_stock_alert_button_cancel_wording
                        ),
                        lastSalePageId,
                        lastSkuId,
                        null
                    )
                    showToast(
                        context,
                        context.getString(
                            R.string.back_in_stock_management_page_remove_success
                        )
                    )
                } else {
                    showToast(context, context.getString(R.string.retry_message))
                }
            } catch (t: Throwable) {
                // Failures are reported and no toast is shown, so the user gets no feedback.
                reportError(t)
            }
        }
    }

    /**
     * Shows a single-button prompt whose button navigates to the login route built with null
     * arguments.
     */
    fun showLoginDialog() {
        showOneButtonDialog(
            context, context.resources.getString(
                R.string.login_and_open_notification
            ), true,
            context.resources.getString(R.string.ok),
            object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    (createRouter(null, null) as IntentRouter).navigate(context)
                }
            }
        ).show()
    }

    /**
     * Decides between subscribing directly and asking for an email, based on the email found in
     * freshly fetched notify settings.
     */
    fun addAlert(salePageId: String, skuId: String, finishListener: AddFinishListener?) {
        this.finishListener = finishListener
        if (context !is AppCompatActivity)
            return
        context.lifecycleScope.launch {
            try {
                // Settings are looked up by guid, while the count check and removal use
                // memberCode.
                notifySettings = apiService.getNotifySettings(idManager.guid)
                val email = if (notifySettings != null) notifySettings!!.emailNotification?.email else null
                // A null or empty email, such as "", falls through to the email-input dialog.
                if (email != null && email.length > 0) {
                    if (context !is AppCompatActivity)
                        return@launch

                    // The count check runs in its own coroutine; any failure there is caught and
                    // ignored, so nothing is shown to the user.
                    context.lifecycleScope.launch {
                        try {
                            val count = apiService.getBackInStockSubscribedCount(idManager.memberCode)
                            // 100 is the cut-off: a count of 99 proceeds to subscribe, while 100
                            // or more shows the dialog leading to management.
                            if (count >= 100) {
                                showOneButtonDialog(
                                    context, context.resources.getString(
                                        R.string.over_limit_and_goto_management
                                    ), true,
                                    context.resources.getString(R.string.goto_management),
                                    TraceTabClickListener(this@BackInStockAlertManager)
                                ).show()
                            } else {
                                // Re-reads the email from the cached settings, which gives the
                                // value checked above unless notifySettings was replaced in
                                // between.
                                addAlertWithEmail(
                                    this@BackInStockAlertManager,
                                    salePageId,
                                    skuId,
                                    if (notifySettings != null) notifySettings!!.emailNotification?.email else null
                                )
                            }
                        } catch (t: Throwable) {
                        }
                    }
                } else {
                    // The listener receives the dialog in two argument positions along with this
                    // manager and the ids.
                    val dialog = BackInStockAlertDialogFragment()
                    dialog.listener = (
                        BackInStockInputListener(
                            dialog,
                            this@BackInStockAlertManager,
                            dialog, salePageId, skuId
                        )
                    )
                    // AppCompatActivity extends FragmentActivity, so this holds whenever this
                    // branch is reached.
                    if (context is FragmentActivity) {
                        dialog.show(context.supportFragmentManager, "BackInStock")
                    }
                }
            } catch (t: Throwable) {
            }
        }
    }

    interface AddFinishListener {
        fun onFinish()
    }

    interface RemoveFinishListener {
        fun onFinish()
    }

    companion object {
        /**
         * Null ids or email become empty strings before the subscribe coroutine runs with this
         * manager.
         */
        fun addAlertWithEmail(
            manager: BackInStockAlertManager,
            salePageId: String?,
            skuId: String?,
            email: String?
        ) {
            if (manager.context !is AppCompatActivity)
                return
            manager.context.lifecycleScope.launch {
                SubscribeBackInStockCoroutine(
                    true, manager,
                    salePageId.orEmpty(), skuId.orEmpty(), email.orEmpty()
                ).run()
            }
        }

        /**
         * Picks one of two analytics wordings from the stored preference flag.
         */
        fun getAlertButtonText(manager: BackInStockAlertManager): String {
            return if (BackInStockPrefs.Companion.getInstance(manager.context).isUseBackInStockAlertButtonDefaultWording) {
                manager.context.getString(R.string.fa_back_in_stock_alert_button_default_wording)
            } else {
                manager.context.getString(
                    R.string.fa_back_in_stock_alert_button_variant_wording
                )
            }
        }

        /**
         * Copies the cached push and email switches into a mutation input, forcing two switch
         * types on; with no cached settings, both switch lists are empty and languageType is null.
         */
        fun buildNotifySettingsInput(
            manager: BackInStockAlertManager,
            email: String?
        ): NotificationInput {
            val appPushNotificationSwitchInput: MutableList<AppPushNotificationSwitchInput> = ArrayList()

            if (manager.notifySettings != null) {
                val appPushNotification = manager.notifySettings!!.appPushNotification
                if (appPushNotification != null) {
                    val notificationSwitches = appPushNotification.notificationSwitches
                    if (notificationSwitches != null) {
                        for (input in notificationSwitches) {
                            // A TRACELIST switch is always sent as enabled, and other types keep
                            // their own value; for example, [TRACELIST=false, X=true] becomes
                            // [TRACELIST=true, X=true]. A null entry still adds a switch, with
                            // both fields null.
                            appPushNotificationSwitchInput.add(
                                AppPushNotificationSwitchInput(
                                    Input.fromNullable(
                                        if (input != null) input.type else null
                                    ),
                                    Input.fromNullable(
                                        if (input != null && input.type == AppPushNotificationEnum.TRACELIST)
                                            true
                                        else
                                            if (input != null) input.isEnable else null
                                    )
                                )
                            )
                        }
                    }
                }
            }

            val emailNotificationSwitchInput: MutableList<EmailNotificationSwitchInput> = ArrayList()

            if (manager.notifySettings != null) {
                val emailNotification = manager.notifySettings!!.emailNotification
                if (emailNotification != null) {
                    val notificationSwitches = emailNotification.notificationSwitches
                    if (notificationSwitches != null) {
                        for (input in notificationSwitches) {
                            // Same copying as the push list, but here PRICEREDUCTION is the type
                            // forced on.
                            emailNotificationSwitchInput.add(
                                EmailNotificationSwitchInput(
                                    Input.fromNullable(
                                        if (input != null) input.type else null
                                    ),
                                    Input.fromNullable(
                                        if (input != null && input.type == EmailNotificationEnum.PRICEREDUCTION)
                                            true
                                        else
                                            if (input != null) input.isEnable else null
                                    )
                                )
                            )
                        }
                    }
                }
            }

            // A non-null email argument wins; if it is null, the cached email is used, and if that
            // is also missing the field is null.
            val emailNotification = EmailNotificationInput(
                Input.fromNullable(emailNotificationSwitchInput),
                Input.fromNullable(
                    if (manager.notifySettings != null) manager.notifySettings!!.emailNotification?.languageType else null
                ),
                Input.fromNullable(
                    email ?: if (manager.notifySettings != null) manager.notifySettings!!.emailNotification?.email else null
                )
            )

            // The push and email inputs are always present objects, even when their switch lists
            // are empty.
            return NotificationInput(
                Input.fromNullable(
                    AppPushNotificationInput(
                        Input.fromNullable(
                            appPushNotificationSwitchInput
                        )
                    )
                ),
                Input.fromNullable(emailNotification)
            )
        }
    }

    /**
     * Each manager creates its own repository and member-preferences instances.
     */
    init {
        apiService = BackInStockRepo()
        idManager = MemberPrefs()
    }
}
