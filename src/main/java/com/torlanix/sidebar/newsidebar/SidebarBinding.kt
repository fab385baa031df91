/*
 * Builds the side menu's view tree in code: a white vertical LinearLayout holding the service
 * choice above the list of rows.
 */
package com.torlanix.sidebar.newsidebar

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.config.AppConfig

/** The side menu's views: the service choice at the top and the list of rows. */
class SidebarBinding(context: Context) {
    val root = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        setBackgroundColor(0xFFFFFFFF.toInt())
    }
    val serviceDropDown = ServiceDropDown(context).apply {
        // Visibility is decided once, from AppConfig.isOfficialShop, when the binding is created.
        visibility = if (AppConfig.isOfficialShop) View.VISIBLE else View.GONE
    }
    /** Android's list id: the one list of the drawer (its state is kept with the id). */
    val recyclerView = RecyclerView(context).apply { id = android.R.id.list }

    init {
        root.addView(serviceDropDown, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // Zero height with weight 1 lets the list fill whatever height the service choice leaves.
        root.addView(recyclerView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
    }
}
