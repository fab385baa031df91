/*
 * Creates a new PromotionListFragment on each call and passes it the launching intent's extras as
 * arguments, or null when there are none.
 */
package com.torlanix.module.promotion.ui.list

import androidx.fragment.app.Fragment
import com.torlanix.activity.NyBaseContentFragmentActivity

/**
 * Hosts the promotion list as a standalone screen (the promotion_list link of NavigationRoutes.promotionListRoute);
 * the link's extras (child fragment name, member card id, max count) are the list's arguments.
 */
class PromotionListActivity : NyBaseContentFragmentActivity() {
    override fun getContentFragment(): Fragment = PromotionListFragment().apply {
        arguments = intent.extras
    }
}
