package unnamed;

import android.view.View;

import com.torlanix.main.WelcomeOfflineView;

/**
 * Runs the primary action of the offline view for type 0 and the secondary action for type 1.
 */
public final class WelcomeOfflineClickListener implements View.OnClickListener {

    // Selects which of the merged click handlers this instance runs.
    public final int type;
    public final Object view;

    public WelcomeOfflineClickListener(int type, Object view) {
        this.type = type;
        this.view = view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                m0.w.b.a<m0.o> action = ((WelcomeOfflineView) this.view).primaryAction;
                // Actions are optional; a null action makes the click a no-op.
                if (action != null) {
                    m0.o result = action.invoke();
                    return;
                }
                return;
            case 1:
                m0.w.b.a<m0.o> action1 = ((WelcomeOfflineView) this.view).secondaryAction;
                if (action1 != null) {
                    m0.o result1 = action1.invoke();
                }
                return;
            default:
                throw null;
        }
    }
}
