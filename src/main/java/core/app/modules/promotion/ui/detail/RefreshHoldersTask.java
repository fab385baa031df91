/*
 * TimerTask that forwards each timer tick to the promotion detail fragment's handler as its
 * refresh runnable.
 */
package core.app.modules.promotion.ui.detail;

import com.torlanix.module.promotion.ui.v2.PromoteDetailFragment;

import java.util.TimerTask;

/**
 * Each tick asks the promotion detail, on its main thread, to redraw the rows on screen.
 */
public class RefreshHoldersTask extends TimerTask {
    private final PromoteDetailFragment fragment;

    public RefreshHoldersTask(PromoteDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // run is called on the Timer's own thread. It therefore only posts the fragment's runnable
        // and touches no views itself.
        fragment.handler.post(fragment.refreshHoldersRunnable);
    }
}
