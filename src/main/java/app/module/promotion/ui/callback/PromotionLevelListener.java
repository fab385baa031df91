/*
 * One callback: the page passes the ElevationLevel for the host's toolbar.
 */
package app.module.promotion.ui.callback;

import app.ui.theme.ElevationLevel;

/**
 * The host of the promotion detail, whose toolbar the page lifts.
 */
public interface PromotionLevelListener {
    void setToolbarMode(ElevationLevel level);
}
