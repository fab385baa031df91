package com.torlanix.o2oshop;

import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.SupportMapFragment;
import com.torlanix.activity.NyActionBarActivity;

/**
 * A map screen that sets the hosting activity's action bar title, like the app's other screens.
 */
public class ActionBarMapFragment extends SupportMapFragment {

    public void setActionBarTitle(@StringRes int resId) {
        if (!isAdded()) {
            return;
        }
        String title = getString(resId);
        FragmentActivity activity = getActivity();
        if (activity instanceof NyActionBarActivity) {
            ((NyActionBarActivity) activity).setActionBarTitle2(title);
        } else if (activity instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(title);
            }
        }
    }
}
