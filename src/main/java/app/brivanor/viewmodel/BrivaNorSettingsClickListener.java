/*
 * Dialog button handler that sends the user to the homepage as a new task, using the fragment's
 * context; the dialog and button index are not read.
 */
package app.brivanor.viewmodel;

import android.content.DialogInterface;

import com.torlanix.brivanor.v2.BrivaNorFragmentV2;

import app.navigation.route.NavigationRoutes;

public class BrivaNorSettingsClickListener implements DialogInterface.OnClickListener {
    public final BrivaNorFragmentV2 fragment;
    public BrivaNorSettingsClickListener(BrivaNorFragmentV2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        NavigationRoutes.openHomepageNewTask(this.fragment.getContext());
    }
}
