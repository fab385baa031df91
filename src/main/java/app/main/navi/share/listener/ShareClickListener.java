/*
 * Carries no arguments, so the receiver must already know what is shared.
 */
package app.main.navi.share.listener;

/**
 * Receives taps on a share button.
 */
public interface ShareClickListener {

    void onShareClick();
}
