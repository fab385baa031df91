/*
 * Has the same body as RefreshCallback: refresh asks the owning presenter's view to redraw its
 * settings list.
 */
package app.setting.email;

public class ReloadCallback implements NotifyProfileUpdater.ViewRefreshCallback{
    public final NotifySettingPresenter owner;

    public ReloadCallback(NotifySettingPresenter presenter){
        owner = presenter;

    }

    @Override
    public void refresh() {
        owner.view.refreshList();
    }
}
