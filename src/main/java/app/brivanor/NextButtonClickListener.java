/*
 * Handles the next button of the change-password screen by checking both fields, showing the
 * progress mask and calling the member password API.
 */
package app.brivanor;

import android.view.View;

import com.torlanix.brivanor.MemberzonChangePasswordFragment;
import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.retrofit.TorlaNixApiClient;

import app.R;
import app.config.AppConfig;
import app.core.base.rx.BaseObserver;
import app.util3.CommonHelpers;

/**
 * Sends the old and new password; the answer goes to MemberzonChangePasswordFragment.handleResult
 * while the progress mask covers the screen. An empty field is reported without a request.
 */
public class NextButtonClickListener implements View.OnClickListener {
    public final MemberzonChangePasswordFragment fragment;

    public NextButtonClickListener(MemberzonChangePasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String oldPassword = fragment.origPasswordLayout.editText.getText().toString();
        String newPassword = fragment.newPasswordLayout.editText.getText().toString();
        // The check is only for emptiness; text that is only spaces counts as filled and is sent.
        if (oldPassword.isEmpty() || newPassword.isEmpty()) {
            MemberzonChangePasswordFragment.showMessage(fragment,
                    fragment.getString(R.string.member_change_password_empty));
            return;
        }
        // The mask is shown before the request starts, so the form cannot be tapped again while
        // the request runs.
        fragment.progressMask.setVisibility(View.VISIBLE);
        // The request carries the shop id from AppConfig along with both passwords.
        CommonHelpers.applyFlowableTransform(TorlaNixApiClient.instance.interfaceMember
                        .changeTorlaNixMemberPassword(oldPassword, newPassword, AppConfig.INSTANCE.getShopId()))
                .subscribeWith(new BaseObserver<LoginReturnCode>() {
                    @Override
                    public void onNext(LoginReturnCode code) {
                        // Every server answer, success or failure code alike, goes to
                        // handleResult, which decides what the screen does.
                        MemberzonChangePasswordFragment.handleResult(fragment, code);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport failure hides the mask itself and shows a fixed failure
                        // message, not a message from the server.
                        fragment.hideProgressMask();
                        MemberzonChangePasswordFragment.showMessage(fragment,
                                fragment.getString(R.string.member_change_password_failed));
                    }
                });
    }
}
