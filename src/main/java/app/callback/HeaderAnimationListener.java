/*
 * Finishes the shop header slide-in. When the animation ends and the fragment's view still exists,
 * it marks shop info as loaded and builds the tabs.
 */
package app.callback;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.torlanix.shopapp.ShopMainFragmentV2;

public class HeaderAnimationListener extends AnimatorListenerAdapter {

    public final ShopMainFragmentV2 fragment;

    public HeaderAnimationListener(ShopMainFragmentV2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // The animation can end after the fragment's view is destroyed, so tab setup is skipped in
        // that case.
        if (this.fragment.isViewDestroyed) {
            return;
        }
        this.fragment.isShopInfoLoaded = true;
        ShopMainFragmentV2.populateTabs(this.fragment);
    }
}
