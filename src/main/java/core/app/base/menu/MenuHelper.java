package core.app.base.menu;

/**
 * The main screen's options menu, which has no items of its own.
 */
public class MenuHelper {
}
