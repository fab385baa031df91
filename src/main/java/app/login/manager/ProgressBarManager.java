/*
 * Keeps a lazily created singleton that forwards show and hide to the current ProgressView. The
 * public field is swapped without a lock, and a show made while no view is set is not replayed
 * when a view arrives.
 */
package app.login.manager;

import app.login.ui.contract.ProgressView;

/**
 * Shows and hides the login activity's loading indicator for the login screens; the activity sets
 * the view while it is on screen, and without one the calls do nothing.
 */
public class ProgressBarManager {
    private static ProgressBarManager instance;

    public ProgressView progressView;

    public static synchronized ProgressBarManager getInstance() {
        if (instance == null) {
            instance = new ProgressBarManager();
        }
        return instance;
    }

    public void show() {
        if (progressView != null) {
            progressView.showProgress();
        }
    }

    public void hide() {
        if (progressView != null) {
            progressView.hideProgress();
        }
    }
}
