/*
 * Drawer handler for the promotion activity. When the base drawer activity reports that its drawer
 * exists, the drawer is locked closed. The activity passed in is kept in a public field.
 */
package core.app.modules.promotion.ui.detail;

import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import com.torlanix.activity.NyBaseDrawerActivity;

import com.torlanix.module.promotion.ui.v2.PromoteActivity;

/**
 * The side drawer of the promotion page opened from the shopping cart: the page is a step out of the main screens, so its
 * drawer stays closed and cannot be swiped open.
 */
public class PromotionDrawerHandler implements NyBaseDrawerActivity.DrawerHandler {

    public PromoteActivity activity;

    public PromotionDrawerHandler(PromoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawerCreated(DrawerLayout drawerLayout, FrameLayout drawerFrame) {
        // This is the same lock as on the info page: the drawer is closed now, and swipes cannot
        // open it while this mode stays set.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }
}
