/*
 * Runs the screen for using a shop coupon. onCreateView builds a ShopCouponUsingPresenter from the
 * fragment arguments, and the presenter reports back through the CouponUseStatusView callbacks.
 * Those callbacks render a code or barcode banner or explanatory text, or show dialogs whose
 * button backs out of the screen. The Activity captured in onAttach must exist before
 * onCreateView, which hands it to BrightnessHelper. Brightness is set to 1.0f on resume and -1f on
 * pause, and whether the coupon came from a link decides the title, the analytics page names and
 * the not-at-family notice.
 */
package com.torlanix.module.coupon.ui.o2ocoupon

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.torlanix.shop.s039996.R
import route.navigation.StartMainRouteAction
import app.ui.theme.CmsColor
import app.ui.theme.ThemeKey
import app.ui.theme.dpToPx
import app.ui.theme.showOptionsDialog
import app.common.core.ui.helpers.tintBackground
import app.core.base.util.BrightnessHelper
import app.core.module.coupon.CouponTypeHelper
import app.core.module.coupon.ui.using.CouponBarcodeHolder
import app.core.module.coupon.ui.using.CouponCodeHolder
import app.coupon.o2ocoupon.CouponDetailArgs
import app.coupon.o2ocoupon.CouponUseStatusView
import app.core.module.coupon.ui.using.ShopCouponUsingPresenter
import app.router.argument.LazyViewModel
import app.coupon.nav.args.AppRoutes
import app.coupon.nav.args.ShopCouponUsingFragmentArgs
import app.tracking.AnalyticsTracker
import com.torlanix.base.views.appcompat.ActionBarFragment
import com.torlanix.data.model.php.PhpCouponUseStatus
import com.torlanix.nineyirouter.RouteMeta

class ShopCouponUsingFragment : ActionBarFragment(), CouponUseStatusView {
    /**
     * Resolved lazily from the fragment's arguments bundle; access before arguments are set throws
     * IllegalStateException.
     */
    private val viewModel: ShopCouponUsingFragmentArgs by LazyViewModel(
        ShopCouponUsingFragmentArgs::class,
        ArgumentsBundleProvider(this)
    )

    private lateinit var brightnessHelper: BrightnessHelper

    /**
     * Built in onCreateView with this fragment as its status view; onActivityCreated, onStart,
     * onResume and the callbacks all read it afterward.
     */
    private lateinit var presenter: CouponDetailArgs

    /**
     * Assigned only when the context given to onAttach is an Activity; otherwise any later use
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var attachedActivity: Activity

    /*Views*/
    private lateinit var codeBanner: CouponCodeBanner
    private lateinit var progressBar: ProgressBar
    private lateinit var okButton: Button
    private lateinit var descLayout: ViewGroup
    private lateinit var notAtFamilyText: TextView

    /**
     * Shows a dialog with the failure title and the server-supplied message; its listener backs
     * out of the screen through the attached activity.
     */
    override fun showUseStatus(useStatus: PhpCouponUseStatus) {
        showOptionsDialog(
            context,
            getString(R.string.coupon_exchange_failed_dialog_title),
            useStatus.msg,
            null,
            DialogInterface.OnClickListener { _, _ ->
                attachedActivity.onBackPressed()
            },
            null,
            null,
            false,
            null,
        )
    }

    /**
     * Same dialog call as showUseStatus, but with no title and a fixed message string; its
     * listener also leaves the screen.
     */
    override fun showUseSuccess() {
        showOptionsDialog(
            context,
            null,
            getString(R.string.coupon_unknown_type_dialog_msg),
            null,
            DialogInterface.OnClickListener { _, _ ->
                attachedActivity.onBackPressed()
            },
            null,
            null,
            false,
            null,
        )
    }

    /**
     * No-op dismiss listener handed to the not-at-family dialog.
     */
    private object EmptyOnCancelListener: DialogInterface.OnDismissListener {
        override fun onDismiss(dialog: DialogInterface) {
            // do nothing
        }
    }

    /**
     * Appends a 15sp instruction text under any existing descriptions, with a 20dp top margin
     * converted using the activity's display metrics. It then updates the notice, and every call
     * adds another view.
     */
    override fun showUseFailed() {
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(
                0,
                dpToPx(
                    20f,
                    attachedActivity.resources.displayMetrics
                ), 0, 0
            )
        }

        val tv = TextView(this.attachedActivity).apply {
            text = getString(R.string.coupon_using_show_screen_to_shop)
            setTextColor(this@ShopCouponUsingFragment.resources.getColor(R.color.coupon_desc_black))
            textSize = 15f
            setLayoutParams(layoutParams)
        }
        descLayout.addView(tv)
        refreshFamilyNotice()
    }

    /**
     * No-op click listener for the button of the not-at-family dialog.
     */
    private object EmptyOnClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            // do nothing
        }
    }

    /**
     * Hides the notice for link-originated coupons. Otherwise it shows the notice and makes a tap
     * open an informational dialog. It is invoked after failure or error content has been added.
     */
    fun refreshFamilyNotice() {
        if (presenter.isFromLink()) {
            notAtFamilyText.visibility = View.GONE
        } else {
            notAtFamilyText.visibility = View.VISIBLE
            notAtFamilyText.setOnClickListener {
                showOptionsDialog(
                    context,
                    null,
                    getString(R.string.coupon_using_not_at_family_msg),
                    getString(R.string.coupon_using_not_at_family_ok),
                    EmptyOnClickListener,
                    null,
                    null,
                    true,
                    EmptyOnCancelListener,
                    )
            }
        }
    }

    /**
     * Loading is shown with the inline progress bar, not a dialog.
     */
    override fun showLoadingDialog() {
        progressBar.visibility = View.VISIBLE
    }

    override fun hideLoadingDialog() {
        progressBar.visibility = View.GONE
    }

    /**
     * Reads presenter, relying on onCreateView having already run in the fragment lifecycle.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        if (presenter.isFromLink()) {
            setActionBarTitle(getString(R.string.coupon_check))
        } else {
            setActionBarTitleRes(R.string.coupon_using)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Activity) {
            this.attachedActivity = context
        }
    }

    /**
     * Inflates the layout, then in the also block builds the presenter from the arguments, looks
     * up the views and wires the OK button.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(
        R.layout.coupon_using_layout,
        container,
        false
    ).also {
        val couponId: Long = viewModel.couponId
        // A missing coupon type reaches the presenter as an empty string.
        val couponType: String = viewModel.couponType.orEmpty()
        val isAlreadyUsed: Boolean = viewModel.isAlreadyUsed

        presenter = ShopCouponUsingPresenter(
            couponUseStatusView = this,
            couponId = couponId,
            isAlreadyUsed = isAlreadyUsed,
            couponType = couponType,
        )

        codeBanner = it.findViewById(R.id.coupon_using_code_banner)
        progressBar = it.findViewById(R.id.coupon_progressbar)
        okButton = it.findViewById(R.id.coupon_using_bottom_btn)
        descLayout = it.findViewById(R.id.coupon_using_desc_layout)
        notAtFamilyText = it.findViewById(R.id.coupon_using_not_at_family)

        // Needs attachedActivity, which onAttach set earlier.
        brightnessHelper = BrightnessHelper(attachedActivity)

        // apply the CMS theme color to the OK button
        val cmsColor = CmsColor.getInstance()
        cmsColor.applyToView(okButton)

        // Routes to the coupon main activity with the fixed "myecoupon" key and the presenter's
        // source, then dispatches from the host activity.
        okButton.setOnClickListener {
            val routeMeta: RouteMeta = AppRoutes.routeCouponMainActivity(
                "myecoupon",
                presenter.getSource(),
            )
            routeMeta.configure(StartMainRouteAction(getString(R.string.routingMainActivity)))
            routeMeta.dispatch(requireActivity(), null)
        }
    }

    /**
     * Called when the Fragment is no longer resumed.
     */
    override fun onPause() {
        super.onPause()
        // Paired with the 1.0f set in onResume, so full brightness is requested only while this
        // screen is resumed.
        brightnessHelper.setBrightness(-1f)
    }

    /**
     * Called when the Fragment is visible to the user.
     */
    override fun onResume() {
        super.onResume()

        // Page name follows link origin, matching the choice made in onStart.
        val gaPage = if (presenter.isFromLink()) {
            getString(R.string.ga_coupon_using_check)
        } else {
            getString(R.string.ga_coupon_using_use)
        }

        AnalyticsTracker.instance
            .logView(
            getString(R.string.fa_coupon_barcode), gaPage,
            presenter.getCouponIdArg().toString(), false
        )

        // The check is against INVISIBLE only; a bar hidden through hideLoadingDialog is GONE and
        // does not lead to clearArguments.
        if (progressBar.visibility == View.INVISIBLE) {
            presenter.clearArguments()
        }

        brightnessHelper.setBrightness(1.0f)
    }

    /**
     * Sends the screen name on each start, using the same link-based choice as onResume.
     */
    override fun onStart() {
        super.onStart()
        if (presenter.isFromLink()) {
            sendGaScreenName(getString(R.string.ga_coupon_using_check))
        } else {
            sendGaScreenName(getString(R.string.ga_coupon_using_use))
        }
    }

    /**
     * Chooses the banner from the coupon's serial number origin type and inflates it straight into
     * codeBanner, then binds it with a holder. The code check and the barcode checks run
     * independently, so a type that matches none adds no banner while the OK button is still
     * shown.
     */
    override fun showUseResult(useStatus: PhpCouponUseStatus, isFromLink: Boolean) {
        val couponType = useStatus.coupon.serial_number_origin_type

        val couponTypeHelper = CouponTypeHelper

        if (couponTypeHelper.isCodeType(couponType)) {
            val view: View = LayoutInflater.from(codeBanner.context)
                .inflate(R.layout.coupon_using_banner_code, codeBanner, true)
            CouponCodeHolder(view).bind(useStatus, couponTypeHelper, isFromLink)
        }

        if (couponTypeHelper.isBarcodeTypeOne(couponType) ||
            couponTypeHelper.isBarcodeTypeTwo(couponType) ||
            couponTypeHelper.isBarcodeTypeThree(couponType) ||
            couponTypeHelper.isBarcodeTypeFour(couponType)
        ) {
            val view = LayoutInflater.from(codeBanner.context)
                .inflate(R.layout.coupon_using_banner_barcode, codeBanner, true)
            CouponBarcodeHolder(view).bind(useStatus, couponTypeHelper, isFromLink)
        }

        okButton.visibility = View.VISIBLE
    }

    /**
     * Builds a description view with an explanation section and a how-to-get section, each with a
     * primary-color tinted title. It fills the how-to-get message using the coupon's button name
     * as a format argument. It then appends the view, hides OK and updates the notice.
     */
    @SuppressLint("StringFormatInvalid")
    override fun showUseError(use: PhpCouponUseStatus) {
        val view: View =
            LayoutInflater.from(attachedActivity).inflate(R.layout.coupon_using_desc, null)
        val explain = view.findViewById<View>(R.id.coupon_using_explain)
        // Both sections reuse the same title and message ids, so each lookup is scoped to its
        // section root.
        val explainTitle = explain.findViewById<TextView>(R.id.coupon_using_desc_title)
        explainTitle.tintBackground(
            color = ThemeKey.getPrimaryColor(),
            strokeColor = ThemeKey.getPrimaryColor(),
        )
        val explainMsg = explain.findViewById<TextView>(R.id.coupon_using_desc_msg)

        val howToGet = view.findViewById<View>(R.id.coupon_using_howtoget)
        val howToGetTitle = howToGet.findViewById<TextView>(R.id.coupon_using_desc_title)
        howToGetTitle.tintBackground(
            color = ThemeKey.getPrimaryColor(),
            strokeColor = ThemeKey.getPrimaryColor(),
        )
        val howToGetMsg = howToGet.findViewById<TextView>(R.id.coupon_using_desc_msg)

        explainTitle.text =
            getString(R.string.coupon_using_family_explain_title)
        explainMsg.text = getString(R.string.coupon_using_family_explain_msg)
        howToGetTitle.text =
            getString(R.string.coupon_using_family_howtoget_title)
        // The coupon's family_famiport_button_name is the format argument substituted into this
        // string.
        howToGetMsg.text = getString(
            R.string.coupon_using_family_howtoget_msg,
            use.coupon.family_famiport_button_name)
        descLayout.addView(view)
        okButton.visibility = View.GONE

        refreshFamilyNotice()
    }

    /**
     * Supplies the fragment's arguments to LazyViewModel and fails fast instead of returning an
     * empty bundle.
     */
    private class ArgumentsBundleProvider(private val fragment: Fragment) : () -> Bundle {
        override fun invoke(): Bundle = fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
