package unnamed;

import android.view.View;

import com.torlanix.main.WelcomeOfflineView;

/**
 * Runs the offline view's member-card action for type 0 and its reconnect action for type 1.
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
                kotlin.jvm.functions.Function0<kotlin.Unit> action = ((WelcomeOfflineView) this.view).getMemberBarCodeListener();
                // Actions are optional; a null action makes the click a no-op.
                if (action != null) {
                    kotlin.Unit result = action.invoke();
                    return;
                }
                return;
            case 1:
                kotlin.jvm.functions.Function0<kotlin.Unit> action1 = ((WelcomeOfflineView) this.view).getReconnectListener();
                if (action1 != null) {
                    kotlin.Unit result1 = action1.invoke();
                }
                return;
            default:
                throw null;
        }
    }
}
