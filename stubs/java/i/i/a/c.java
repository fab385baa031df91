// Stand-in for RxPermissions' request transformer (i.i.a.c in the app's R8 build), because that
// library is not served by any registry. Each trigger item yields one result per permission, with
// the grant state the app has now; no permission dialog is shown.
package i.i.a;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

public class c implements ObservableTransformer<Object, a> {

    private final e permissions;
    private final String[] names;

    public c(e permissions, String[] names) {
        this.permissions = permissions;
        this.names = names;
    }

    @Override
    public ObservableSource<a> apply(Observable<Object> upstream) {
        return upstream.flatMap(trigger -> {
            Activity activity = permissions.activity();
            a[] results = new a[names.length];
            for (int i = 0; i < names.length; i++) {
                boolean granted = activity != null
                        && ContextCompat.checkSelfPermission(activity, names[i]) == PackageManager.PERMISSION_GRANTED;
                boolean rationale = activity != null && !granted
                        && ActivityCompat.shouldShowRequestPermissionRationale(activity, names[i]);
                results[i] = new a(names[i], granted, rationale);
            }
            return Observable.fromArray(results);
        });
    }
}
