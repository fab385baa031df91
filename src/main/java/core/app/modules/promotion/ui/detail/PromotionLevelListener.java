/*
 * Callbacks the promotion detail uses to colour its host's toolbar and to read and set the host's
 * elevation level.
 */
package core.app.modules.promotion.ui.detail;

import androidx.annotation.ColorInt;

import app.ui.theme.ElevationLevel;

/**
 * The promotion screen's host, whose toolbar the promotion detail lifts and colours.
 */
public interface PromotionLevelListener {
    /**
     * The argument is a packed colour int, not a resource id.
     */
    void setToolbarBackground(@ColorInt int color);

    ElevationLevel getElevationLevel();

    void applyElevation(ElevationLevel level);
}
