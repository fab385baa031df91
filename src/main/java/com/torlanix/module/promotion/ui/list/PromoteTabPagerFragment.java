/*
 * Uses the base tab pager as it is and asks that the action bar elevation be left unchanged.
 */
package com.torlanix.module.promotion.ui.list;

import app.ui.theme.ElevationLevel;

public class PromoteTabPagerFragment extends BasePromotionTabPagerFragment {
    @Override
    public ElevationLevel getElevationLevel() {
        return ElevationLevel.DontChange;
    }
}
