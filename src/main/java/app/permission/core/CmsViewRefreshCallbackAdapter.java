package app.permission.core;

import androidx.fragment.app.Fragment;

/**
 * The runtime permission requester of a screen, bound to that screen's fragment.
 */
public class CmsViewRefreshCallbackAdapter extends i.i.a.e {
    public CmsViewRefreshCallbackAdapter(Fragment fragment) {
        super(fragment);
    }
}
