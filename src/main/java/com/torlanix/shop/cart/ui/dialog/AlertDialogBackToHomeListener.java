/*
 * Button handler for a dialog: when pressed, it uses the fragment's host activity to start the
 * home page route and then finishes that activity.
 */
package com.torlanix.shop.cart.ui.dialog;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import app.navigation.route.NavigationRoutes;

/**
 * Leaves the finished payment for the home page.
 */
public final class AlertDialogBackToHomeListener implements DialogInterface.OnClickListener {
    private final Fragment fragment;

    public AlertDialogBackToHomeListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A fragment that is no longer attached has no activity, so the tap then does nothing.
        if (fragment.getActivity() != null) {
            NavigationRoutes.openHomepage(fragment.getActivity());
            fragment.getActivity().finish();
        }
    }
}
