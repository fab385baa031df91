/*
 * Handles three clicks on the retail store entry screen: types 0 and 1 open store selection with
 * the Delivery and Pickup tabs, passing 0 or 1 as the second argument, and type 2 finishes the
 * activity.
 */
package unnamed;

import android.view.View;

import com.torlanix.px.retailstoreentry.RetailStoreEntryActivity;
import com.torlanix.px.selectstore.SelectRetailStoreFragment;

public final class RetailStoreEntryClickListener implements View.OnClickListener {
    // Selects which of the merged click handlers this instance runs.
    public final int type;
    public final Object activity;

    public RetailStoreEntryClickListener(int type, Object activity) {
        this.type = type;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // The int argument is the only difference between types 0 and 1; the tab order,
                // Delivery then Pickup, is the same for both.
                RetailStoreEntryActivity.openSelectStore((RetailStoreEntryActivity) this.activity, 0, SelectRetailStoreFragment.TabType.Delivery, SelectRetailStoreFragment.TabType.Pickup);
                break;
            case 1:
                RetailStoreEntryActivity.openSelectStore((RetailStoreEntryActivity) this.activity, 1, SelectRetailStoreFragment.TabType.Delivery, SelectRetailStoreFragment.TabType.Pickup);
                break;
            case 2:
                RetailStoreEntryActivity retailStoreEntryActivity = (RetailStoreEntryActivity) this.activity;
                retailStoreEntryActivity.finish();
                break;
            default:
                throw null;
        }
    }
}
