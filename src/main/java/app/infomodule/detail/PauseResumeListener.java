/*
 * Two-method callback contract for forwarding pause and resume events.
 */
package app.infomodule.detail;

public interface PauseResumeListener {
    void onPause();

    void onResume();
}
