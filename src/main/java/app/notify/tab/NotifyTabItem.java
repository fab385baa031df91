/*
 * Holds what the notification pager needs to build one page and label its tab. Every field is
 * final and set once by the constructor, and none is checked for null.
 */
package app.notify.tab;

import android.os.Bundle;

/**
 * One page of the notification pager: the fragment to show with its arguments, the tab title and
 * whether the tab carries the "new" dot.
 */
public class NotifyTabItem {

    public final String fragmentClassName;
    public final Bundle arguments;
    public final String title;
    public final boolean showDot;

    public NotifyTabItem(String fragmentClassName, Bundle arguments, String title, boolean showDot) {
        this.fragmentClassName = fragmentClassName;
        this.arguments = arguments;
        this.title = title;
        this.showDot = showDot;
    }
}
