/*
 * Click listener for the rationale prompt shown when every permission was denied and the last
 * result had no rationale flag; a click reports denial through onDenied.
 */
package app.callback;

import android.view.View;

public final class RationaleClickListener implements View.OnClickListener {

    public final PermissionHelper.PermissionCallback callback;

    public RationaleClickListener(PermissionHelper.PermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        this.callback.onDenied();
    }

}
