/*
 * Drives the checkout-and-delivery step of the shopping cart, where the user picks a payment type
 * and a shipping option. The fragment is the passive view of a CheckoutPresenterImpl: lifecycle
 * events, list clicks and the next-step button go to the presenter, and the presenter calls back
 * through the CheckoutView methods to render lists, summaries, footer totals, dialogs and payment
 * hand-offs. Lifecycle order matters. onAttach stores the context and the cart data store and
 * reads display settings from the host activity. onCreate builds the presenter over that store,
 * and onActivityCreated attaches the host as the presenter's controller. Once a payment option is
 * confirmed, it logs analytics and pushes a pay-ready fragment that receives the returned URL.
 */
package com.torlanix.module.shoppingcart.ui.checkoutanddelivery

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.torlanix.base.views.appcompat.ActionBarFragment
import com.torlanix.data.model.apiresponse.ReturnCode
import com.torlanix.data.model.shoppingcart.v4.ShopPayTypeDisplaySettingDetail
import com.torlanix.data.model.shoppingcart.v4.ShopShippingTypeDisplaySettingDetail
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartData
import com.torlanix.data.model.shoppingcart.v4.StatisticsTypeDef
import com.torlanix.installment.BankListFragment
import com.torlanix.module.shoppingcart.ui.ShoppingCartActivity
import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.checkoutlist.CheckoutListView
import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.checkoutlist.declaration.AfteeDeclarationFragment
import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.checkoutlist.declaration.offlinepay.CustomOfflinePaymentDeclarationFragment
import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.shippinglist.ShippingListView
import com.torlanix.module.shoppingcart.ui.checksalepage.ShoppingCartCheckSalePageFragment
import com.torlanix.module.shoppingcart.ui.globalpayready.GlobalPayReadyFragment
import com.torlanix.module.shoppingcart.ui.payready.PayReadyFragment
import com.torlanix.views.ProgressBarView

import com.torlanix.TorlaNixApp
import app.tracking.AnalyticsTracker
import app.config.AppConfig
import com.torlanix.base.config.thirdparty.ThirdPartyType
import app.core.base.data.cart.IShoppingCartDataManager
import com.torlanix.base.facebook.FacebookEventLogger
import price.format.PriceFormatHelper
import app.navigation.route.FragmentRouter
import app.navigation.route.NavigationRoutes
import app.ui.theme.CmsColor
import com.torlanix.base.util.ui.DialogHelper
import app.core.base.util.dialog.DialogUtils
import app.launcher.ActivityLauncher
import com.torlanix.module.shoppingcart.R
import app.shoppingcart.module.ShoppingCartModule
import i.a.a.a.session.DependencyHolder
import app.payment.GooglePayPayment
import app.payment.PaymentFactory
import app.payment.ThirdPartySDKPayment
import com.torlanix.module.shoppingcart.service.OnShoppingCartErrorListener
import com.torlanix.module.shoppingcart.ui.IAbsShoppingCart
import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.checkoutlist.CheckoutItemClickListener
import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.shippinglist.ShippingViewItemClickListener
import com.common.android.util.AppUtils

import java.math.BigDecimal

/**
 * Implements CheckoutView, so every override below is a callback the presenter can invoke; none of
 * them should run before onCreateView has bound the views.
 */
class ShoppingCartCheckoutAndDeliveryFragment : ActionBarFragment(), CheckoutView {
    /**
     * Null unless the host is a ShoppingCartActivity, and passed as-is to the checkout list on
     * every render, so the list view receives null in that case.
     */
    private var payTypeSettings: List<ShopPayTypeDisplaySettingDetail>? = null
    private var shippingTypeSettings: List<ShopShippingTypeDisplaySettingDetail>? = null

    /**
     * Created in onCreate; any click or lifecycle call reaching it earlier would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var presenter: CheckoutPresenter
    private lateinit var dataManager: IShoppingCartDataManager
    /**
     * Stays null when the host activity does not implement OnShoppingCartErrorListener, in which
     * case openUrl silently does nothing.
     */
    private var errorListener: OnShoppingCartErrorListener? = null
    /**
     * Assigned only when a Google Pay session is started in startThirdPartyPayment.
     */
    private var thirdPartyPayment: ThirdPartySDKPayment? = null

    private lateinit var view: View
    /**
     * Set in onAttach and used by most view methods; calls written as getContext() go to the
     * Fragment's own method instead of this field.
     */
    private lateinit var context: Context
    private lateinit var checkoutListView: CheckoutListView
    private lateinit var progressBar: ProgressBarView
    private lateinit var shippingListView: ShippingListView
    private lateinit var summaryLayout: SummaryLayout
    private lateinit var nextStepButton: Button
    private lateinit var displayMessage: TextView
    private lateinit var overseaSummary: LinearLayout
    private lateinit var overseaSummaryArea: TextView
    private lateinit var overseaSummaryWeight: TextView
    private lateinit var step2Text: TextView
    private lateinit var step2Progress: View
    private lateinit var footerLayout: ConstraintLayout
    private lateinit var footerTotalPaymentTitle: TextView
    private lateinit var footerTotalPayment: TextView
    private lateinit var footerShippingArea: TextView
    private lateinit var iconOverseasOpenSheet: TextView
    private lateinit var iconOverseas: TextView
    private lateinit var footerShippingAreaTitle: TextView

    /**
     * Runs after onCreate, so the presenter exists here; the host is attached as controller only
     * if it implements IAbsShoppingCart, otherwise the presenter has no controller.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity = activity
        if (activity is IAbsShoppingCart) {
            presenter.attachController(activity)
        }
        if (activity is OnShoppingCartErrorListener) {
            this.errorListener = activity
        }
    }

    /**
     * First callback to run, so it must set context and dataManager before onCreate uses them; the
     * cast to DependencyHolder throws ClassCastException if the cart component is another type.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        this.context = context
        this.dataManager =
            (ShoppingCartModule.getInstance().cartComponent as DependencyHolder).store

        // Any other host leaves both setting lists null for the renders below.
        if (context is ShoppingCartActivity) {
            val activity = context
            this.shippingTypeSettings = activity.shippingTypes
            this.payTypeSettings = activity.payTypes
        }
    }

    /**
     * Relies on dataManager from onAttach; the presenter outlives view recreation because it is
     * built here and not in onCreateView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val source = CheckoutDataSource(this.dataManager)
        this.presenter = CheckoutPresenterImpl(
            this,
            source
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        this.view = inflater.inflate(R.layout.shoppingcart_checkout_delivery, container, false)

        checkoutListView =
            view.findViewById<CheckoutListView>(R.id.shoppingcart_checkout_view)
        progressBar =
            view.findViewById<ProgressBarView>(R.id.shoppingcart_checkout_and_delivery_progressbar)
        shippingListView = view.findViewById<ShippingListView>(R.id.shoppingcart_shipping_view)
        summaryLayout =
            view.findViewById<SummaryLayout>(R.id.shoppingcart_shipping_summary)
        nextStepButton = view.findViewById<Button>(R.id.shoppingcart_next_step_button)
        displayMessage = view.findViewById<TextView>(R.id.shoppingcart_display_message)
        overseaSummary =
            view.findViewById<LinearLayout>(R.id.shoppingcart_oversea_summary)
        overseaSummaryArea =
            view.findViewById<TextView>(R.id.shoppingcart_oversea_summary_area_msg)
        overseaSummaryWeight =
            view.findViewById<TextView>(R.id.shoppingcart_oversea_summary_weight_msg)

        step2Text = view.findViewById<TextView>(R.id.tv_shoppingcart_step2)
        step2Progress = view.findViewById<View>(R.id.view_shoppingcart_step2_progress)

        footerTotalPaymentTitle =
                view.findViewById<TextView>(R.id.footer_total_payment_title)
        footerTotalPayment =
                view.findViewById<TextView>(R.id.footer_total_payment)
        footerShippingArea = view.findViewById<TextView>(R.id.footer_shipping_area)
        iconOverseasOpenSheet =
                view.findViewById<TextView>(R.id.icon_overseas_open_sheet)
        iconOverseas = view.findViewById<TextView>(R.id.icon_overseas)
        footerShippingAreaTitle =
                view.findViewById<TextView>(R.id.footer_shipping_area_title)
        footerLayout =
            view.findViewById<ConstraintLayout>(R.id.shopping_cart_footer_layout)

        // The step-2 label and bar are tinted with the CMS red, matching the checkout progress
        // step 2 reported in onStart.
        step2Text.setTextColor(
            CmsColor.getInstance()
                .toColorStateList(ContextCompat.getColor(context, R.color.cms_color_regularRed))
        )
        step2Progress.setBackgroundColor(
            CmsColor.getInstance()
                .toColorStateList(ContextCompat.getColor(context, R.color.cms_color_regularRed))
        )
        CmsColor.getInstance().tintPrimaryButton(nextStepButton)

        // The button only delegates; validation and the decision of what comes next belong to the
        // presenter.
        nextStepButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                presenter.onNextStep()
            }
        })

        checkoutListView.onCheckoutViewItemClickListener = object : CheckoutItemClickListener {
            // Sends the wrapper's displayType to BankListFragment as a parcelable extra under the
            // installment-list key; the index argument is not used.
            override fun onInstallmentClick(i: Int, checkoutWrapper: CheckoutWrapper) {
                val activity =
                    this@ShoppingCartCheckoutAndDeliveryFragment.activity
                val bundle = Bundle()
                bundle.putParcelable(
                    "com.extra.shopinstallmentlist",
                    checkoutWrapper.displayType
                )
                val launcher = ActivityLauncher.create(BankListFragment::class.java)
                launcher.extras = bundle
                launcher.launch(activity)
            }

            // The selected pay type id and its position go to the presenter, which is expected to
            // re-render through renderCheckoutList.
            override fun onPayTypeSelected(i: Int, displayPaytypeId: Long) {
                presenter.onCheckoutItemChanged(i, displayPaytypeId)
            }

            // Adds the declaration page on top in the cart content frame, with a back-stack entry
            // named after ShoppingCartCheckSalePageFragment, so popping that name removes it.
            override fun onAfteeDeclarationClick() {
                val router = FragmentRouter()
                router.backStackMode = FragmentRouter.BackStackMode.AddStack
                router.fragment = AfteeDeclarationFragment()
                router.backStackName = ShoppingCartCheckSalePageFragment::class.java.simpleName
                router.containerId = R.id.shoppingcart_content_frame
                router.navigate(this@ShoppingCartCheckoutAndDeliveryFragment.activity)
            }

            // Same routing as the Aftee declaration, only with the custom offline payment page.
            override fun onCustomOfflinePaymentDeclarationClick() {
                val router = FragmentRouter()
                router.backStackMode = FragmentRouter.BackStackMode.AddStack
                router.fragment = CustomOfflinePaymentDeclarationFragment()
                router.backStackName = ShoppingCartCheckSalePageFragment::class.java.simpleName
                router.containerId = R.id.shoppingcart_content_frame
                router.navigate(this@ShoppingCartCheckoutAndDeliveryFragment.activity)
            }

        }

        shippingListView.onShippingViewItemClickListener = object : ShippingViewItemClickListener {
            // Only the position reaches the presenter; the wrapper passed with the click is
            // ignored.
            override fun onShippingItemClick(position: Int, shippingWrapper: ShippingWrapper) {
                presenter.onShippingItemSelected(
                    position
                )
            }

            override fun onShippingItemDetailClick(index: Int) {
                presenter.onShippingItemDetail(
                    index
                )
            }

            // Logs the button press before opening the delivery options screen for that position.
            override fun onOtherOptionClick(position: Int, shippingWrapper: ShippingWrapper) {
                AnalyticsTracker.getInstance().sendEventParts(
                    getString(com.torlanix.R.string.ga_shoppingcart_checkout_and_delivery),
                    getString(com.torlanix.R.string.ga_btn_press),
                    getString(com.torlanix.R.string.ga_shoppingcart_other_option)
                )
                NavigationRoutes.openShoppingCartDeliveryOptions(
                    this@ShoppingCartCheckoutAndDeliveryFragment.activity,
                    position
                )
            }

        }

        return this.view
    }

    /**
     * The presenter is released when the view goes away, not when the fragment is destroyed,
     * matching the views it renders into.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        presenter.onDestroy()
    }

    /**
     * Forwards the resume so the presenter can reload or refresh data each time the screen becomes
     * visible.
     */
    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    /**
     * Sets the title and logs screen, view and checkout-progress step 2 on every onStart, so a
     * screen that is stopped and restarted logs again.
     */
    override fun onStart() {
        super.onStart()
        this.setActionBarTitle(R.string.shoppingcart_checkout_and_delivery)

        AnalyticsTracker.getInstance()
            .trackScreen(getString(com.torlanix.R.string.ga_shoppingcart_checkout_and_delivery_page))
        AnalyticsTracker.getInstance()
            .logView(getString(R.string.fa_shopping_cart), null, null, false)

        AnalyticsTracker.getInstance().logCheckoutProgress(
            2,
            getString(R.string.fa_confirm_cart_list)
        )
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    /**
     * Re-renders the whole list each time the presenter supplies new wrappers.
     */
    override fun renderCheckoutList(checkoutWrapperList: List<CheckoutWrapper>) {
        checkoutListView.setCheckoutList(
            checkoutWrapperList,
            payTypeSettings
        )
    }

    override fun renderShippingList(shippingWrapperList: List<ShippingWrapper>) {
        shippingListView.setShippingList(shippingWrapperList, shippingTypeSettings)
    }

    /**
     * Only Google Pay is handled; for any other type nothing is created and the callback is never
     * registered.
     */
    override fun startThirdPartyPayment(
        typeDef: StatisticsTypeDef,
        cb: ThirdPartySDKPayment.PaymentCallback
    ) {
        if (typeDef == StatisticsTypeDef.GooglePay) {
            // Clear the current payment, then register the new one
            PaymentFactory.currentPayment = null

            // The new payment object becomes both the globally current payment and this fragment's
            // reference, and the presenter's callback receives its results.
            val gPay = GooglePayPayment(this.context)
            PaymentFactory.currentPayment = gPay
            this.thirdPartyPayment = gPay
            gPay.setPaymentCallback(cb)
        }
    }

    override fun showSummary(shoppingCartData: ShoppingCartData) {
        summaryLayout.setup(shoppingCartData)
    }

    /**
     * GONE instead of INVISIBLE, so the bar takes no layout space while hidden.
     */
    override fun showProgress(show: Boolean) {
        if (show) {
            progressBar.visibility = View.VISIBLE
        } else {
            progressBar.visibility = View.GONE
        }
    }

    /**
     * Two choices: OK maps to CheckoutDialogClickListener code 0 and the go-home button to code 1,
     * both handled by that listener with this fragment.
     */
    override fun showCheckoutError(errorText: String) {
        val homeListener = CheckoutDialogClickListener(1, this)
        val backListener = CheckoutDialogClickListener(0, this)
        DialogHelper.showOptionsDialog(
            this.activity, null, errorText,
            getString(com.torlanix.R.string.ok), backListener,
            getString(R.string.shoppingcart_go_home), homeListener, false, null
        )
    }

    override fun showOfflineNetworkError() {
        Toast.makeText(this.context, context.getString(
            R.string.offline_network_disable_msg
        ), Toast.LENGTH_SHORT).show()
    }

    /**
     * stripTrailingZeros then toPlainString keeps the weight readable, e.g. 2.500 becomes "2.5"
     * and 10.0 becomes "10" instead of "1E+1".
     */
    @SuppressLint("StringFormatInvalid")
    override fun showOverseaSummary(selectedShippingArea: String, totalWeight: BigDecimal) {
        overseaSummaryArea.text = selectedShippingArea
        overseaSummaryWeight.text = getString(
            R.string.shoppingcart_oversea_weight_msg,
            totalWeight.stripTrailingZeros().toPlainString()
        )
        overseaSummary.visibility = View.VISIBLE
    }

    override fun hideOverseaSummary() {
        overseaSummary.visibility = View.GONE
    }

    /**
     * The listener only lets the dialog close; no follow-up action is taken.
     */
    override fun showMessage(apiMessage: String) {
        showMessageDialog(apiMessage, object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
                // do nothing
            }
        })
    }

    /**
     * Lets the presenter ask whether a given app is installed at the given version code before
     * starting a third-party payment.
     */
    override fun hasPackage(packageName: String, versionCode: Int): Boolean {
        return AppUtils.hasPackage(getContext(), packageName, versionCode)
    }

    /**
     * Hands the URL to the host's error listener; showErrorDialog and showStep2ApiError pass an
     * empty string here after the user acknowledges.
     */
    override fun openUrl(url: String) {
        errorListener?.onInput(url)
    }

    /**
     * Single OK-button dialog shown on the host activity; the caller's listener decides what
     * happens after dismissal.
     */
    override fun showMessageDialog(
        apiMessage: String,
        clickListener: DialogInterface.OnClickListener
    ) {
        DialogHelper.showOptionsDialog(
            activity, null, apiMessage, getString(com.torlanix.R.string.ok),
            clickListener,
            null, null, false, null
        )
    }

    override fun showThirdPartyNotInstalled(typeName: String, packageName: String) {
        val positiveListener = DialogInterface.OnClickListener { dialog, which ->
            val appPackageName = packageName
            val url = "market://details?id=$appPackageName"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

        // Cancel just closes the dialog; setCancelable(false) below means a button is the only way
        // out.
        val cancelListener = DialogInterface.OnClickListener { dialog, which -> }

        val builder = AlertDialog.Builder(this.context)

        val positiveButton =
            getString(R.string.shoppingcart_third_party_not_install_confirm)
        val message = String.format(
            getString(
                R.string.shoppingcart_third_party_not_install_message,
                typeName
            )
        )
        val negativeButton =
            getString(R.string.shoppingcart_third_party_not_install_cancel)

        val dialog = builder.setMessage(message)
            .setPositiveButton(positiveButton, positiveListener)
            .setNegativeButton(negativeButton, cancelListener)
            .setCancelable(false)
            .show()

        // Buttons are tinted after show() because AlertDialog.getButton returns null until the
        // dialog has been shown.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
            CmsColor.getInstance().toTextColor(
                ContextCompat.getColor(
                    context, com.torlanix.module.base.R.color.ui_default
                )
            )
        )
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(
            CmsColor.getInstance().toTextColor(
                ContextCompat.getColor(
                    context, com.torlanix.module.base.R.color.ui_default
                )
            )
        )

    }

    /**
     * Recomputed on each read: zero is formatted with the currency symbol and inserted into the
     * free-shipping hint string.
     */
    @get:SuppressLint("StringFormatInvalid")
    override val checkoutTopBarHint: String
        get() {

            val zeroHint = PriceFormatHelper.parse(BigDecimal.ZERO)
            zeroHint.showCurrencySymbol = true
            return context.getString(R.string.shoppingcart_checkout_top_bar_hint_free,
                zeroHint.toString())
        }

    /**
     * Acts only when typeName equals the Google Pay value. The positive button tries to launch the
     * Google Pay app from its configured package. If the config or package is missing, the !!
     * throws, the catch turns that into a null intent, and nothing is launched.
     */
    override fun showGooglePayNotAvailable(typeName: String) {
        if (typeName == StatisticsTypeDef.GooglePay.value) {
            val message = context.getString(
                R.string.shoppingcart_google_pay_not_available
            )
            val positiveButton = context.getString(
                R.string.shoppingcart_google_pay_not_available_positive_title
            )
            val negativeButton = context.getString(
                R.string.shoppingcart_google_pay_not_available_negative_title
            )
            val positiveLister =
                DialogInterface.OnClickListener { dialog, which ->
                    val payConfig =
                        AppConfig.instance.findByName(ThirdPartyType.GooglePay)
                    val packageName = payConfig?.packageName

                    val intent = try {
                        val pm = context.packageManager
                        pm.getLaunchIntentForPackage(packageName!!)
                    } catch (e: Exception) {
                        null
                    }
                    if (intent != null) {
                        startActivity(intent)
                    }
                }

            val negativeListener = DialogInterface.OnClickListener { dialog, which -> }
            DialogHelper.showOptionsDialog(
                getContext(),
                null,
                message,
                positiveButton,
                positiveLister,
                negativeButton,
                negativeListener,
                false,
                null
            )
        }
    }

    /**
     * An empty message hides the banner instead of showing a blank one.
     */
    override fun setDisplayMessage(message: String) {
        if (message.isNotEmpty()) {
            displayMessage.text = message
            displayMessage.visibility = View.VISIBLE
        } else {
            displayMessage.visibility = View.GONE
        }
    }

    /**
     * The only button is "continue", which proceeds to onPayOptionConfirmed with the same
     * arguments, so this message informs the user but does not stop the payment flow.
     */
    override fun showPayReturnError(
        returnCode: ReturnCode, statisticsTypeDef: String,
        globalPoint: Int, shippingPoint: Int
    ) {
        val message = returnCode.Message
        val continueListener =
            DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
                onPayOptionConfirmed(
                    returnCode,
                    statisticsTypeDef,
                    globalPoint,
                    shippingPoint
                )
            }

        DialogHelper.showOptionsDialog(
            activity,
            null,
            message,
            getString(R.string.shoppingcart_continue),
            continueListener,
            null, null, false, null
        )
    }

    /**
     * Logs a payment-info event, three analytics events and then navigates to the payment page.
     * When the string does not map to a StatisticsTypeDef, typeDef is null: the Facebook event is
     * skipped, but analytics and navigation still run.
     */
    override fun onPayOptionConfirmed(
        returnCode: ReturnCode, statisticsTypeDef: String,
        globalPoint: Int, shippingPoint: Int
    ) {
        val activity = activity
        val typeDef = AppUtils.toEnum(statisticsTypeDef, StatisticsTypeDef.values())
        if (typeDef != null) {
            FacebookEventLogger.getInstance().logEvent(
                activity,
                "fb_mobile_add_payment_info",
                Bundle().also {
                    it.putString(
                        "PaymentMethod",
                        when (typeDef) {
                            StatisticsTypeDef.StorePay ->
                                TorlaNixApp.getAppResources().getString(com.torlanix.R.string.fb_event_pay_info_store_pay)
                            StatisticsTypeDef.CreditCardInstallment ->
                                TorlaNixApp.getAppResources().getString(com.torlanix.R.string.fb_event_pay_info_credit_card_installment)
                            StatisticsTypeDef.CreditCardOnce, StatisticsTypeDef.CreditCardOnce_Stripe ->
                                TorlaNixApp.getAppResources().getString(com.torlanix.R.string.fb_event_pay_info_credit_card_once)
                            StatisticsTypeDef.ATM ->
                                TorlaNixApp.getAppResources().getString(com.torlanix.R.string.fb_event_pay_info_atm)
                            StatisticsTypeDef.CashOnDelivery ->
                                TorlaNixApp.getAppResources().getString(com.torlanix.R.string.fb_event_pay_info_cash_on_delivery)
                            StatisticsTypeDef.LinePay ->
                                TorlaNixApp.getAppResources().getString(com.torlanix.R.string.fb_event_pay_info_line_pay)
                            StatisticsTypeDef.GlobalPay ->
                                TorlaNixApp.getAppResources().getString(com.torlanix.R.string.delivery_online_payment)
                            else -> ""
                        }
                    )
                }
            )
        }

        // The presenter's click counters are formatted into the labels, e.g. a globalPoint of 3 is
        // logged as the pay-click label with 3 filled in.
        AnalyticsTracker.getInstance().sendEventParts(
            getString(com.torlanix.R.string.ga_shoppingcart_payment_and_delivery_category),
            getString(com.torlanix.R.string.ga_btn_press),
            String.format(
                getString(com.torlanix.R.string.ga_shoppingcart_pay_click_times),
                globalPoint
            )
        )

        AnalyticsTracker.getInstance().sendEventParts(
            getString(com.torlanix.R.string.ga_shoppingcart_payment_and_delivery_category),
            getString(com.torlanix.R.string.ga_btn_press),
            String.format(
                getString(com.torlanix.R.string.ga_shoppingcart_delivery_click_times),
                shippingPoint
            )
        )

        AnalyticsTracker.getInstance().sendEventParts(
            getString(com.torlanix.R.string.ga_shoppingcart_checkout_and_delivery),
            getString(com.torlanix.R.string.ga_btn_press),
            getString(com.torlanix.R.string.ga_shoppingcart_checkout_and_delivery_nextstep)
        )

        // returnCode.Data is the URL the pay-ready page loads.
        val bundle = Bundle()
        bundle.putString("com.torlanix.extra.url", returnCode.Data)

        // The global-pay flag picks the target page; only PayReadyFragment gets the cookie re-init
        // flag.
        val fragment =
            if (AppConfig.instance.globalPayEnabled.value) {
                GlobalPayReadyFragment()
            } else {
                bundle.putBoolean("reinit.cookie.with.adtrack.id", true)
                PayReadyFragment()
            }

        fragment.arguments = bundle
        // Unlike the declaration routes, no back-stack name is set for this entry.
        val router = FragmentRouter()
        router.backStackMode = FragmentRouter.BackStackMode.AddStack
        router.fragment = fragment
        router.containerId = R.id.shoppingcart_content_frame
        router.navigate(this.activity)
    }

    /**
     * After the user acknowledges, an empty URL goes to the error listener through openUrl.
     */
    override fun showErrorDialog(apiMessage: String) {
        showMessageDialog(apiMessage, DialogInterface.OnClickListener { dialog, which ->
            this@ShoppingCartCheckoutAndDeliveryFragment.openUrl("")
        })
    }

    /**
     * Switches the footer to its final state: black area texts, overseas sheet icon hidden, and a
     * red total. For example, a total of 0 is shown as the formatted zero price with its currency
     * symbol.
     */
    override fun showFooterTotal(selectedAreaName: String, totalPayment: BigDecimal) {
        val footerTextColor =
            ContextCompat.getColor(context, R.color.cms_color_black)
        footerTotalPaymentTitle.text =
            context.getString(R.string.shoppingcart_checkout_total_price)
        footerShippingArea.setTextColor(footerTextColor)
        footerShippingAreaTitle.setTextColor(footerTextColor)
        iconOverseas.setTextColor(footerTextColor)
        iconOverseasOpenSheet.visibility = View.GONE
        footerShippingArea.text = selectedAreaName
        footerTotalPayment.setTextColor(
            CmsColor.getInstance().toColorStateList(
                ContextCompat
                    .getColor(context, R.color.cms_color_regularRed)
            )
        )
        val zeroHint = PriceFormatHelper.parse(totalPayment)
        zeroHint.showCurrencySymbol = true
        footerTotalPayment.text = zeroHint.toString()
    }

    /**
     * requireContext throws IllegalStateException if the fragment is no longer attached; the back
     * button reports to the error listener through openUrl("").
     */
    override fun showStep2ApiError() {
        DialogUtils.showOneButtonDialog(
            requireContext(), getString(R.string.shoppingcart_step2_api_error_message), false,
            getString(R.string.dialog_back_btn),
            object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    this@ShoppingCartCheckoutAndDeliveryFragment.openUrl("")
                }
            }
        )
    }
}
