/*
 * Shows the details of a discount promotion passed in as a Parcelable argument. onCreateView reads
 * the argument, and then onViewCreated fills the title, date range, description, rules, discount
 * text, notes and target regions from it. Rule and discount text go through the same currency
 * regex. Optional sections are hidden when their source is empty. If the argument is absent, every
 * view keeps its layout defaults.
 */
package com.torlanix.module.promotion.ui.v3.detailpage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.util2.ListTextBuilder
import app.util2.RuleItem
import app.util.datetime.DateTimeRangeText
import price.format.ParsedPriceMapper
import app.core.modules.promotion.R
import com.torlanix.data.model.promotion.v3.PromotionEngineDetailData

class DiscountInfoFragment : Fragment() {
    private var detailData: PromotionEngineDetailData? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        detailData = arguments?.getParcelable(KEY_DETAIL)
        return inflater.inflate(R.layout.promotion_engine_detail_info_discount_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val title = view.findViewById<TextView>(R.id.promotion_engine_detail_title)
        val timeBetween = view.findViewById<TextView>(R.id.promotion_engine_detail_time_between)
        val desc = view.findViewById<TextView>(R.id.promotion_engine_detail_desc)
        val ruleHead = view.findViewById<TextView>(R.id.promotion_engine_detail_rule_head)
        val rules = view.findViewById<TextView>(R.id.promotion_engine_detail_rules)
        val discountDesc = view.findViewById<TextView>(R.id.promotion_engine_detail_discount_desc)
        val notes = view.findViewById<TextView>(R.id.promotion_engine_detail_notes)

        detailData?.let {
            title.text = it.name

            // Missing start or end times are passed as 0L and missing extra text as an empty
            // string, so the formatter never receives null.
            timeBetween.text = DateTimeRangeText.formatDateTimeRange(view.context, it.startDateTime?.timeLong ?: 0L, it.endDateTime?.timeLong ?: 0L, it.extraDateTimeText ?: "", true)
            desc.text = it.description

            // The heading and the body are hidden together, so a null or empty rule leaves no
            // heading standing alone.
            if (it.rule.isNullOrEmpty()) {
                ruleHead.isVisible = false
                rules.isVisible = false
            } else {
                ruleHead.isVisible = true
                rules.isVisible = true
                rules.text = (try {
                    // A match is NT$, RM or HK$, an optional space, and an amount that must end in
                    // a digit. In "NT$ 1,200." the match is "NT$ 1,200" (group 2 is " 1,200") and
                    // the trailing dot stays outside. ParsedPriceMapper supplies each replacement.
                    Regex("(NT\\$|RM|HK\\$)( ?[\\d,.]*[\\d])").replace(it.rule, ParsedPriceMapper)
                } catch (e: Exception) {
                    // Any failure while replacing blanks the rule text instead of ending the
                    // screen.
                    e.printStackTrace()
                    ""
                })
            }

            if (it.discountDescription.isEmpty()) {
                discountDesc.isVisible = false
            } else {
                discountDesc.isVisible = true
                // The calculation heading is prepended even when the regex step fails, so the view
                // then shows only that heading.
                discountDesc.text = resources.getString(R.string.promotion_discount_calculation_description) + (try {
                    Regex("(NT\\$|RM|HK\\$)( ?[\\d,.]*[\\d])").replace(it.discountDescription, ParsedPriceMapper)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                })
            }

            // Notes have no visibility toggle, so an empty noteList still goes through
            // ListTextBuilder.
            notes.text = ListTextBuilder().build(it.noteList.map { note -> RuleItem(note) }, resources.getColor(R.color.cms_color_black, null), resources.displayMetrics)

            // A null region list is treated like an empty one, which hides both the region heading
            // and the region text.
            val targetRegionList = it.targetRegionList?.map { region -> RuleItem(region) } ?: emptyList()
            val regionHead = view.findViewById<TextView>(R.id.promotion_engine_detail_region_head)
            val regionDesc = view.findViewById<TextView>(R.id.promotion_engine_detail_region_desc)
            if (targetRegionList.isEmpty()) {
                regionHead.isVisible = false
                regionDesc.isVisible = false
            } else {
                regionHead.isVisible = true
                regionDesc.isVisible = true
                regionDesc.text = ListTextBuilder().build(targetRegionList, resources.getColor(R.color.cms_color_black, null), resources.displayMetrics)
            }
        }
    }

    companion object {
        /**
         * PromotionDetailInfoActivity also uses this key when it builds the arguments for both
         * fragment types.
         */
        const val KEY_DETAIL = "com.torlanix.module.promotion.ui.v3.detail.discount"
    }
}
