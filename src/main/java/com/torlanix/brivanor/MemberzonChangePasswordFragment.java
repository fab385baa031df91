/*
 * Lets the logged-in member change their password. The screen shows their phone number with
 * country code, two password fields with visibility toggles, a next button and a progress mask.
 * Clicks go to listener classes that are handed this fragment, and a server reply comes back
 * through the static handleResult. handleResult hides the mask and picks a dialog or a field
 * action by return code. The fields, mask and activity are assigned in onAttach and
 * onActivityCreated, so handleResult and hideProgressMask need those to have run first.
 */
package com.torlanix.brivanor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.torlanix.base.views.appcompat.RetrofitActionBarFragment;
import com.torlanix.base.views.custom.CustomInputTextLayout;
import com.torlanix.data.model.login.LoginReturnCode;

import app.AppContextHolder;
import app.login.ui.LoginModule;
import com.torlanix.shop.s039996.R;
import app.ui.theme.CmsColor;
import app.brivanor.NextButtonClickListener;
import app.brivanor.ProgressMaskClickListener;
import app.brivanor.OrigPasswordFieldAction;
import app.brivanor.NewPasswordFieldAction;
import app.brivanor.ChangePasswordDialogClickListener;

public class MemberzonChangePasswordFragment extends RetrofitActionBarFragment {
    public Activity activity;
    public View progressMask;
    public CustomInputTextLayout newPasswordLayout;
    public CustomInputTextLayout origPasswordLayout;

    /**
     * The mask is hidden on every call, even when code is null. API3171 shows the message with an
     * OK button handled by ChangePasswordDialogClickListener. API3172 and API3173 post an action
     * to the original or new password field, so it runs on the UI thread. API3179 shows a plain
     * error dialog, and any other code does nothing further.
     */
    public static void handleResult(MemberzonChangePasswordFragment fragment, LoginReturnCode code) {
        fragment.hideProgressMask();
        if (code != null) {
            if ("API3171".equals(code.ReturnCode)) {
                String message = code.Message;
                new AlertDialog.Builder(fragment.activity)
                        .setMessage(message)
                        .setPositiveButton(R.string.ok, new ChangePasswordDialogClickListener(fragment))
                        .show();
            } else if ("API3172".equals(code.ReturnCode)) {
                fragment.origPasswordLayout.post(new OrigPasswordFieldAction(fragment, code));
            } else if ("API3173".equals(code.ReturnCode)) {
                fragment.newPasswordLayout.post(new NewPasswordFieldAction(fragment, code));
            } else if ("API3179".equals(code.ReturnCode)) {
                fragment.showErrorDialog(code.Message);
            }
        }
    }

    /**
     * Static entry point that shows a plain error dialog for the given fragment.
     */
    public static void showMessage(MemberzonChangePasswordFragment fragment, String message) {
        fragment.showErrorDialog(message);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The stored activity is the context for both alert dialogs, so those need onAttach to
        // have happened.
        this.activity = activity;
        // The keyboard is shown on entry and the window pans rather than resizing, so the focused
        // field stays visible.
        this.activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title is set while the view is being created, before it is returned.
        setActionBarTitleRes(R.string.brivanor_change_password_title);
        return inflater.inflate(R.layout.brivanor_change_password_layout, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();

        TextView tvMobileNumberValue = view.findViewById(R.id.id_tv_phone);

        newPasswordLayout = view.findViewById(R.id.id_et_new_passwd);
        newPasswordLayout.setPasswordType();
        newPasswordLayout.setupEditAction();
        newPasswordLayout.enablePasswordToggle();

        origPasswordLayout = view.findViewById(R.id.id_et_orig_passwd);
        origPasswordLayout.setPasswordType();
        origPasswordLayout.setupEditAction();
        origPasswordLayout.enablePasswordToggle();

        Button nextBtn = view.findViewById(R.id.id_btn_next);
        CmsColor.getInstance().applyButtonColor(nextBtn);
        nextBtn.setOnClickListener(new NextButtonClickListener(this));

        // The format resource gets the country code first and then the cell phone, both read from
        // the login delegate.
        String phone = getString(R.string.phone_number_with_country_code_format,
                LoginModule.getInstance().getLoginDelegate().getCountryCode(),
                LoginModule.getInstance().getLoginDelegate().getCellPhone());
        tvMobileNumberValue.setText(phone);

        progressMask = view.findViewById(R.id.id_inc_progress_mask);
        View maskView = progressMask.findViewById(R.id.id_mask_view);
        // Taps on the mask's inner view go to ProgressMaskClickListener, not to the fields behind
        // the mask.
        maskView.setOnClickListener(new ProgressMaskClickListener(this));

        // Focus the original password field first
        newPasswordLayout.editText.clearFocus();
        origPasswordLayout.editText.requestFocus();

    }

    public void hideProgressMask() {
        progressMask.setVisibility(View.GONE);
    }

    /**
     * The OK button only dismisses the dialog and takes no other action.
     */
    public final void showErrorDialog(String message) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

}
