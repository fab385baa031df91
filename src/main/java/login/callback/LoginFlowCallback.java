/*
 * Declares callbacks for showing loading, progress, errors, messages and toasts, and for login
 * success, cancellation and registration start and success.
 */
package login.callback;

public interface LoginFlowCallback {
    void setLoading(boolean show);
    void showError(String error);
    void showMessage(String message);
    void onLoginSuccess(String accountName);
    void onLoginCancel();
    void onRegisterStart();
    void onRegisterSuccess();
    void showToast(String message);
    void setProgressVisible(boolean visible);
}
