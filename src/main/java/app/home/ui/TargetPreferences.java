/*
 * Keeps a pending navigation target in a private SharedPreferences file, under three keys that
 * other classes in this package can read. clearTarget resets all three keys to empty strings
 * instead of removing them.
 */
package app.home.ui;

import android.content.Context;
import android.content.SharedPreferences;

public class TargetPreferences {

    static final String PENDING_TARGET         = "pending.target";
    static final String PENDING_TARGET_VALUE   = "target.url.value";
    static final String PENDING_TARGET_MEMBER_STATUS_BEFORE_LOGIN = "pending.target.member.status.before.login";

    public SharedPreferences preferences;

    public TargetPreferences(Context context) {
        this.preferences = context.getSharedPreferences("com.torlanix.brand.o2o.view.target", Context.MODE_PRIVATE);
    }

    /**
     * apply() saves asynchronously. Reads made right after this call through the same preferences
     * object already see the empty values.
     */
    public void clearTarget() {
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putString(PENDING_TARGET, "");
        editor.putString(PENDING_TARGET_VALUE, "");
        editor.putString(PENDING_TARGET_MEMBER_STATUS_BEFORE_LOGIN, "");
        editor.apply();
    }

}
