/*
 * Subclasses the adapter of the same name in another package without changes, passing the fragment
 * to its constructor, so code that imports this package gets that behavior.
 */
package app.ext.permission;

import androidx.fragment.app.Fragment;

/**
 * The runtime permission requester of the referee location page, under the name its page imports
 * (see app.cms.adapter.CmsViewRefreshCallbackAdapter).
 */
public class CmsViewRefreshCallbackAdapter extends app.cms.adapter.CmsViewRefreshCallbackAdapter {

    public CmsViewRefreshCallbackAdapter(Fragment fragment) {
        super(fragment);
    }
}
