/*
 * Shows a promotion's detail block: an optional top title, image, member level, title, countdown,
 * detail link and list of rules. The constructor inflates the view's own layout. Each section has
 * setters and hide methods, so the owner decides per section whether it appears. Most setters make
 * their section visible before they fill it. The countdown controller is created on the first show
 * and then reused, and it keeps the listener from that first call.
 */
package com.torlanix.module.promotion.ui.v3.detail

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util2.ImageLoader
import app.util2.ListTextBuilder
import app.util2.RuleItem
import price.format.ParsedPriceMapper
import com.torlanix.shop.s039996.R
import app.promotion.countdown.CountDownViewHolder
import app.kit.android.binding.bindChildView
import com.torlanix.data.model.promotion.v3.PromotionEngineDetailData
import com.torlanix.ui.PromotionAdImageView

class PromotionDetailInfoView : ConstraintLayout {
    private val topBlockLayout by bindChildView<ConstraintLayout>(R.id.promotion_engine_detail_top_block)
    private val topBlockTitleText by bindChildView<TextView>(R.id.promotion_detail_header_title)
    private val imageView by bindChildView<PromotionAdImageView>(R.id.promotion_engine_image)
    private val memberLevelLayout by bindChildView<LinearLayout>(R.id.promotion_engine_member_info_layout)
    private val memberLevelText by bindChildView<TextView>(R.id.promotion_engine_member_level)
    private val titleText by bindChildView<TextView>(R.id.promotion_engine_title)
    private val countdownLayout by bindChildView<LinearLayout>(R.id.promotion_engine_countdown_layout)
    /**
     * Stays null until the first showCountdown call, then the same controller is reused.
     */
    internal var countdownController: CountDownViewHolder? = null
    private val detailText by bindChildView<TextView>(R.id.promotion_engine_detail)
    private val ruleTitle by bindChildView<TextView>(R.id.promotion_engine_rules_head)
    private val ruleText by bindChildView<TextView>(R.id.promotion_engine_rules)

    /**
     * Only this two-argument constructor exists, so the view is built from XML attributes and
     * cannot be created from a context alone.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        inflate(context, R.layout.promotion_engine_detail_view, this)
    }

    /**
     * The hide methods use GONE, so hidden sections take no space in the constraint layout.
     */
    public fun hideCountdown() {
        countdownLayout.setVisibility(View.GONE)
    }

    public fun hideImage() {
        imageView.setVisibility(View.GONE)
    }

    public fun hideMemberLevel() {
        memberLevelLayout.setVisibility(View.GONE)
    }

    /**
     * The title and the text are hidden together, which mirrors setRule showing both.
     */
    public fun hideRule() {
        ruleTitle.setVisibility(View.GONE)
        ruleText.setVisibility(View.GONE)
    }

    public fun showCountdown(data: PromotionEngineDetailData?, listener: Function0<Unit>) {
        countdownLayout.setVisibility(View.VISIBLE)
        var controller: CountDownViewHolder? = countdownController
        if (controller == null) {
            val countdownView: View = countdownLayout
            // The listener from the first call is the one bound here. Later calls reuse this
            // controller, and their listener argument is ignored.
            controller = CountDownViewHolder(countdownView, ListenerInvoker(listener))
            countdownController = controller
        }
        if (controller != null) {
            // Each call pushes the new data and then asks the controller to refresh its countdown
            // from it.
            controller.detailData = data
        }
        if (controller != null) {
            controller.updateCountDown()
        }
    }

    public fun setImage(url: String) {
        imageView.setVisibility(View.VISIBLE)
        // Only "https:" is prepended, so the url is expected in scheme-relative form beginning
        // with "//".
        ImageLoader.getInstance(context).loadImage("https:$url", imageView)
    }

    public fun setMemberLevelText(text: String) {
        memberLevelLayout.setVisibility(View.VISIBLE)
        memberLevelText.setText(text)
    }

    public fun setOnClickDetailListener(listener: Function0<Unit>) {
        detailText.setVisibility(View.VISIBLE)
        // Each call replaces the previous click listener on the detail text.
        detailText.setOnClickListener(DetailClickListener(listener))
    }

    public fun setRule(rules: List<String>) {
        ruleTitle.setVisibility(View.VISIBLE)
        ruleText.setVisibility(View.VISIBLE)
        val ruleTextView: TextView = ruleText
        val list = mutableListOf<RuleItem>()
        for (item in rules) {
            // Price amounts in each rule are rewritten by the price mapper
            val replacement = if (item.isNullOrEmpty()) {
                ""
            } else {
                // The pattern matches one of three currency prefixes, an optional space, then
                // digits, commas and dots ending in a digit. For example, "HK$ 1,200" in "Spend
                // HK$ 1,200 now" is one match, and ParsedPriceMapper rewrites each match.
                try {
                    "(NT\\$|RM|HK\\$)( ?[\\d,.]*[\\d])".toRegex().replace(item, ParsedPriceMapper)
                } catch (e: Exception) {
                    // If matching or mapping fails, only that rule turns into an empty line; the
                    // rest of the list is still built.
                    e.printStackTrace()
                    ""
                }
            }
            list.add(RuleItem(replacement, null, false))
        }
        // All rules are rendered as one styled text. ListTextBuilder is given the regular red
        // color and the display metrics.
        ruleTextView.setText(ListTextBuilder().build(list, resources.getColor(R.color.cms_color_regularRed, null), getResources().getDisplayMetrics()))
    }

    public fun setTitle(title: String) {
        titleText.setText((title))
    }

    public fun setTopBlock(topBlockTitle: String) {
        // An empty title hides the whole top block instead of showing an empty header.
        if (topBlockTitle.length == 0) {
            topBlockLayout.setVisibility(View.GONE)
        } else {
            topBlockLayout.setVisibility(View.VISIBLE)
            topBlockTitleText.setText(topBlockTitle)
        }
    }
}
