/*
 * Base activity that hosts one content fragment in content_frame under a toolbar, on top of
 * NyBaseDrawerActivity. onCreate inflates the holder layout and installs the toolbar; on a fresh
 * start it also places getContentFragment() into content_frame in replace mode. Back presses and
 * finish give that fragment the first chance to react.
 */
package com.torlanix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.shop.base.helper.ClosableFragment;
import app.util2.ShoppingCartCheckoutView;
import app.navigation.route.FragmentRouter;
import com.torlanix.shop.s039996.R;

/**
 * <p>
 * 基本activity繼承此，則會有自定義的Action Bar以及當fragment含有CATEGORY_LAUCHER的iten，也會有側邊選單
 * </p>
 */
public abstract class NyBaseContentFragmentActivity extends NyBaseDrawerActivity {
    public Toolbar toolbar3;
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * May return null, in which case nothing is placed in content_frame.
     */
    public abstract Fragment getContentFragment();

    @Override
    public void onBackPressed() {
        Fragment curFragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // Only a fragment implementing ShoppingCartCheckoutView can consume back; when it returns
        // true the activity stays open.
        if (curFragment instanceof ShoppingCartCheckoutView && ((ShoppingCartCheckoutView) curFragment).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void finish() {
        Fragment curFragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // Lets a ClosableFragment run its close step before the activity finishes.
        if (curFragment instanceof ClosableFragment) {
            ((ClosableFragment) curFragment).closeFragment();
        }

        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, hence before super.onCreate
        // and setContentView.
        supportRequestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.content_holder);

        toolbar3 = (Toolbar)findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar3);

        // On recreation the fragment manager restores the existing fragment, so adding another
        // here would duplicate it.
        if (savedInstanceState == null) {

            Fragment fragment = getContentFragment();
            if (fragment != null) {
                FragmentRouter router = new FragmentRouter();
                router.fragment = fragment;
                router.containerId = R.id.content_frame;
                router.setReplaceMode();
                router.navigate(this);
            }
        }
    }
}
