/*
 * Empty-state view that passes the app's themed colour from ThemeKey to BaseEmptyView as its
 * global style colour.
 */
package com.torlanix.views;

import android.content.Context;
import android.util.AttributeSet;

import app.core.base.views.empty.BaseEmptyView;
import app.ui.theme.ThemeKey;

public class TorlanixEmptyView extends BaseEmptyView {

    public TorlanixEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getGlobalStyleColor() {
        return ThemeKey.getColor();
    }
}
