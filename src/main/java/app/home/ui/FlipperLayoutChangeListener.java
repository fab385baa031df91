/*
 * One-shot layout listener. On the first layout in which the flipper has children, it stops
 * flipping for a single child or starts it for two or more, then unregisters itself.
 */
package app.home.ui;

import android.view.View;

public class FlipperLayoutChangeListener implements View.OnLayoutChangeListener {
    public final BannerViewFlipper flipper;

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // A layout with no children leaves the listener registered, so it runs again on a later
        // layout.
        if (this.flipper.getChildCount() != 0) {
            if (this.flipper.getChildCount() == 1) {
                this.flipper.stopFlipping();

                this.flipper.removeOnLayoutChangeListener(this);
            } else {
                this.flipper.startFlipping();
                this.flipper.removeOnLayoutChangeListener(this);
            }

        }
    }

    public FlipperLayoutChangeListener(BannerViewFlipper flipper) {
        super();
        this.flipper = flipper;
    }
}
