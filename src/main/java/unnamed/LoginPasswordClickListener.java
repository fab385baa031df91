/*
 * Click listener for the login password screen. Both cases first hide the keyboard for the
 * password field. Branch 1 reads the typed password and passes it to the presenter's login, along
 * with Facebook login info built from the fragment's context. Branch 0 shows a confirm dialog with
 * an empty title: its positive button runs a RetryDialogClickListener for the fragment and its
 * negative button uses the shared DismissDialogListener.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import app.shop.common.config.account.FacebookLoginInfo;
import app.ui.theme.UiUtils;
import app.ui.theme.UiUtilsKt;
import com.torlanix.shop.s039996.R;
import login.password.presenter.DismissDialogListener;
import login.password.presenter.LoginPasswordPresenter;
import login.password.presenter.RetryDialogClickListener;

import com.torlanix.base.views.custom.CustomInputTextLayout;
import com.torlanix.module.login.password.LoginPasswordFragment;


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
      LoginPasswordFragment loginFragment = (LoginPasswordFragment)this.fragment;
      if (branch != 0) {
         if (branch != 1) {
            throw null;
         }

         // The keyboard is hidden before the field is read, so hideKeyboard receives the layout
         // before the null check below.
         UiUtilsKt.hideKeyboard(loginFragment.getActivity(), loginFragment.passwordInputLayout);
         CustomInputTextLayout inputLayout = loginFragment.passwordInputLayout;
         // The password layout must be non-null here.
         if (inputLayout == null) {
            throw new NullPointerException();
         }
         String password = inputLayout.getText();
         LoginPasswordPresenter presenter = loginFragment.mLoginPasswordPresenter;
         // requireContext throws IllegalStateException when the fragment is not attached, so login
         // is reached only from an attached fragment.
         Context context = loginFragment.requireContext();
         // A new FacebookLoginInfo is built on each tap, and its getInfo result is the second
         // argument to login.
         presenter.login(password, (new FacebookLoginInfo(context)).getInfo());
      } else {
         UiUtilsKt.hideKeyboard(loginFragment.getActivity(), loginFragment.passwordInputLayout);
         Context context = loginFragment.requireFragmentActivity();
         String message = context.getString(R.string.login_password_forget_passwd_dialog_tip);
         RetryDialogClickListener positiveListener = new RetryDialogClickListener(loginFragment);
         DismissDialogListener negativeListener = DismissDialogListener.INSTANCE;
         // The dialog texts are resource strings read from the activity context; the final
         // argument is passed as null.
         UiUtils.INSTANCE.showConfirmDialog(context, "", message, context.getString(R.string.login_password_forget_passwd_yes), positiveListener, context.getString(R.string.login_password_forget_passwd_no), negativeListener, null);
      }
   }
}
