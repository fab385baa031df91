/*
 * Builds a tappable payment row from one layout: title, icon, description, expandable content, an
 * expand icon, and a promotion tag and message. A tap toggles the content through expand and
 * collapse, which keep the expanded flag, the content visibility and the icon rotation in step;
 * setIsExpandable can switch the toggle off. Subclasses fill the public views and may override
 * expand and collapse.
 */
package app.payment.expandable

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.torlanix.shop.s039996.R
import app.prompt.CoroutineUtils
import app.ui.theme.isValidColor
import com.torlanix.product.deliverypayment.AlignedTypefaceSpan

open class BasePaymentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    val title: TextView
    val icon: ImageView
    val expandableContent: TextView
    val descriptionText: TextView
    private val expandIcon: ImageButton

    private val promotionTag: TextView
    private val promotionMessage: TextView

    /**
     * Checked at tap time; while false, a caller's listener still runs but nothing expands or
     * collapses.
     */
    private var expandable = true
    private var expanded = false

    init {
        val layoutInflater = LayoutInflater.from(context)
        // attachToRoot is true, so the inflated views become children of this FrameLayout and the
        // lookups below find them.
        layoutInflater.inflate(R.layout.product_deliverypayment_payment_expandable, this, true)

        // installs the expand/collapse toggle as the click listener
        setOnClickListener(null)

        title = findViewById(R.id.paymentTitle)
        icon = findViewById(R.id.paymentImage)
        expandableContent = findViewById(R.id.paymentExpandableContent)
        descriptionText = findViewById(R.id.paymentDescription)
        expandIcon = findViewById(R.id.paymentExpandableIcon)
        promotionTag = findViewById(R.id.paymentPromotionTag)
        promotionMessage = findViewById(R.id.paymentPromotionMessage)
    }

    fun hidePromotion() {
        promotionTag.visibility = View.GONE
        promotionMessage.visibility = View.GONE
    }

    /**
     * Both views are shown in every case. With two or more texts the tag gets the first and the
     * message the second; with one, only the tag changes and the message keeps its earlier text.
     */
    fun showPromotion(displayText: List<String>, colorCode: String, linkUrl: String?) {
        promotionTag.visibility = View.VISIBLE
        promotionMessage.visibility = View.VISIBLE
        when {
            displayText.size >= 2 -> {
                promotionTag.text = displayText[0]
                promotionMessage.text = displayText[1]
                // A link appends an icon glyph in the asset font, aligned by AlignedTypefaceSpan
                // to the message's line height, and makes a tap on the message open the link.
                if (!linkUrl.isNullOrEmpty()) {
                    val iconText = promotionMessage.context.getString(R.string.icon_common_right)
                    val fontTypeface = Typeface.createFromAsset(promotionMessage.context.assets, "fonts/iconEditor.ttf")
                    val iconSpan = SpannableStringBuilder(iconText).also {
                        it.setSpan(AlignedTypefaceSpan(iconText, fontTypeface, promotionMessage.lineHeight), 0, iconText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    promotionMessage.append(iconSpan)
                    promotionMessage.setOnClickListener(PromotionLinkListener(promotionMessage, linkUrl))
                }
            }
            displayText.isNotEmpty() -> promotionTag.text = displayText[0]
            else -> {
                // do nothing
            }
        }
        // A code that isValidColor rejects leaves both colors unchanged; an accepted one tints the
        // tag background and the message text alike.
        if (colorCode.isValidColor()) {
            promotionTag.setBackgroundColor(Color.parseColor(colorCode))
            promotionMessage.setTextColor(Color.parseColor(colorCode))
        }
    }

    /**
     * Switching off also collapses, so content left open cannot get stuck once taps stop toggling
     * it.
     */
    fun setIsExpandable(expandable: Boolean) {
        this@BasePaymentView.expandable = expandable
        if (expandable) {
            expandIcon.visibility = View.VISIBLE
        } else {
            expandIcon.visibility = View.GONE
            collapse()
        }
    }

    open fun expand() {
        expandableContent.visibility = View.VISIBLE
        this@BasePaymentView.expanded = true
        expandIcon.animate().rotation(180f).setDuration(250).start()
    }

    open fun collapse() {
        expandableContent.visibility = View.GONE
        this.expanded = false
        expandIcon.animate().rotation(0f).setDuration(250).start()
    }

    /**
     * Final so every listener, the null from init included, gets wrapped: the caller's listener
     * runs first, then the toggle picks collapse or expand from the expanded flag.
     */
    final override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                listener?.onClick(v)
                if (expandable) {
                    if (expanded) {
                        collapse()
                    } else {
                        expand()
                    }
                }
            }
        })
    }

    class PromotionLinkListener(private val textView: TextView, private val linkUrl: String) : OnClickListener {
        override fun onClick(v: View?) {
            CoroutineUtils.openWebViewWithControls(textView.context, linkUrl, false)
        }
    }
}
