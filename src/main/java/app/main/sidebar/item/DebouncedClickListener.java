/*
 * Describes a sidebar entry as a node of a tree. getNextList gives its child entries, setExpend
 * records whether they are shown, and the badge can be replaced after the entry is built.
 */
package app.main.sidebar.item;

import android.os.Bundle;

import java.util.List;

/**
 * One entry of the sidebar: its title, icon and badge, the screen it opens (class name and extras),
 * and its child entries, shown when the entry is expanded.
 */
public interface DebouncedClickListener {
    String getNavigateName();

    boolean getExpend();

    void setExpend(boolean expend);

    String getSideBarTitle();

    Bundle getBundle();

    List<DebouncedClickListener> getNextList();

    int getDrawable();

    String getBadge();

    void setBadge(String badge);
}
