/*
 * Adds no behaviour to RxPermissions: it is built from a fragment, and permission requests run
 * through that fragment.
 */
package app.cms.adapter;

import androidx.fragment.app.Fragment;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * The runtime permission requester of a page fragment, handed to the page's permission helper.
 */
public class CmsViewRefreshCallbackAdapter extends RxPermissions {

    public CmsViewRefreshCallbackAdapter(Fragment fragment) {
        super(fragment);
    }
}
