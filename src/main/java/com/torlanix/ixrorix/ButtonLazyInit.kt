package com.torlanix.ixrorix

import android.widget.Button
import com.torlanix.shop.s039996.R

/**
 * Resolves the brand, category or height tab button for kind 0, 1 or 2; other kinds throw
 * NullPointerException, and owner must be a IxroRixListFragment.
 */
class ButtonLazyInit(val kind: Int, val owner: Any) : () -> Button? {
    override fun invoke(): Button? {
        return when (kind) {
            0 -> IxroRixListFragment.accessRootView(owner as IxroRixListFragment)
                .findViewById<Button>(R.id.bn_board_tab_brand)
            1 -> IxroRixListFragment.accessRootView(owner as IxroRixListFragment)
                .findViewById<Button>(R.id.bn_board_tab_category)
            2 -> IxroRixListFragment.accessRootView(owner as IxroRixListFragment)
                .findViewById<Button>(R.id.bn_board_tab_height)
            else -> throw NullPointerException()
        }
    }
}
