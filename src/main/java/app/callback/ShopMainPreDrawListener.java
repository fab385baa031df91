/*
 * One-shot pre-draw listener that records the shop header's measured height on the fragment's
 * factory. It then slides the fragment's root view down by that height over 300 ms and hands the
 * end of the animation to HeaderAnimationListener.
 */
package app.callback;

import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;

import com.torlanix.shopapp.ShopMainFragmentV2;

public class ShopMainPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final ShopMainFragmentV2 fragment;

    public ShopMainPreDrawListener(ShopMainFragmentV2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreDraw() {
        ViewTreeObserver observer = this.fragment.shopHeaderView.getViewTreeObserver();
        // Removed first so the measurement and animation run once rather than on every pre-draw
        // pass.
        observer.removeOnPreDrawListener(this);
        this.fragment.fragmentFactory.headerHeight = this.fragment.shopHeaderView.getMeasuredHeight();
        int heightShopHeader = this.fragment.shopHeaderView.getMeasuredHeight();
        // Example: with a 200 px header, the root view starts at -200 and translationYBy(200)
        // brings it back to 0.
        this.fragment.rootView.setTranslationY(-heightShopHeader);
        ViewPropertyAnimator animator = this.fragment.rootView.animate().translationYBy(heightShopHeader).setDuration(300)
                .setInterpolator(new DecelerateInterpolator());
        animator.setListener(new HeaderAnimationListener(this.fragment));
        animator.start();

        // Returning true lets the current frame draw.
        return true;
    }
}
