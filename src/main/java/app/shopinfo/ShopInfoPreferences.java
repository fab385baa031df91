/*
 * Opens the app-private shared preferences file for shop information and exposes it, so callers
 * read and write their own keys.
 */
package app.shopinfo;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The stored shop information, such as the shop name that the shop's main page saves.
 */
public class ShopInfoPreferences {
    public final SharedPreferences prefs;

    public ShopInfoPreferences(Context context) {
        this.prefs = context.getSharedPreferences("com.torlanix.ShopInfo", Context.MODE_PRIVATE);
    }
}
