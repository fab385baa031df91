/*
 * A CoordinatorLayout behavior that slides a LinearLayout child up by the visible part of a
 * Snackbar. layoutDependsOn marks snackbar views as dependencies, and onDependentViewChanged
 * recomputes the child's offset each time the snackbar moves.
 */
package com.torlanix;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;

/**
 * Moves the child up while a snackbar is shown below it.
 */
@SuppressWarnings("unused")
public class MapViewTranslateYBehavior extends CoordinatorLayout.Behavior<LinearLayout> {

    public boolean isSnackbarView(View dependency) {
        return dependency instanceof Snackbar.SnackbarLayout;
    }

    public boolean translateWithSnackbar(LinearLayout child, View dependency) {
        // Example: a 120 px snackbar fully hidden has translation 120, giving 0; fully shown,
        // translation 0 gives -120. The min with 0 never pushes the child down.
        float translationY = Math.min(0, dependency.getTranslationY() - dependency.getHeight());
        child.setTranslationY(translationY);
        // Returning true tells CoordinatorLayout the child's position changed.
        return true;
    }

    @SuppressWarnings("unused")
    public MapViewTranslateYBehavior() {
        super();
    }

    @SuppressWarnings({"unused", "SameParameterValue"})
    public MapViewTranslateYBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent,
                                   LinearLayout child, View dependency) {
        return isSnackbarView(dependency);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent,
                                          LinearLayout child, View dependency) {
        return translateWithSnackbar(child, dependency);
    }
}
