/*
 * Passes the fragment straight to the app.cms.adapter class of the same simple name and adds
 * nothing of its own.
 */
package app.permissions.adapter;

import androidx.fragment.app.Fragment;

/**
 * The runtime permission requester of a web page fragment.
 */
public class CmsViewRefreshCallbackAdapter extends app.cms.adapter.CmsViewRefreshCallbackAdapter {

    public CmsViewRefreshCallbackAdapter(Fragment fragment) {
        super(fragment);
    }
}
