/*
 * Implements ViewRefreshCallback by asking the presenter's view to redraw its list, as
 * NotifyProfileUpdater does after a failed push-profile upload.
 */
package app.setting.email;

public class ItemRefreshCallbackA implements NotifyProfileUpdater.ViewRefreshCallback {

    public final NotifySettingPresenter refresh;

    public ItemRefreshCallbackA(NotifySettingPresenter notifySettingPresenter) {
        refresh = notifySettingPresenter;
    }

    @Override
    public void refresh() {
        refresh.view.refreshList();
    }
}
