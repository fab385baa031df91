/*
 * Carries the clicked sidebar view; the position and isBtn arguments are accepted but not stored.
 */
package com.torlanix.sidebar.events;

import android.view.View;

public class SideBarViewItemClickEvnet {
    public View mView;

    public SideBarViewItemClickEvnet(View view, int position, boolean isBtn) {
        mView = view;
    }
}
