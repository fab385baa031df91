/*
 * Handles the VIP member registration-setting response requested by
 * ShoppingCartService.checkRegistrationSetting. On data, it saves the member setting in
 * BrivaNorSettings and, when the setting asks for profile data, shows a dialog with a single
 * confirm button; DialogOkListener then opens the registration settings and closes the cart.
 * Request errors are reported and then passed to the handler's failure method. The callback
 * reaches its activity and failure method through a RegistrationSettingHandler cast, so it must be
 * that type.
 */
package app.shoppingcart.module;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.torlanix.base.views.dialog.AlertDialogFragment;
import com.torlanix.data.model.brivanor.RegistrationSettingMember;
import com.torlanix.data.model.brivanor.RegistrationSettingMemberData;
import com.torlanix.data.model.brivanor.VIPMemberRegistrationSetting;
import com.torlanix.module.shoppingcart.ui.ShoppingCartActivity;

import app.base.module.shoppingcart.IRegistrationSettingCallback;
import app.base.rx.BaseObserver;
import app.ui.theme.RegistrationSettingsKt;
import app.brivanor.viewmodel.BrivaNorSettings;
import app.shoppingcart.callback.DialogOkListener;
import app.shoppingcart.module.callback.RegistrationSettingHandler;
import app.util3.CommonHelpers;
import core.log.ErrorReporter;

public class VipRegistrationObserver extends BaseObserver
{
    /**
     * Held as the interface type, but cast to RegistrationSettingHandler before every use in both
     * onError and onNext.
     */
    public final IRegistrationSettingCallback callback;

    public VipRegistrationObserver(ShoppingCartService service, IRegistrationSettingCallback callback) {
        this.callback = callback;
    }

    @Override public void onError(final Throwable throwable) {
        // Reporting comes first, so the error is recorded before the handler's failure method
        // runs.
        ErrorReporter.report(throwable);
        ((RegistrationSettingHandler) callback).onRegistrationSettingFailed();
    }

    /**
     * Stores the member setting globally, then shows a non-cancelable dialog only when
     * the registration setting asks for profile data (opted in or not). Null data does nothing.
     */
    @Override public void onNext(Object o) {
        VIPMemberRegistrationSetting r = (VIPMemberRegistrationSetting)o;
        RegistrationSettingMemberData info = r.getData();
        if (info != null) {
            // The global value is overwritten on every response with non-null data, including
            // responses that lead to no dialog, and a null member is stored as null.
            BrivaNorSettings.registrationSetting = info.getRegistrationSettingMember();   //會員註冊設定值
            RegistrationSettingMember member = info.getRegistrationSettingMember();
            RegistrationSettingHandler handler = (RegistrationSettingHandler) callback;
            // hasRegistrationSetting is checked first, so the two profile checks only decide the
            // outcome when a setting exists. A setting that requires no profile in either mode
            // shows nothing.
            if (RegistrationSettingsKt.hasRegistrationSetting(member)
                    && (RegistrationSettingsKt.isOptInAndRequiredProfile(member) || RegistrationSettingsKt.isNotOptInRequiredProfile(member))) {
                // Marks the setting as loaded before the dialog is shown.
                BrivaNorSettings.isSettingLoaded = true;
                ShoppingCartActivity activity = handler.activity;
                String title = activity.getString(R.string.registration_setting_shopping_cart_dialog_title);
                String subtitle = activity.getString(R.string.registration_setting_shopping_cart_dialog_subtitle);
                int confirmButtonText = R.string.registration_setting_shopping_cart_dialog_confirm_button_text;
                // The listener keeps this handler, so the confirm tap later reaches the same
                // activity that showed the dialog.
                DialogOkListener listener = new DialogOkListener(handler);
                String confirmText = activity.getString(confirmButtonText);
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                AlertDialogFragment fragment = new AlertDialogFragment();
                Bundle bundle = CommonHelpers.createTwoEntryBundle("title", title, "message", subtitle);
                bundle.putBoolean("cancelable", false);
                bundle.putString("positiveButtonText", confirmText);
                bundle.putString("negativeButtonText", null);
                fragment.setArguments(bundle);
                fragment.positiveButtonListener = listener;
                fragment.negativeButtonListener = null;
                // This tag is the same one used by the alerts in CartAddFailureHandler and
                // MemberPhantomHandler.
                fragment.show(fragmentManager, "com.torlanix.dialogs.alertDialog");
            }
        }
    }
}
