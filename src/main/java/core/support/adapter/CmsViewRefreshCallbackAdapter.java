package core.support.adapter;

import androidx.fragment.app.FragmentActivity;

/**
 * The runtime permission requester of a screen, bound to that screen's activity.
 */
public class CmsViewRefreshCallbackAdapter extends i.i.a.e {
    public CmsViewRefreshCallbackAdapter(FragmentActivity activity) {
        super(activity);
    }
}
