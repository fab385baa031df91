package unnamed;

import android.content.Context;
import android.view.View;

import app.main.base.config.login.FacebookLoginInfo;
import app.ui.theme.UiUtilsKt;
import app.main.module.login.StringIds;
import login.password.presenter.DismissDialogListener;
import login.password.presenter.LoginPasswordPresenter;
import login.password.presenter.RetryDialogClickListener;

import com.torlanix.base.views.custom.CustomInputTextLayout;
import com.torlanix.module.login.password.LoginPasswordFragment;

import m0.w.c.q;

/**
 * Branch 0 shows the forgot-password dialog, and branch 1 submits the typed password to log in.
 * Both hide the keyboard first.
 */
public final class LoginPasswordClickListener implements View.OnClickListener {
   public final int branch;
   public final Object fragment;

   public LoginPasswordClickListener(int branch, Object fragment) {
      this.branch = branch;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      int branch = this.branch;
      if (branch != 0) {
         if (branch != 1) {
            throw null;
         }

         UiUtilsKt.hideKeyboard(LoginPasswordFragment.getFragmentActivity((LoginPasswordFragment)this.fragment), ((LoginPasswordFragment)this.fragment).passwordInputLayout);
         CustomInputTextLayout inputLayout = ((LoginPasswordFragment)this.fragment).passwordInputLayout;
         // The password layout must be non-null here, otherwise q.c throws.
         q.c(inputLayout);
         String password = inputLayout.getText();
         LoginPasswordPresenter presenter = ((LoginPasswordFragment)this.fragment).loginPasswordPresenter;
         // A missing presenter throws through q.n, naming the field that was never set.
         if (presenter == null) {
            q.n("mLoginPasswordPresenter");
            throw null;
         }

         q.d(password, "passwd");
         Object companion = FacebookLoginInfo.Companion;
         Context context = ((LoginPasswordFragment)this.fragment).requireContext();
         q.d(context, "requireContext()");
         // The Facebook login info is built fresh from the current context on every login attempt.
         presenter.login(password, (new FacebookLoginInfo(context)).getInfo());
      } else {
         UiUtilsKt.hideKeyboard(LoginPasswordFragment.getFragmentActivity((LoginPasswordFragment)this.fragment), ((LoginPasswordFragment)this.fragment).passwordInputLayout);
         LoginPasswordFragment loginFragment = (LoginPasswordFragment)this.fragment;
         String message = loginFragment.requireFragmentActivity().getString(StringIds.login_password_forget_passwd_dialog_tip);
         q.d(message, "mActivity.getString(R.st\u2026forget_passwd_dialog_tip)");
         q.e(message, "message");
         Context context = loginFragment.requireFragmentActivity();
         RetryDialogClickListener positiveListener = new RetryDialogClickListener(loginFragment);
         DismissDialogListener negativeListener = DismissDialogListener.instance;
         // The dialog has an empty title. Its positive button goes to RetryDialogClickListener for
         // this fragment and its negative button to the shared DismissDialogListener.
         UiUtilsKt.showSimpleDialog(context, "", message, context.getString(StringIds.login_password_forget_passwd_yes), positiveListener, context.getString(StringIds.login_password_forget_passwd_no), negativeListener, null);
      }

   }
}
