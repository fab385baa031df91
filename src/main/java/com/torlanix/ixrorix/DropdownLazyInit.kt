package com.torlanix.ixrorix

import com.torlanix.shop.s039996.R
import com.torlanix.search.result.order.DropdownLayout

/**
 * Resolves one of three dropdowns from the owner's root view: kind 0 is brand, 1 category, 2
 * height. Any other kind throws NullPointerException; owner must be a IxroRixListFragment.
 */
class DropdownLazyInit(val kind: Int, val owner: Any) : () -> DropdownLayout? {
    override fun invoke(): DropdownLayout? {
        return when (kind) {
            0 -> IxroRixListFragment.accessRootView(owner as IxroRixListFragment)
                .findViewById<DropdownLayout>(R.id.dropdown_ixrorix_brand)
            1 -> IxroRixListFragment.accessRootView(owner as IxroRixListFragment)
                .findViewById<DropdownLayout>(R.id.dropdown_ixrorix_category)
            2 -> IxroRixListFragment.accessRootView(owner as IxroRixListFragment)
                .findViewById<DropdownLayout>(R.id.dropdown_ixrorix_height)
            else -> throw NullPointerException()
        }
    }
}
