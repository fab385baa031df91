/*
 * Builds the screen in code as a vertical LinearLayout: a row of two equal tab buttons, a progress
 * bar, the code text and the history list. The tab buttons go through ContentToggle, which only
 * flips which of codeView and historyView is visible and asks the presenter to load. Results come
 * back through the contract methods. The presenter is attached later by setPresenter; until then
 * tab taps switch tabs without loading anything.
 */
package app.core.modules.coupon.ui.use.offline

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import app.core.modules.coupon.R
import app.util.datetime.DateFormatter
import com.torlanix.data.model.ecoupon.ECouponUsingListData
import com.torlanix.data.model.ecoupon.ECouponVerifyData

/**
 * The offline-use screen's content: a use tab with the coupon's code for the store and a history
 * tab with the coupon's uses. pageKey is the tab it was opened on.
 */
class CouponOfflineUseView(
    activity: Activity,
    val brightnessController: BrightnessController,
    val pageKey: String
) : LinearLayout(activity), CouponOfflineUseViewContract {

    /** Switches between the use tab and the history tab. */
    inner class ContentToggle {
        /**
         * With load false the tab switches without a request, so a caller can show content that is
         * already loaded.
         */
        fun selectUseTab(load: Boolean) {
            codeView.visibility = View.VISIBLE
            historyView.visibility = View.GONE
            if (load) presenter?.loadCode()
        }

        fun selectHistoryTab(load: Boolean) {
            codeView.visibility = View.GONE
            historyView.visibility = View.VISIBLE
            if (load) presenter?.loadHistory()
        }
    }

    val contentToggle = ContentToggle()
    private var presenter: CouponOfflineUsePresenter? = null
    private val progressBar = ProgressBar(activity)
    private val codeView = TextView(activity)
    private val historyView = LinearLayout(activity)

    /**
     * Property initializers and init blocks run in the order written, so this block must stay
     * below progressBar, codeView and historyView. Placed above them, it would find those fields
     * unset.
     */
    init {
        orientation = VERTICAL
        val tabs = LinearLayout(activity)
        val useTab = Button(activity).apply {
            setText(R.string.coupon_offline_use_tab_use)
            setOnClickListener { contentToggle.selectUseTab(true) }
        }
        val historyTab = Button(activity).apply {
            setText(R.string.coupon_offline_use_tab_history)
            setOnClickListener { contentToggle.selectHistoryTab(true) }
        }
        // Zero width with weight 1 on both buttons splits the row in half.
        tabs.addView(useTab, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        tabs.addView(historyTab, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(tabs, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // Hidden until showLoading(true) is called.
        progressBar.visibility = View.GONE
        addView(progressBar, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        codeView.gravity = Gravity.CENTER
        codeView.textSize = 24f
        addView(codeView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        historyView.orientation = VERTICAL
        // Starts hidden, so the use tab's code area is what shows first.
        historyView.visibility = View.GONE
        addView(historyView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setPresenter(presenter: CouponOfflineUsePresenter) {
        this.presenter = presenter
    }

    override fun showLoading(loading: Boolean) {
        progressBar.visibility = if (loading) View.VISIBLE else View.GONE
    }

    override fun showVerifyCode(data: ECouponVerifyData) {
        // When the custom-code flag is set, the custom code is used even if it is null. That gives
        // an empty code rather than a fallback to ECouponCode.
        val code = (if (data.IsUsingCustomVerificationCode) data.ECouponCustomVerificationCode1 else data.ECouponCode) ?: ""
        codeView.text = context.getString(R.string.coupon_offline_use_code, code)
    }

    override fun showHistory(history: List<ECouponUsingListData>) {
        // Clearing first makes each load replace the list instead of adding to it.
        historyView.removeAllViews()
        if (history.isEmpty()) {
            historyView.addView(TextView(context).apply { setText(R.string.coupon_offline_use_history_empty) })
            return
        }
        history.forEach { use ->
            historyView.addView(TextView(context).apply {
                // Null fields are dropped before the rest are joined with two spaces: a use with
                // name A, no date and channel B reads "A  B".
                text = listOfNotNull(
                    use.ECouponName,
                    use.UsingDateTime?.let { DateFormatter(it).toString() },
                    use.UsingChannelType
                ).joinToString("  ")
            })
        }
    }

    override fun showError(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
