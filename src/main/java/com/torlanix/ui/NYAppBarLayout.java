/*
 * App bar layout that, when built, installs an AppBarOutlineProvider made around itself as its
 * outline provider and keeps it in a public field.
 */
package com.torlanix.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewOutlineProvider;

import com.google.android.material.appbar.AppBarLayout;

import core.app.ui.AppBarOutlineProvider;

public class NYAppBarLayout extends AppBarLayout {

    public ViewOutlineProvider outlineProvider = null;

    public NYAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        outlineProvider = new AppBarOutlineProvider(this);
        this.setOutlineProvider(outlineProvider);
    }

}
