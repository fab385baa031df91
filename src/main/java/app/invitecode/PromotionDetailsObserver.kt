/*
 * Renders an InviteInfo into the fragment's promotion section: the date text, a formatted rule
 * title, one inflated row per rule, a formatted reward title and one row per reward. Every title
 * and row text first passes through newPrice, which rewrites currency amounts with
 * ParsedPriceMapper. Rows are appended to the fragment's rule and reward containers.
 */
package app.invitecode

import android.widget.TextView
import androidx.lifecycle.Observer
import app.R
import com.torlanix.invitecode.InviteCodeFragment
import common.android.util.inflater
import price.format.ParsedPriceMapper

class PromotionDetailsObserver(
    private val fragment: InviteCodeFragment,
    private val dateTimeView: TextView,
    private val ruleTitleView: TextView,
    private val rewardTitleView: TextView
) : Observer<InviteInfo> {

    override fun onChanged(promotion: InviteInfo) {
        dateTimeView.text = promotion.dateTime

        val ruleTitle = promotion.ruleTitle.newPrice()
        val ruleTitleFormat = fragment.getString(R.string.invite_code_invite_mission, ruleTitle)
        ruleTitleView.text = ruleTitleFormat

        promotion.rules.forEach {
            val layout = fragment.ruleListContainer
            val inflater = layout.context.inflater()
            val itemView = inflater.inflate(R.layout.invite_code_rule_list_item, layout, false)
            itemView.findViewById<TextView>(R.id.invite_code_rule_list_text).text = it.newPrice()
            layout.addView(itemView)
        }

        val rewardTitle = promotion.rewardTitle.newPrice()
        val rewardTitleFormat = fragment.getString(R.string.invite_code_invite_reward, rewardTitle)
        rewardTitleView.text = rewardTitleFormat

        promotion.rewards.forEach {
            val layout = fragment.rewardListContainer
            val inflater = layout.context.inflater()
            val itemView = inflater.inflate(R.layout.invite_code_rule_list_item, layout, false)
            itemView.findViewById<TextView>(R.id.invite_code_rule_list_text).text = it.newPrice()
            layout.addView(itemView)
        }
    }

    /**
     * Matches an NT$, RM or HK$ prefix, an optional space, then digits with commas or dots that
     * end in a digit, such as "NT$1,200" in "Save NT$1,200". Each match is handed to the mapper.
     * Null or empty input, or any exception, yields an empty string.
     */
    private fun kotlin.String?.newPrice(): String {
        return if (this.isNullOrEmpty()) ""
        else
            try {
            "(NT\\$|RM|HK\\$)( ?[\\d,.]*[\\d])"
                .toRegex()
                .replace(
                    this,
                    ParsedPriceMapper.instance
                )
        } catch (p: Exception) {
            p.printStackTrace()
            ""
        }
    }
}
