/*
 * Lists the screen operations the settings logic can ask for. These are setting rows, refreshing,
 * opening other screens, showing dialogs and toasts, and clearing stored data. Each implementer
 * decides how each request is carried out.
 */
package app.setting.email;

import java.util.List;

import app.setting.email.item.SettingItem;

public interface SettingView {
    void setItems(List<SettingItem> itemList);

    /**
     * RefreshCallback and ReloadCallback both invoke this on their owning presenter's view.
     */
    void refreshList();

    /**
     * The two variants differ only by the numeric suffix in their names, which suggests the
     * request code the implementer uses.
     */
    void openLoginForResult9998();

    void openLoginForResult9999();

    void clearAppPreferences();

    void clearCache();

    void openServiceDescription();

    void openHomeActivity();

    void openAppHome();

    void openZenneRix();

    /**
     * Takes the referee-bind flag as an argument, as NotifyPreferences.isReferBindEnabled returns
     * it.
     */
    void openLocationReferee(boolean isReferBindEnabled);

    void openLicenses();

    void showCmsColorLockDialog();

    /**
     * Receives the titles of every debug item at once.
     */
    void showDebugItems(String[] titleItems);

    void showQaEnvDialog();

    void showNoUpdateDialog();

    void showUpdateDialog();

    void showNetworkDisabledDialog();

    void showFailMessage(String failMsg);

    void showToast(String message);

    void showLocaleDialog();

    void refreshPresenter();

    void showSmsPromoteDialog();

    void showCmsTitleDialog();

    void showSerialModeDialog();

    void openShopHomePageArrange();

    void showCartP0Dialog();

    void showOutfitModeDialog();

    void openStoreSelectWithoutBack();

    void openStoreSelectWithBack();
}
