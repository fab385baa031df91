/*
 * Static holder for the side bar's selection and scroll state. It lasts as long as the process and
 * is shared by every caller.
 */
package core.app.sidebar.presenter;

import com.torlanix.data.model.sidebar.SideBarParentChooseItem;

/**
 * The side bar's selection while the main screen lives: the chosen item, the positions of the
 * chosen parent and child rows, and how far the list was scrolled.
 */
public final class SideBarSelection {
    public static SideBarParentChooseItem selectedItem = new SideBarParentChooseItem();
    /**
     * Both positions start at -1, which is below any list index, so "no row chosen" is distinct
     * from the first row at 0.
     */
    public static int selectedParentPosition = -1;
    public static int selectedChildPosition = -1;
    public static int scrollPosition = 0;

    private SideBarSelection() {
    }
}
