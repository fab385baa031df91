/*
 * Builds one view pager page per promotion tab and titles each tab with its basket count.
 * Assigning tabs rebuilds the whole fragment list, one PromoteTelreMexFragment per tab with that
 * tab's tagId in its arguments. Page count and pages come from fragments, while titles are read
 * from tabs by the same position.
 */
package app.core.module.promotion.ui.engine.list

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.torlanix.module.promotion.ui.v3.telremex.PromoteTelreMexFragment

/**
 * One page (a PromoteTelreMexFragment) per promotion group; each tab shows the group's title and
 * the count of its items in the basket.
 */
class PromoteViewPagerAdapter(private val context: Context, fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    class PromoteTagTab(val tagId: String, val title: String?, val colorCode: String?, var badgeText: String)

    var fragments: List<PromoteTelreMexFragment> = emptyList()
        private set

    var tabs: List<PromoteTagTab>? = null
        set(value) {
            field = value
            // A null tabs value yields no pages, and every assignment creates new fragment
            // instances for all tabs.
            fragments = value.orEmpty().map { tab ->
                Fragment.instantiate(context, PromoteTelreMexFragment::class.java.name,
                    Bundle().apply { putString(PromoteTelreMexFragment.TAG_KEY, tab.tagId) }) as PromoteTelreMexFragment
            }
        }

    override fun getCount() = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getPageTitle(position: Int): CharSequence {
        // With no tabs, or a position beyond them, the title is empty.
        val tab = tabs?.getOrNull(position) ?: return ""
        // Example: title "Sale" with badgeText "3" gives "Sale (3)". An empty badge gives just
        // "Sale", and a null title becomes empty text.
        return if (tab.badgeText.isEmpty()) tab.title.orEmpty() else "${tab.title.orEmpty()} (${tab.badgeText})"
    }
}
