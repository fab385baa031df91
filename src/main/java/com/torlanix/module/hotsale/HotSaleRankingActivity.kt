/*
 * Hosts the hot-sale ranking screen by supplying a new HotSaleRankingFragment as the base
 * activity's content fragment.
 */
package com.torlanix.module.hotsale

import androidx.fragment.app.Fragment

import com.torlanix.activity.NyBaseContentFragmentActivity

class HotSaleRankingActivity : NyBaseContentFragmentActivity() {
    override fun getContentFragment(): Fragment {
        return HotSaleRankingFragment()
    }
}
