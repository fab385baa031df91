/*
 * Wraps the content view a subclass sets into a new DrawerLayout with a start-gravity FrameLayout
 * for a side menu. The drawer stays locked closed until a DrawerHandler exists, either set before
 * setContentView or added later through setDrawerHandler, and that handler fills the frame. The
 * navigation button, the back key and toggle all act on the frame, and each drawer state change is
 * posted to drawerState.
 */
package com.torlanix.activity;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.MutableLiveData;

import app.ui.theme.CmsColor;
import app.ui.theme.ElevationLevel;
import app.ui.theme.ThemeKey;
import app.ui.theme.UiUtilsKt;

/**
 * An action bar activity whose content sits in a DrawerLayout, with a side drawer (drawerFrame)
 * that a DrawerHandler can fill.
 */
public abstract class NyBaseDrawerActivity extends NyActionBarActivity {

    /**
     * Fills the side drawer of the activity it is set on.
     */
    public interface DrawerHandler {
        /**
         * Called with the live layout and frame: from setContentView when the handler was set
         * first, otherwise from setDrawerHandler; every setContentView call rebuilds both and
         * calls it again.
         */
        void onDrawerCreated(DrawerLayout drawerLayout, FrameLayout drawerFrame);
    }

    /** The side menu's presenter, as pages that change the shop's language or currency reach it. */
    public interface SidebarPresenter {
        /** Forgets the referee check made for the side menu, so that it is made again. */
        void resetRefereeState();
    }

    /** Set by a side menu when the drawer holds one; null while the drawer holds none. */
    @Nullable
    public SidebarPresenter sidebarPresenter;

    /**
     * Null until the first setContentView, which is why the methods below check it.
     */
    public DrawerLayout drawerLayout;

    public FrameLayout drawerFrame;

    @Nullable
    public Toolbar toolbar;

    @Nullable
    public DrawerHandler drawerHandler;

    /** The drawer's state (DrawerLayout.STATE_*), posted on each change: pages refresh on it. */
    public final MutableLiveData<Integer> drawerState = new MutableLiveData<>();

    private boolean drawerEnabled = true;

    /** The toolbar's menu (hamburger) icon in the sub theme colour; made with the content view. */
    public Drawable hamburgerIcon;

    @Override
    public void setContentView(int layoutResID) {
        // A null parent leaves the root without parent layout params; the overload below then
        // gives it match-parent params inside the DrawerLayout.
        setContentView(LayoutInflater.from(this).inflate(layoutResID, null, false));
    }

    @Override
    public void setContentView(View view) {
        hamburgerIcon = UiUtilsKt.createStateDrawable(this, app.shop.R.string.icon_hamburger,
                CmsColor.getInstance().getColor(ThemeKey.getSubThemeColorKey(), app.shop.R.color.default_sub_theme_color));
        drawerLayout = new DrawerLayout(this);
        // DrawerLayout treats the child without gravity as the main content and the START-gravity
        // child added next as the drawer.
        drawerLayout.addView(view, new DrawerLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        drawerFrame = new FrameLayout(this);
        drawerFrame.setClickable(true);
        drawerLayout.addView(drawerFrame, new DrawerLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START));
        super.setContentView(drawerLayout);
        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
                // LiveData.setValue must run on the main thread, which is where DrawerLayout
                // reports state changes.
                drawerState.setValue(newState);
            }
        });
        if (drawerHandler != null) {
            drawerHandler.onDrawerCreated(drawerLayout, drawerFrame);
        } else {
            // Nothing fills the frame, so it must not be swiped open.
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    public void setDrawerHandler(DrawerHandler handler) {
        drawerHandler = handler;
        // Before setContentView the handler is only stored and is called from there; a null
        // handler leaves the lock mode as it is.
        if (drawerLayout != null && handler != null) {
            // This unlocks even after setDrawerEnabled(false), so call that afterwards to keep the
            // drawer shut.
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            handler.onDrawerCreated(drawerLayout, drawerFrame);
        }
    }

    @Override
    public void setSupportActionBar(@Nullable Toolbar toolbar) {
        super.setSupportActionBar(toolbar);
        this.toolbar = toolbar;
        // Every new toolbar gets the drawer-or-back listener, replacing one set earlier by
        // setupBackNavigation.
        initBackNavigation();
    }

    /**
     * The toolbar's navigation button goes back; a filled drawer is opened instead.
     */
    public void initBackNavigation() {
        setNavigationClickListener(view -> {
            // Checked at click time, so a handler added after the toolbar still makes the button
            // open the drawer.
            if (drawerHandler != null && drawerLayout != null) {
                drawerLayout.openDrawer(drawerFrame);
            } else {
                onBackPressed();
            }
        });
    }

    /** Shows the toolbar's back arrow, which runs onBack. */
    public void setupBackNavigation(Runnable onBack) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Replaces the drawer-or-back listener, so this button does not open the drawer until
        // setSupportActionBar runs again.
        setNavigationClickListener(view -> onBack.run());
    }

    /** Opens the side drawer, or closes it when it is open (the toolbar's menu button). */
    public void toggle() {
        if (drawerLayout == null) {
            return;
        }
        if (drawerLayout.isDrawerOpen(drawerFrame)) {
            drawerLayout.closeDrawer(drawerFrame);
        } else {
            drawerLayout.openDrawer(drawerFrame);
        }
    }

    public boolean getDrawerEnabled() {
        return drawerEnabled;
    }

    /** A disabled drawer stays closed and cannot be swiped open. */
    public void setDrawerEnabled(boolean enabled) {
        drawerEnabled = enabled;
        if (drawerLayout != null) {
            // Even when enabled, a drawer with no handler stays locked closed.
            drawerLayout.setDrawerLockMode(enabled && drawerHandler != null
                    ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    public void setNavigationClickListener(View.OnClickListener listener) {
        // Without a toolbar the listener is dropped, not kept for a toolbar set later.
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(listener);
        }
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the back key; only a closed one lets the activity go back.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(drawerFrame)) {
            drawerLayout.closeDrawer(drawerFrame);
        } else {
            super.onBackPressed();
        }
    }

    public void setElevation(ElevationLevel elevation) {
        ElevationLevel.Companion.elevate(this, elevation);
    }

    public void setToolbarColor(@ColorInt int color) {
        if (toolbar != null) {
            toolbar.setBackgroundColor(color);
        }
    }
}
