/*
 * Implements the referee-setting callback, storing the owning presenter and declaring no methods
 * of its own.
 */
package app.setting.email;

public class OwnerCallbackK implements NotifyProfileUpdater.RefereeSettingCallback{
    public final NotifySettingPresenter owner;

    public OwnerCallbackK(NotifySettingPresenter presenter){
        owner = presenter;
    }

}
