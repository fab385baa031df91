/*
 * ViewOutlineProvider that gives a view a rectangular outline matching its own size, with an alpha
 * taken from the given app bar.
 */
package core.app.ui;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Outline of the app bar: its full rectangle, so the elevation shadow falls only below the bar
 * and not at its sides. The outline follows the bar's current alpha.
 */
public class AppBarOutlineProvider extends ViewOutlineProvider {

    private final AppBarLayout appBar;

    public AppBarOutlineProvider(AppBarLayout appBar) {
        this.appBar = appBar;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        outline.setRect(0, 0, view.getWidth(), view.getHeight());
        // The alpha is read only when the platform rebuilds the outline. A later change to the
        // bar's alpha reaches the shadow only after the view's outline is invalidated.
        outline.setAlpha(appBar.getAlpha());
    }
}
