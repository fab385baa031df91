/*
 * Adds no behaviour to RxPermissions. The constructor only passes the fragment on, so permission
 * requests are made through that fragment.
 */
package app.permission.core;

import androidx.fragment.app.Fragment;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * The runtime permission requester of a screen, bound to that screen's fragment.
 */
public class CmsViewRefreshCallbackAdapter extends RxPermissions {
    public CmsViewRefreshCallbackAdapter(Fragment fragment) {
        super(fragment);
    }
}
