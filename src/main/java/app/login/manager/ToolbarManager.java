/*
 * Keeps a lazily created singleton whose public controller field starts as null and is replaced
 * without a lock, so each use needs a null check.
 */
package app.login.manager;

import app.login.ui.contract.LoginToolbarController;

/**
 * Holds the toolbar controller of the login activity that is on screen.
 */
public class ToolbarManager {
    private static ToolbarManager instance;

    public LoginToolbarController toolbarController;

    public static synchronized ToolbarManager getInstance() {
        if (instance == null) {
            instance = new ToolbarManager();
        }
        return instance;
    }
}
