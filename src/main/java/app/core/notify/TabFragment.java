/*
 * Adapts NotifyTabItem to a title-first constructor; the arguments are passed on reordered as
 * tabKey, bundle, title and hasNewMessage.
 */
package app.core.notify;

import android.os.Bundle;

import app.notify.tab.NotifyTabItem;

/**
 * Notification tab built from a message list; tabKey names the fragment class of the page.
 */
public class TabFragment extends NotifyTabItem {

    public TabFragment(String title, Bundle bundle, String tabKey, boolean hasNewMessage) {
        super(tabKey, bundle, title, hasNewMessage);
    }
}
