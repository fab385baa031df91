/*
 * Click listener that restarts the permission request for a fixed set of permissions.
 * PermissionHelper hands it to showRationale so that a tap on the rationale prompt asks again.
 */
package app.callback;

import android.view.View;

public class PermissionClickListener implements View.OnClickListener {

    public final PermissionHelper helper;
    public final PermissionHelper.PermissionCallback callback;
    public final String[] permissions;

    public PermissionClickListener(PermissionHelper helper, PermissionHelper.PermissionCallback callback,
            String[] permissions) {
        this.helper = helper;
        this.callback = callback;
        this.permissions = permissions;
    }

    @Override
    public void onClick(View v) {
        PermissionHelper
                .requestAndCheck(this.helper, this.callback, this.permissions);
    }

}
