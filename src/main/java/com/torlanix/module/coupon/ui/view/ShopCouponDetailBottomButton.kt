/*
 * A Button that shows a coupon's state on its detail page. When the coupon can be acted on, the
 * button is enabled and styled by CmsColor. Otherwise it is disabled with a flat rounded
 * background and a status text. setupUsableButton and setupStartDateButton choose between these by
 * comparing the current date with the coupon's use start date. The show methods set fixed disabled
 * texts, and every disabled state goes through setButtonDisable, which builds a fresh background
 * each time.
 */
package com.torlanix.module.coupon.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import androidx.annotation.StringRes
import app.common.lang.util.ErrorReporter
import app.core.NineYiApp
import app.R
import app.util.datetime.DateFormatUtils
import app.ui.theme.CmsColor
import app.ui.theme.dpToPx
import com.torlanix.data.model.php.PhpCouponItem
import java.text.ParseException
import java.text.SimpleDateFormat

class ShopCouponDetailBottomButton(
    context: Context,
    attrs: AttributeSet?
) : Button(context, attrs, 0) {

    /**
     * Builds a new drawable on each call, with a 5dp corner radius and a 320x44dp intrinsic size.
     * The sizes are converted with the application's display metrics, not this view's context.
     */
    private fun getBaseBackgroundSetting(): GradientDrawable {
        val app = NineYiApp.getAppContext()
        val res = app.resources
        val displayMetrics = res.displayMetrics

        val jumpButtonBackground = GradientDrawable()
        jumpButtonBackground.cornerRadius = dpToPx(5f, displayMetrics).toFloat()
        jumpButtonBackground.setSize(
            dpToPx(320f, displayMetrics),
            dpToPx(44f, displayMetrics)
        )
        return jumpButtonBackground
    }

    private fun setButtonDisable(@StringRes text: Int) {
        setButtonDisable(context.getString(text))
    }

    fun showOutOfLimit() {
        setButtonDisable(R.string.btn_coupon_out_of_limit)
    }

    fun showQualificationDenied() {
        setButtonDisable(R.string.btn_coupon__qualification_denied)
    }

    /** The app-first-download coupon that this member has already collected: shown, not tappable. */
    fun showFirstDownloadState() {
        setButtonDisable(R.string.btn_coupon_first_download)
    }

    fun setupUsableButton(couponItem: PhpCouponItem, listener: View.OnClickListener) {
        // If the start date fails to parse, the exception is only printed and the button keeps
        // whatever text, state and listener it already had.
        try {
            // Usable only once today's date has reached the start date and the serial origin type
            // is not "torlanix"; otherwise the button shows as used.
            if (DateFormatUtils.truncateToDate(System.currentTimeMillis()) >= DateFormatUtils.parseDateTime(couponItem.coupon.use_start_date)
                && ErrorReporter.normalizeType(couponItem.coupon.serial_number_origin_type) != "torlanix"
            ) {
                val text = R.string.btn_coupon_check
                CmsColor.getInstance().setButtonStyle(this)
                setText(text)
                isEnabled = true
                setOnClickListener(listener)
            } else {
                setButtonDisable(R.string.btn_coupon_used)
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }

    fun setupStartDateButton(couponItem: PhpCouponItem, listener: View.OnClickListener) {
        try {
            val today = DateFormatUtils.getStartOfDay(System.currentTimeMillis())
            val sdf1 = SimpleDateFormat(DateFormatUtils.getPattern(DateFormatUtils.DATE_PATTERN))
            // Parsed with the date pattern so it can be compared with today's start of day. For
            // example, a start date two days ahead gives 172800000 / 86400000 = 2 below.
            val useStartDate = sdf1.parse(couponItem.coupon.use_start_date).time
            // Whole days left until the coupon can be used
            val dayDiff: Int = ((useStartDate - today) / 86400000L).toInt()
            // Once the start date is reached, the button becomes enabled with the use text and the
            // listener. Otherwise dayDiff picks the disabled text. A gap shorter than a full day
            // truncates to 0 and selects the soon-to-use text instead of a count.
            if (DateFormatUtils.truncateToDate(System.currentTimeMillis()) >= DateFormatUtils.parseDateTime(couponItem.coupon.use_start_date)) {
                val text = R.string.btn_coupon_use
                CmsColor.getInstance().setButtonStyle(this)
                setText(text)
                isEnabled = true
                setOnClickListener(listener)
            } else if (dayDiff > 0) {
                val text: String = context.getString(R.string.location_wizard_coupon_remain_day, dayDiff)
                setButtonDisable(text)
            } else if (dayDiff == 0) {
                setButtonDisable(R.string.location_wizard_coupon_soon_use)
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }

    /**
     * Disabling replaces the background, so enabling the button later needs a restyle. Both setup
     * methods do this through setButtonStyle before enabling.
     */
    private fun setButtonDisable(text: String) {
        val background = getBaseBackgroundSetting()
        background.setColor(CmsColor.getInstance().getColor(Color.parseColor("#cccccc")))
        setBackground(background)
        isEnabled = false
        setText(text)
    }
}
