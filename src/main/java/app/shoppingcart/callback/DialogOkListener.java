/*
 * Handles the confirm tap on the registration-setting dialog built by VipRegistrationObserver. It
 * marks the setting as updated, opens a settings screen and then finishes the cart activity. When
 * the activity holds brivaNorArguments, BrivanorSettingFragment is launched with them and
 * TelmeTixFlags is switched on; otherwise the route from CoroutineUtils.brivaNorRequest is
 * launched.
 */
package app.shoppingcart.callback;

import android.content.DialogInterface;
import android.os.Bundle;

import com.torlanix.brivanor.BrivanorSettingFragment;

import app.base.module.route.ActionRouter;
import app.launcher.ActivityLauncher;
import app.brivanor.viewmodel.BrivaNorSettings;
import app.prompt.CoroutineUtils;
import app.shoppingcart.module.callback.RegistrationSettingHandler;
import app.telmetix.TelmeTixFlags;

public class DialogOkListener implements DialogInterface.OnClickListener {

    public final RegistrationSettingHandler cartFragment;

    public DialogOkListener(
            RegistrationSettingHandler cartFragment) {
        this.cartFragment = cartFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        BrivaNorSettings.isSettingUpdated = true;

        Bundle bundle =  this.cartFragment.activity.brivaNorArguments;
        if (bundle != null) {
            TelmeTixFlags.telmeTixEnabled = true;
            ActivityLauncher launcher = ActivityLauncher.create(BrivanorSettingFragment.class);
            launcher.arguments = bundle;
            launcher.launch(this.cartFragment.activity);
        } else {
            ActionRouter router = CoroutineUtils.brivaNorRequest();
            ((ActivityLauncher) router).launch(this.cartFragment.activity);
        }
        // The finish comes after the launch, so the activity is still available as the launch
        // context and the cart screen closes behind the new screen.
        this.cartFragment.activity.finish();
    }
}
