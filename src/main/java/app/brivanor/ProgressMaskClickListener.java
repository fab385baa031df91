/*
 * Swallows taps on the progress mask so that they do not reach the form under it.
 */
package app.brivanor;

import android.view.View;

import com.torlanix.brivanor.MemberzonChangePasswordFragment;

/**
 * Takes the taps on the progress mask while the change-password request runs, so nothing under
 * the mask can be pressed.
 */
public class ProgressMaskClickListener implements View.OnClickListener {
    public final MemberzonChangePasswordFragment fragment;

    public ProgressMaskClickListener(MemberzonChangePasswordFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The empty body is intended: a registered listener marks the click as handled.
     */
    @Override
    public void onClick(View v) {
        // The tap is consumed here and goes no further.
    }
}
