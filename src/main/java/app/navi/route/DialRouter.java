/*
 * ACTION_DIAL fills in the number without placing the call, so no call permission is needed. A
 * start from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK. A null context does nothing,
 * and on a device with no dialer the start fails with ActivityNotFoundException.
 */
package app.navi.route;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Nullable;

import app.core.navi.host.router.ActionRouter;

/**
 * A route for a "tel:" link: opens the phone's dialer with the number.
 */
public class DialRouter implements ActionRouter {
    public final String url;

    public DialRouter(String url) {
        this.url = url;
    }

    @Override
    public void navigate(@Nullable Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
