// Stand-in for RxPermissions (the runtime permission requester that the app's R8 build names
// i.i.a.e), because that library is not served by any registry. It answers each permission with
// the app's current grant state and asks the user nothing.
package i.i.a;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;

public class e {

    /** The item that callers push through the transformer to trigger a request. */
    public static final Object c = new Object();

    private final Fragment fragment;
    private final FragmentActivity activity;

    public e(Fragment fragment) {
        this.fragment = fragment;
        this.activity = null;
    }

    public e(FragmentActivity activity) {
        this.fragment = null;
        this.activity = activity;
    }

    /** Whether the permission is granted now. */
    public boolean a(String permission) {
        Activity current = activity();
        return current != null && ContextCompat.checkSelfPermission(current, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Whether the app should explain any of the permissions before asking for them. */
    public Observable<Boolean> b(Activity activity, String... permissions) {
        boolean rationale = false;
        if (activity != null) {
            for (String permission : permissions) {
                rationale |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            }
        }
        return Observable.just(rationale);
    }

    Activity activity() {
        return fragment != null ? fragment.getActivity() : activity;
    }
}
