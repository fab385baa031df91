/*
 * Describes one information tab: the fragment class to create by name, its arguments, its title,
 * and a key used to choose the tab shown first.
 */
package app.shopinfo.tabs;

import android.os.Bundle;

public class ShopInfoTab {

    public final String fragmentName;
    public String tabKey;
    public Bundle arguments;
    public CharSequence title;

    public ShopInfoTab(String fragmentName, Bundle args, String title, String tabKey) {
        this.fragmentName = fragmentName;
        this.arguments = args;
        this.title = title;
        this.tabKey = tabKey;
    }
}
