/*
 * A bare holder; both public fields stay null until a caller fills them.
 */
package app.util2.share;

import android.app.Activity;

/** What to share, and the activity that starts the share chooser. */
public class ShareData {
    public Activity activity;
    public ShareContent content;

    public ShareData() {
    }
}
