/*
 * Implements the profile-sync callback and keeps a reference to the presenter it belongs to, with
 * no methods of its own.
 */
package app.setting.email;

public class OwnerCallback implements NotifyProfileUpdater.ProfileSyncCallback {
    public final NotifySettingPresenter owner;

    public OwnerCallback(NotifySettingPresenter presenter){
        owner = presenter;

    }
}
