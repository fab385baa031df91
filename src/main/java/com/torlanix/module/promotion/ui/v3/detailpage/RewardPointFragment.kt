/*
 * Shows the details of a reward-point promotion from a Parcelable argument read in onCreateView.
 * onViewCreated fills the title, date range and description. It passes each rule through the
 * currency regex into a list item, renders notes as the qualification list, and shows expireType
 * as plain text. Nothing is filled if the argument is absent.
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

class RewardPointFragment : Fragment() {
    private var detailData: PromotionEngineDetailData? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        detailData = arguments?.getParcelable(KEY_DETAIL)
        return inflater.inflate(R.layout.promotion_engine_detail_info_reward_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val title = view.findViewById<TextView>(R.id.promotion_engine_detail_title)
        val timeBetween = view.findViewById<TextView>(R.id.promotion_engine_detail_time_between)
        val desc = view.findViewById<TextView>(R.id.promotion_engine_detail_desc)
        val ruleHead = view.findViewById<TextView>(R.id.promotion_engine_detail_rule_head)
        val rules = view.findViewById<TextView>(R.id.promotion_engine_detail_rules)
        val qualification = view.findViewById<TextView>(R.id.promotion_engine_detail_qualification)
        val expiration = view.findViewById<TextView>(R.id.promotion_engine_reward_point_expiration)

        detailData?.let {
            title.text = it.name
            timeBetween.text = DateTimeRangeText.formatDateTimeRange(view.context, it.startDateTime?.timeLong ?: 0L, it.endDateTime?.timeLong ?: 0L, it.extraDateTimeText ?: "", true)
            desc.text = it.description

            // Each rule yields exactly one item. A null rule or a failed replacement becomes an
            // empty RuleItem, so item positions match ruleList.
            val ruleItems = it.ruleList.map { rule ->
                rule?.let { r ->
                    RuleItem(
                        (try {
                            Regex("(NT\\$|RM|HK\\$)( ?[\\d,.]*[\\d])").replace(r, ParsedPriceMapper)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ""
                        })
                    )
                } ?: RuleItem("")
            }
            // Visibility depends on how many items there are, not on their text, so a list of only
            // null rules still shows the heading.
            if (ruleItems.isNotEmpty()) {
                ruleHead.isVisible = true
                rules.isVisible = true
                rules.text = ListTextBuilder().build(ruleItems, resources.getColor(R.color.cms_color_black, null), resources.displayMetrics)
            } else {
                ruleHead.isVisible = false
                rules.isVisible = false
            }

            // The qualification section is built from noteList, the same field the discount screen
            // shows as notes.
            qualification.text = ListTextBuilder().build(it.noteList.map { note -> RuleItem(note) }, resources.getColor(R.color.cms_color_black, null), resources.displayMetrics)

            expiration.text = it.expireType ?: ""
        }
    }

    companion object {
        /**
         * This is the same string as DiscountInfoFragment.KEY_DETAIL, which is the key the
         * activity uses when it fills these arguments.
         */
        const val KEY_DETAIL = "com.torlanix.module.promotion.ui.v3.detail.discount"
    }
}
