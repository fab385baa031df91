/*
 * Implements the drawer activity's DrawerHandler hook. Once the drawer exists, it sizes the frame
 * and gives it an id, sets the toolbar icon, registers a drawer listener that posts EventBus
 * events, and puts a SidebarView fragment into the frame.
 */
package com.torlanix.sidebar

import android.view.View
import android.widget.FrameLayout
import androidx.drawerlayout.widget.DrawerLayout
import com.torlanix.activity.NyBaseDrawerActivity
import com.torlanix.event.SlidingMenuCloseEvent
import com.torlanix.shop.s039996.R
import com.torlanix.sidebar.newsidebar.SidebarView
import de.greenrobot.event.EventBus

/**
 * Fills the main screen's drawer with the side menu, gives its toolbar the menu button, and tells
 * the side menu when the drawer opens ("onSlidingMenuOpened") and closes (SlidingMenuCloseEvent).
 */
class SidebarDrawerHandler(private val activity: NyBaseDrawerActivity) : NyBaseDrawerActivity.DrawerHandler {
    override fun onDrawerCreated(drawerLayout: DrawerLayout, drawerFrame: FrameLayout) {
        // a fixed id, so that the side menu restored with a recreated activity finds its frame again
        drawerFrame.id = R.id.sidebar_drawer_frame
        // The drawer takes 80% of the screen width, so a screen 1080 pixels wide gives 864.
        drawerFrame.layoutParams.width = (activity.resources.displayMetrics.widthPixels * 0.8f).toInt()
        activity.toolbar?.navigationIcon = activity.hamburgerIcon
        drawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerOpened(drawerView: View) {
                EventBus.getDefault().post("onSlidingMenuOpened")
            }

            override fun onDrawerClosed(drawerView: View) {
                EventBus.getDefault().post(SlidingMenuCloseEvent())
            }
        })
        // commitAllowingStateLoss lets the replace go through even after the activity has saved
        // its state, instead of throwing.
        activity.supportFragmentManager.beginTransaction()
            .replace(drawerFrame.id, SidebarView())
            .commitAllowingStateLoss()
    }
}
