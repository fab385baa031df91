// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2, the runtime permission requester),
// because that library is not served by any registry. It answers each permission with the app's
// current grant state and asks the user nothing.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

public class RxPermissions {

    /** The item that callers push through the transformer to trigger a request. */
    public static final Object TRIGGER = new Object();

    private final Fragment fragment;
    private final FragmentActivity activity;

    public RxPermissions(Fragment fragment) {
        this.fragment = fragment;
        this.activity = null;
    }

    public RxPermissions(FragmentActivity activity) {
        this.fragment = null;
        this.activity = activity;
    }

    /**
     * The request transformer: each trigger item yields one result per permission, with the grant
     * state the app has now; no permission dialog is shown.
     */
    public <T> ObservableTransformer<T, Permission> ensureEach(final String... permissions) {
        return new ObservableTransformer<T, Permission>() {
            @Override
            public ObservableSource<Permission> apply(Observable<T> upstream) {
                return upstream.flatMap(trigger -> {
                    Activity activity = activity();
                    // With no permissions each trigger yields nothing, whereas RxPermissions
                    // throws IllegalArgumentException when given none.
                    Permission[] results = new Permission[permissions.length];
                    for (int i = 0; i < permissions.length; i++) {
                        boolean granted = activity != null
                                && ContextCompat.checkSelfPermission(activity, permissions[i]) == PackageManager.PERMISSION_GRANTED;
                        boolean rationale = activity != null && !granted
                                && ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i]);
                        results[i] = new Permission(permissions[i], granted, rationale);
                    }
                    return Observable.fromArray(results);
                });
            }
        };
    }

    /** Whether the permission is granted now. */
    public boolean isGranted(String permission) {
        Activity current = activity();
        return current != null && ContextCompat.checkSelfPermission(current, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Whether the app should explain any of the permissions before asking for them. */
    public Observable<Boolean> shouldShowRequestPermissionRationale(Activity activity, String... permissions) {
        boolean rationale = false;
        if (activity != null) {
            for (String permission : permissions) {
                // The answer is true if any permission needs a rationale, granted or not;
                // RxPermissions answers true only when every ungranted permission needs one, so
                // for one permission needing it and another ungranted one not needing it, this
                // gives true and RxPermissions false.
                rationale |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            }
        }
        return Observable.just(rationale);
    }

    Activity activity() {
        return fragment != null ? fragment.getActivity() : activity;
    }
}
