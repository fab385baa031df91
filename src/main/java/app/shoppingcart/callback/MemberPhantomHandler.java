/*
 * Reacts to the phantom-member check started by ShoppingCartService.checkPhantomMember. In dialog
 * mode it shows a non-cancelable "system busy" alert, and OK on that alert opens the homepage in a
 * new task. Otherwise, when logout is requested, it records an analytics event, clears the stored
 * login data and routes to a login screen.
 */
package app.shoppingcart.callback;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.torlanix.base.views.dialog.AlertDialogFragment;
import com.torlanix.module.shoppingcart.ui.ShoppingCartActivity;

import app.ApiClientManager;
import com.torlanix.shop.s039996.R;
import app.config.AppConfig;
import app.tracking.AnalyticsTracker;
import app.base.module.shoppingcart.IPhantomMemberCallback;
import app.navigation.route.NavigationRoutes;
import app.coupon.nav.args.AppRoutes;
import app.prompt.CoroutineUtils;
import app.util3.CommonHelpers;

public class MemberPhantomHandler implements IPhantomMemberCallback {
    /**
     * This activity supplies the strings, the fragment manager and the navigation context for both
     * branches.
     */
    public final ShoppingCartActivity activity;

    public MemberPhantomHandler(ShoppingCartActivity cartActivity) {
        this.activity = cartActivity;
    }

    /**
     * 幽靈會員
     */
    public void handlePhantomMember(String message, boolean shouldLogout, boolean isDialog) {
        // The dialog branch returns early, so shouldLogout is ignored when isDialog is true. For
        // example, the service's error path passes (message, false, true), and only the alert
        // appears.
        if (isDialog) {
            ShoppingCartActivity cartActivity = this.activity;
            String busyMessage = cartActivity.getString(R.string.alert_system_busy);
            int ok = R.string.ok;
            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, final int which) {
                    // The outer activity, not the dialog, is passed as the navigation context.
                    NavigationRoutes.openHomepageNewTask(MemberPhantomHandler.this.activity);
                }
            };
            String okText = cartActivity.getString(ok);
            FragmentManager fragmentManager = cartActivity.getSupportFragmentManager();
            AlertDialogFragment fragment = new AlertDialogFragment();
            // The title is null and the body is the fixed busy string, so the message argument
            // never appears in this dialog.
            Bundle bundle = CommonHelpers.createTwoEntryBundle("title", null, "message", busyMessage);
            bundle.putBoolean("cancelable", false);
            bundle.putString("positiveButtonText", okText);
            bundle.putString("negativeButtonText", null);
            fragment.setArguments(bundle);
            fragment.positiveButtonListener = listener;
            fragment.negativeButtonListener = null;
            fragment.show(fragmentManager, "com.torlanix.dialogs.alertDialog");
            return;
        }
        // Logout order: track the event, clear stored member info, then open the one login screen
        // that the tracking flag picks.
        if (shouldLogout) {
            AnalyticsTracker.getInstance()
                    .sendEventParts(
                            activity.getString(R.string.ga_category_ui_action),
                            activity.getString(R.string.ga_action_member),
                            activity.getString(R.string.ga_label_logout));
            // Login data is cleared before either navigation call, so the login screen opens with
            // no stored member.
            ApiClientManager.instance.getSettingsProvider().clearLoginData();
            if (AppConfig.instance.isTrackingEnabled()) {
                AppRoutes.routeLoginMain()
                        .navigate(activity, null);
            } else {
                CoroutineUtils.showPrompt(activity);
            }
        }
    }
}
