package app.setting.email;

import java.util.List;

import app.setting.email.item.SettingItem;

/**
 * Screen operations the setting presenters drive, from dialogs and navigation to list refresh.
 */
public interface SettingView {
    void showClearCacheDialog();

    void showLogoutDialog();

    void showUpdateNotice();

    void showLatestVersion();

    void showLanguageDialog();

    void showEmailSettingPage();

    void showLoginPage();

    void showLoading();

    void refreshSettings();

    void showCheckUpdateDialog();

    void showCacheCleared();

    void hideLoading();

    void showAccountPage();

    void showLogoutDone();

    void showRefereeName(String name);

    void showRefereeStore(String store);

    void setRefereeLoginState(boolean state);

    void showGroupPage();

    void showRefereeSettingPage();

    void showReferralCodePage();

    void showAppInfoPage();

    void showEbillPage();

    void showRefereeSuccessDialog();

    void showNewRefereeDialog();

    void showRefereeBindSuccess();

    void showRefereeBindFail();

    /**
     * Receives an array that may hold several order numbers at once.
     */
    void showOrderNumbers(String[] orderNumbers);

    void showNetworkError();

    void showServerError();

    void showSettingItems(List<SettingItem> items);
}
