/*
 * Shows a coupon promotion dialog whose texts and listener the caller fills in through public
 * lateinit properties before the dialog is shown. onCreateView inflates the layout and wires the
 * two buttons, and onViewCreated copies the texts into the views. The positive button opens a
 * coupon page chosen by the coupon type, and the negative one clears the host's notification
 * state. onSaveInstanceState stores the type, texts and coupon id, and onCreate restores them on
 * recreation, building a new DialogListener.
 */
package com.torlanix.views

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.shop.TorlaNixApp
import app.NotificationViewModel
import app.shop.R
import app.ui.theme.CmsColor
import app.coupon.model2.ECouponDialogController
import app.coupon.model2.ECouponDialogController.DialogListener
import app.coupon.model2.ECouponDialogController.ECouponDialogType
import app.shop.router.coupon.link.navigateCouponProduct
import app.shop.router.coupon.link.navigateShopCouponDetail
import app.shop.ui.design.R as DesignR

/**
 * The coupon type is taken through the constructor; when the framework rebuilds the dialog (rotation,
 * process death) through the no-argument one, the type, texts and coupon come back from the saved state.
 */
class ShopHomeDialogFragment(private var couponType: ECouponDialogType = ECouponDialogType.FirstDownLoadECoupon) : DialogFragment() {
    /**
     * Like the other text fields, this must be set before onViewCreated and before any state save,
     * or the access throws.
     */
    lateinit var bigTitleText: String

    // 280dp in pixels
    private val dialogWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 280f, TorlaNixApp.getAppResources().displayMetrics).toInt()

    private lateinit var root: View

    lateinit var titleText: CharSequence

    lateinit var subTitleText: String

    lateinit var positiveText: String

    /**
     * These lookups go through root, so they only work after onCreateView assigns it.
     */
    private val bigTitleView: TextView by lazy { root.findViewById<TextView>(R.id.shop_home_dialog_big_title) }

    private val titleView: TextView by lazy { root.findViewById<TextView>(R.id.shop_home_dialog_title) }

    private val subTitleView: TextView by lazy { root.findViewById<TextView>(R.id.shop_home_dialog_sub_title) }

    private val positiveBtn: TextView by lazy { root.findViewById<TextView>(R.id.shop_home_dialog_positive_btn) }

    private val negativeBtn: TextView by lazy { root.findViewById<TextView>(R.id.shop_home_dialog_negative_btn) }

    /**
     * Typed as the marker interface, but three places cast it to DialogListener, so it must be a
     * DialogListener.
     */
    lateinit var listener: CouponListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, DesignR.style.CustomDialogFragment)
        // Only a recreated dialog restores its state. A coupon id of -1 then makes the positive
        // button only dismiss.
        if (savedInstanceState != null) {
            couponType = savedInstanceState.getSerializable("couponType") as ECouponDialogType
            bigTitleText = savedInstanceState.getString("bigTitleText", "")
            titleText = savedInstanceState.getCharSequence("titleText", "")
            subTitleText = savedInstanceState.getString("subTitleText", "")
            positiveText = savedInstanceState.getString("positiveText", "")
            // The rebuilt listener gets a new controller for the current activity, since the old
            // activity is gone.
            listener = DialogListener(ECouponDialogController(requireActivity(), null, null), couponType, savedInstanceState.getLong("couponId", -1L))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("couponType", couponType)
        outState.putString("bigTitleText", bigTitleText)
        outState.putCharSequence("titleText", titleText)
        outState.putString("subTitleText", subTitleText)
        outState.putString("positiveText", positiveText)
        outState.putLong("couponId", (listener as DialogListener).couponId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Every coupon type uses the same layout. The exhaustive when means a new type won't
        // compile until it is mapped here.
        root = when (couponType) {
            ECouponDialogType.FirstDownLoadECoupon,
            ECouponDialogType.FirstDownLoadCoupon,
            ECouponDialogType.ECouponDrawOut,
            -> inflater.inflate(R.layout.shop_home_coupon_dialog_view, container, false)
        }

        // A coupon id of -1 skips navigation. FirstDownLoadECoupon and ECouponDrawOut open the
        // coupon product list, and FirstDownLoadCoupon opens the shop coupon detail. The dialog
        // closes either way.
        positiveBtn.setOnClickListener {
            val listener = listener as DialogListener
            if (listener.couponId != -1L) {
                when (listener.type) {
                    ECouponDialogType.FirstDownLoadECoupon, ECouponDialogType.ECouponDrawOut -> {
                        navigateCouponProduct(listener.couponId, 0L, "arg_from_other").dispatch(listener.controller.activity, null)
                    }
                    ECouponDialogType.FirstDownLoadCoupon -> {
                        navigateShopCouponDetail(listener.couponId, false).dispatch(listener.controller.activity, null)
                    }
                }
            }
            dismiss()
        }

        negativeBtn.setOnClickListener {
            val listener = listener as DialogListener
            (listener.controller.activity as? NotificationViewModel)?.clear()
            dismiss()
        }

        CmsColor.getInstance().setButtonColor(positiveBtn)
        return root
    }

    override fun onStart() {
        super.onStart()
        // Sets the window to the fixed 280dp width, with the height wrapping the content.
        dialog?.window?.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bigTitleView.text = bigTitleText
        titleView.text = titleText
        subTitleView.text = subTitleText
        positiveBtn.text = positiveText
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Has no members; it only serves as the listener property's type.
     */
    interface CouponListener
}
