/*
 * Fragment for the history tab of the retail-store selection screen, with the tab's title resource
 * kept in its companion. It leaves inflation to the base fragment. It only sets up the action bar
 * title and asks a SelectRetailStoreActivity host to show its tabs.
 */
package com.torlanix.px.selectstore.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import com.torlanix.shop.s039996.R
import com.torlanix.base.views.appcompat.ActionBarFragment
import com.torlanix.px.selectstore.SelectRetailStoreActivity

class HistoryRetailStore : ActionBarFragment() {

    companion object {
        val historyTabTitleRes: Int = R.string.select_retail_store_tab_history
    }

    public override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // When the fragment is detached, context is null and the title falls back to an empty
        // string.
        setActionBarTitle(context?.getString(R.string.actionbar_title_select_history_retail_store) ?: "")

        (context as? SelectRetailStoreActivity)?.let {
            it.setTabVisible(true)
        }
    }

    public override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Without this the framework never calls onCreateOptionsMenu, so neither the title nor the
        // tab visibility would be applied.
        setHasOptionsMenu(true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }


    override fun onDestroyView() {

        super.onDestroyView()
    }
}
