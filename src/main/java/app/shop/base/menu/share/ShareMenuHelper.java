/*
 * Builds a page's options menu buttons from action providers: show creates a provider for each
 * wanted button, wires its tap to the callback or to finishing the activity, and addItem attaches
 * it to a new menu item. The activity, menu and callback are fixed at construction and shared by
 * every button.
 */
package app.shop.base.menu.share;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.view.ActionProvider;
import androidx.core.view.MenuItemCompat;

import com.torlanix.base.menu.closeview.CloseActionProvider;
import com.torlanix.base.menu.reloadview.ReloadActionProvider;
import com.torlanix.base.menu.shareview.ShareActionProvider;

import app.shop.R;

/**
 * Puts the share, reload and close buttons into a page's options menu. Share and reload taps go to
 * the callback; close finishes the page.
 */
public class ShareMenuHelper {

    private final Activity activity;
    private final Menu menu;
    private final ShareMenuCallback callback;

    public ShareMenuHelper(Activity activity, Menu menu, ShareMenuCallback callback) {
        this.activity = activity;
        this.menu = menu;
        this.callback = callback;
    }

    /** Adds the buttons that are asked for, in the order share, reload, close. */
    public void show(boolean share, boolean reload, boolean close) {
        if (share) {
            ShareActionProvider provider = new ShareActionProvider(activity);
            // The reference is bound to the callback here, so a null callback fails at this line
            // rather than on the tap.
            provider.setListener(callback::onShare);
            addItem(R.string.start_menu_share, provider);
        }
        if (reload) {
            ReloadActionProvider provider = new ReloadActionProvider(activity);
            provider.setReloadListener(callback::onRefresh);
            addItem(R.string.start_menu_reload, provider);
        }
        if (close) {
            CloseActionProvider provider = new CloseActionProvider(activity);
            provider.setCloseListener(activity::finish);
            addItem(R.string.start_menu_close, provider);
        }
    }

    private void addItem(int titleId, ActionProvider provider) {
        // Each call adds a fresh item with no id or order, so items keep the order they are added
        // in, and a second call of show adds them all again.
        MenuItem item = menu.add(Menu.NONE, Menu.NONE, Menu.NONE, activity.getString(titleId));
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        MenuItemCompat.setActionProvider(item, provider);
    }
}
