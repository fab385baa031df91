package app.cms.adapter;

import androidx.fragment.app.Fragment;

/**
 * The runtime permission requester of a page fragment, handed to the page's permission helper.
 */
public class CmsViewRefreshCallbackAdapter extends i.i.a.e {

    public CmsViewRefreshCallbackAdapter(Fragment fragment) {
        super(fragment);
    }
}
