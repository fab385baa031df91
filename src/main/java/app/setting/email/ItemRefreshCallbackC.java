/*
 * Implements ViewRefreshCallback by asking the presenter's view to redraw its list, as
 * NotifyProfileUpdater does after a failed push-profile upload.
 */
package app.setting.email;

public class ItemRefreshCallbackC implements NotifyProfileUpdater.ViewRefreshCallback {

    public final NotifySettingPresenter refresh;

    public ItemRefreshCallbackC(NotifySettingPresenter notifySettingPresenter) {
        refresh = notifySettingPresenter;
    }

    @Override
    public void refresh() {
        refresh.view.refreshList();
    }
}
