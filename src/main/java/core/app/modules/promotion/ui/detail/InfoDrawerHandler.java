/*
 * Drawer handler for the promotion info activity. Once the base drawer activity has built its
 * drawer, the drawer is locked shut. The activity passed in is kept in a public field.
 */
package core.app.modules.promotion.ui.detail;

import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import com.torlanix.activity.NyBaseDrawerActivity;

import com.torlanix.module.promotion.ui.v2.PromoteInfoActivity;

/**
 * The side drawer of the promotion info page: the page is a step out of the main screens, so its
 * drawer stays closed and cannot be swiped open.
 */
public class InfoDrawerHandler implements NyBaseDrawerActivity.DrawerHandler {

    public PromoteInfoActivity activity;

    public InfoDrawerHandler(PromoteInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawerCreated(DrawerLayout drawerLayout, FrameLayout drawerFrame) {
        // LOCK_MODE_LOCKED_CLOSED closes the drawer if it is open and ignores edge swipes until
        // some later call changes the lock mode again.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }
}
