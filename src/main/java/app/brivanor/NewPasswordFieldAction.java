/*
 * Runs as a task that flags the new password field and shows the server's message.
 */
package app.brivanor;

import com.torlanix.brivanor.MemberzonChangePasswordFragment;
import com.torlanix.data.model.login.LoginReturnCode;

/**
 * Marks the new password field as wrong and shows the server's message, once the field is ready.
 */
public class NewPasswordFieldAction implements Runnable {
    public final MemberzonChangePasswordFragment fragment;
    public final LoginReturnCode code;

    public NewPasswordFieldAction(MemberzonChangePasswordFragment fragment, LoginReturnCode code) {
        this.fragment = fragment;
        this.code = code;
    }

    @Override
    public void run() {
        fragment.newPasswordLayout.showErrorStyle();
        // The text shown is the server's Message, as it arrives in the code.
        MemberzonChangePasswordFragment.showMessage(fragment, code.Message);
    }
}
