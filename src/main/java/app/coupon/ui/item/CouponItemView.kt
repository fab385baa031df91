/*
 * Inflates its layout into itself as a vertical LinearLayout and keeps references to the child
 * views. bind attaches a coupon, render fills the views from it, and bindCoupon does both.
 * Subclasses override render, calling super first and then changing visibilities. The countdown
 * text is computed only when render runs.
 */
package app.coupon.ui.item

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.coupon.R
import app.coupon.model.Coupon
import app.util2.countdown.CountdownManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A coupon card: its tag (where it can be used), name, member level, validity and the time left,
 * with an action button below. A tap on the card goes to the click listener with the coupon.
 */
open class CouponItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** Told which coupon a card belongs to when the card is tapped. */
    fun interface OnClickCouponListener {
        fun onClickCoupon(coupon: Coupon)
    }

    /**
     * Unset until bind, which is why the click handler and render check isInitialized first.
     */
    lateinit var coupon: Coupon
    val tagText: TextView
    val couponTitle: TextView
    val memberLevel: TextView
    val endTime: TextView
    val countdownView: TextView
    val exchangeButton: Button
    val mLoading: View
    val takenMark: TextView
    var countdownManager: CountdownManager? = null
        private set
    private var clickListener: OnClickCouponListener? = null
    /**
     * Formats both ends of the use period to the minute, in the device's default time zone.
     */
    private val dateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())

    init {
        orientation = VERTICAL
        // Inflating with this as root attaches the layout's views here before the lookups below.
        inflate(context, R.layout.coupon_item_view, this)
        // requireViewById throws if an id is missing from the layout, so a layout mismatch fails
        // at construction.
        tagText = requireViewById<TextView>(R.id.coupon_item_tag)
        couponTitle = requireViewById<TextView>(R.id.coupon_item_title)
        memberLevel = requireViewById<TextView>(R.id.coupon_item_member_level)
        endTime = requireViewById<TextView>(R.id.coupon_item_end_time)
        countdownView = requireViewById<TextView>(R.id.coupon_item_countdown)
        exchangeButton = requireViewById<Button>(R.id.coupon_item_exchange_button)
        mLoading = requireViewById<View>(R.id.coupon_item_loading)
        takenMark = requireViewById<TextView>(R.id.coupon_item_taken_mark)
        setOnClickListener {
            // Taps before any bind are ignored rather than reading the unset coupon.
            if (this::coupon.isInitialized) {
                clickListener?.onClickCoupon(coupon)
            }
        }
    }

    fun setCountdownManager(manager: CountdownManager) {
        countdownManager = manager
    }

    fun setOnClickCouponListener(listener: OnClickCouponListener?) {
        clickListener = listener
    }

    fun bind(coupon: Coupon) {
        this.coupon = coupon
    }

    /** Binds the coupon and shows it. */
    open fun bindCoupon(coupon: Coupon) {
        bind(coupon)
        render()
    }

    /** Fills the card from the bound coupon. */
    open fun render() {
        if (!this::coupon.isInitialized) {
            return
        }
        tagText.setText(
            when {
                // Offline only gives the offline tag and both gives the all tag. Anything else,
                // including neither flag, gives the online tag.
                coupon.supportsOffline && !coupon.supportsOnline -> R.string.coupon_item_tag_offline
                coupon.supportsOffline && coupon.supportsOnline -> R.string.coupon_item_tag_all
                else -> R.string.coupon_item_tag_online
            }
        )
        couponTitle.text = coupon.name
        val tiers = coupon.memberTiers
        if (coupon.hasMemberTier && !tiers.isNullOrEmpty()) {
            memberLevel.visibility = View.VISIBLE
            // Tier names are joined with slashes; a null name leaves an empty slot, so ["Gold",
            // null] gives "Gold/".
            memberLevel.text = tiers.joinToString("/") { it.crmCardName ?: "" }
        } else {
            memberLevel.visibility = View.GONE
        }
        val start = coupon.startTime
        val end = coupon.endTime
        // Both ends are needed. If either is missing, both texts are cleared so text from an
        // earlier coupon on this view is not left behind.
        if (start != null && end != null) {
            endTime.text = context.getString(
                R.string.coupon_item_use_period,
                dateFormat.format(Date(start.timeLong)),
                dateFormat.format(Date(end.timeLong))
            )
            // Measured against the device clock, so the value changes only when render is called
            // again.
            val left = end.timeLong - System.currentTimeMillis()
            countdownView.text = if (left > 0) {
                // Whole hours left are split into days and hours, dropping minutes. For example
                // 90,000,000 ms is 25 hours, shown as 1 day and 1 hour.
                val hours = left / 3_600_000L
                context.getString(R.string.coupon_item_time_left, (hours / 24).toInt(), (hours % 24).toInt())
            } else {
                context.getString(R.string.coupon_item_expired)
            }
        } else {
            endTime.text = ""
            countdownView.text = ""
        }
    }
}
