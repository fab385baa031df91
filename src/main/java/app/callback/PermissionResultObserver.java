/*
 * Gathers the per-permission results of one request and reclassifies the request after each result
 * arrives. It calls onAllGranted when every permission is granted. When all are denied, it shows a
 * rationale prompt whose click either re-requests or reports denial. Mixed or incomplete answers
 * produce no callback.
 */
package app.callback;

import android.view.View;

import com.tbruyelle.rxpermissions2.Permission;
import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;

public class PermissionResultObserver extends DisposableObserver {

    public final PermissionHelper helper;
    public final String[] permissions;
    public final PermissionHelper.PermissionCallback callback;

    /**
     * One key per requested permission; null means no answer yet. Seeding happens in the
     * constructor so that unanswered permissions hold back a final verdict, and duplicate names
     * share one entry.
     */
    public HashMap<String, Boolean> grantMap = new HashMap<>();

    public PermissionResultObserver(PermissionHelper helper, String[] permissions, PermissionHelper.PermissionCallback callback) {
        this.helper = helper;
        this.permissions = permissions;
        this.callback = callback;

        for (String permission : permissions) {
            this.grantMap.put(permission, null);
        }
    }

    @Override
    public void onNext(Object o) {
        final Permission result = (Permission) o;

        // onResult is sent only for granted permissions; a denial is just recorded.
        if (result.granted) {
            this.callback.onResult(result);
            this.grantMap.put(result.name, true);
        } else {
            this.grantMap.put(result.name, false);
        }

        // A permission without an answer yet makes the whole result OTHER
        PermissionHelper.PermissionResult permissionResult = null;
        // Example: CAMERA true and MIC false gives OTHER, both true gives ALL_GRANTED, and both
        // false gives ALL_DENIED.
        boolean allGranted = true;
        boolean allDenied = true;
        for (String permission : this.grantMap.keySet()) {
            Boolean granted = this.grantMap.get(permission);
            if (granted == null) {
                permissionResult = PermissionHelper.PermissionResult.OTHER;
                break;
            }
            if (granted) {
                allDenied = false;
            } else {
                allGranted = false;
            }
        }
        if (permissionResult == null) {
            permissionResult = allGranted ? PermissionHelper.PermissionResult.ALL_GRANTED
                    : allDenied ? PermissionHelper.PermissionResult.ALL_DENIED
                    : PermissionHelper.PermissionResult.OTHER;
        }

        switch (permissionResult) {
            case ALL_GRANTED:
                this.callback.onAllGranted();
                break;
            case ALL_DENIED:
                // Only the flag of the result just received decides between re-requesting every
                // permission on click and reporting denial on click.
                if (result.shouldShowRequestPermissionRationale) {
                    this.callback.showRationale(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PermissionHelper.requestAndCheck(helper, callback, permissions);
                        }
                    });
                } else {
                    this.callback.showRationale(new RationaleClickListener(this.callback));
                }
                break;
            // Incomplete or mixed answers wait for further results without calling back.
            case OTHER:
            default:
                break;
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
