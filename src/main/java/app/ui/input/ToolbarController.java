/*
 * Sets the host screen's toolbar title from a string resource id.
 */
package app.ui.input;

/**
 * The action bar of the screen that hosts a view, as far as the view sets its title.
 */
public interface ToolbarController {

    void setTitleRes(int resId);
}
