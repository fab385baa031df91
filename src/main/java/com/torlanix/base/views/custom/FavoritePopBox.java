/*
 * A FrameLayout subclass that adds only the two standard view constructors and a nested interface
 * declaring no methods, so any class can implement it as a listener type.
 */
package com.torlanix.base.views.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * The box that pops up over a product's gallery to add the product to the favorites; its
 * OnFavoriteListener is the screen that handles the favorites.
 */
public class FavoritePopBox extends FrameLayout {

    /** The screen that handles adding the product to the favorites. */
    public interface OnFavoriteListener {
    }

    public FavoritePopBox(Context context) {
        super(context);
    }

    public FavoritePopBox(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
