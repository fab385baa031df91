// Stand-in for RxPermissions' Permission result (com.tbruyelle.rxpermissions2), because that
// library is not served by any registry.
package com.tbruyelle.rxpermissions2;

public class Permission {
    /** The permission name. */
    public final String name;
    /** Whether the permission is granted. */
    public final boolean granted;
    /** Whether the app should explain the permission before asking again. */
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
