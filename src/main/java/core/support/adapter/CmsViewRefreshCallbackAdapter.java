/*
 * RxPermissions subclass that takes a FragmentActivity, so permission requests are made through
 * that activity.
 */
package core.support.adapter;

import androidx.fragment.app.FragmentActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * The runtime permission requester of a screen, bound to that screen's activity.
 */
public class CmsViewRefreshCallbackAdapter extends RxPermissions {
    public CmsViewRefreshCallbackAdapter(FragmentActivity activity) {
        super(activity);
    }
}
