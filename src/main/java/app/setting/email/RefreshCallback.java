/*
 * When refresh is invoked, tells the owning presenter's view to redraw its settings list, without
 * changing any data.
 */
package app.setting.email;

public class RefreshCallback implements NotifyProfileUpdater.ViewRefreshCallback{
    public final NotifySettingPresenter owner;

    public RefreshCallback(NotifySettingPresenter presenter){
        owner = presenter;

    }

    @Override
    public void refresh() {
        owner.view.refreshList();
    }
}
