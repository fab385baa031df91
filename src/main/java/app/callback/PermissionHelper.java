/*
 * Wraps RxPermissions to check and request Android runtime permissions and report outcomes through
 * a PermissionCallback. requestPermissions calls onAllGranted at once when every permission is
 * already held. Otherwise it asks RxPermissions whether a rationale should be shown, and then
 * either gives the callback a listener that restarts the request or requests directly.
 * requestAndCheck streams one result per permission into a PermissionResultObserver, which
 * aggregates them and calls back.
 */
package app.callback;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;

import app.util.PermissionChecker;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

@Deprecated
public class PermissionHelper implements PermissionChecker {

    /**
     * Used without a null check by hasPermissions and requestPermissions, while requestAndCheck
     * throws NullPointerException when it is null.
     */
    public RxPermissions permissionManager;

    public PermissionHelper(RxPermissions permissionManger) {
        this.permissionManager = permissionManger;
    }

    /**
     * ensureEach applied to the single TRIGGER item emits one Permission per requested name, and a
     * new observer collects the results for this request.
     */
    public static void requestAndCheck(final PermissionHelper helper, final PermissionCallback callback,
            final String[] permissions) {
        final RxPermissions permissionManger = helper.permissionManager;
        // Fails before subscribing, so no observer is created for a helper without a manager.
        if (permissionManger == null) {
            throw new NullPointerException();
        }
        Observable
                .just(RxPermissions.TRIGGER)
                .compose(permissionManger.ensureEach(permissions))
                .subscribeWith(new PermissionResultObserver(helper, permissions, callback));
    }

    @NonNull
    public static String[] getLocationPermissions() {
        // From Android Q onward, background location is a separate permission, so it is requested
        // alongside fine location; earlier versions get fine location only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
            };
        } else {
            return new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
        }
    }

    @Deprecated
    @Override
    public boolean hasPermissions(final String... permissions) {
        // An empty request counts as not granted rather than vacuously granted.
        if (permissions.length == 0) {
            return false;
        }

        // Every permission is checked, and the result is true only if all are granted: with A
        // granted and B not, it returns false.
        boolean granted = true;
        for (String permission : permissions) {
            if (!this.permissionManager.isGranted(permission)) {
                granted = false;
            }
        }
        return granted;
    }

    @Deprecated
    @SuppressLint("CheckResult")
    public void requestPermissions(final Activity activity, final PermissionCallback callback,
            final String... permissions) {
        // The callback hears onAllGranted immediately and no dialog or rationale check happens.
        if (hasPermissions(permissions)) {
            callback.onAllGranted();
            return;
        }

        // Emits a Boolean saying whether a rationale should be shown for these permissions.
        this.permissionManager.shouldShowRequestPermissionRationale(activity, permissions)
                .subscribeWith(new DisposableObserver() {
                    @Override
                    public void onNext(Object o) {
                        final Boolean shouldShowRationaleDialog = (Boolean) o;
                        // With a rationale, the request restarts only when the user clicks the
                        // listener given to showRationale; without one, it is made right away.
                        if (shouldShowRationaleDialog) {
                            callback.showRationale(
                                    new PermissionClickListener(PermissionHelper.this, callback, permissions));
                        } else {
                            requestAndCheck(PermissionHelper.this, callback, permissions);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Computed by PermissionResultObserver from the answers collected so far for a request.
     */
    public enum PermissionResult {
        ALL_GRANTED,
        ALL_DENIED,
        OTHER
    }

    /**
     * onResult fires for each granted permission, onAllGranted once all are granted, showRationale
     * with a listener to attach to a prompt, and onDenied from RationaleClickListener.
     */
    @Deprecated
    public interface PermissionCallback {

        void onResult(Permission result);

        void onAllGranted();

        void showRationale(View.OnClickListener runnable);

        void onDenied();

    }
}
