/*
 * Adds nothing to the same-named adapter class; it only makes that type available from the
 * callback package.
 */
package app.cms.callback;

import androidx.fragment.app.Fragment;

/**
 * The runtime permission requester of a settings or page fragment.
 */
public class CmsViewRefreshCallbackAdapter extends app.cms.adapter.CmsViewRefreshCallbackAdapter {

    public CmsViewRefreshCallbackAdapter(Fragment fragment) {
        super(fragment);
    }
}
