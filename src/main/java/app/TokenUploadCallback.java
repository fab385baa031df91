/*
 * Observer for the token upload. When the return code equals API0001's name, it saves the token
 * and unregisters the owner's app.lifecycleCallbacks. Any other code leaves nothing saved, so a
 * later resume retries. Errors are only printed.
 */
package app;

import com.torlanix.data.model.apiresponse.ReturnCode;

import app.api.ApiReturnCode;
import app.navi.rx.BaseObserver;

public class TokenUploadCallback extends BaseObserver {
    public final AppLifecycleCallbacks owner;
    public final String token;

    public TokenUploadCallback(AppLifecycleCallbacks appLifecycleCallbacks, String string) {
        this.owner = appLifecycleCallbacks;
        this.token = string;
    }

    @Override
    public void onError(Throwable throwable) {
        throwable.printStackTrace();
    }

    @Override
    public void onNext(Object object) {
        if (((ReturnCode) object).ReturnCode.equals(ApiReturnCode.API0001.name())) {
            new MemberPrefs().setGcmToken(this.token);
            AppContextHolder.application.unregisterActivityLifecycleCallbacks(this.owner.app.lifecycleCallbacks);
        }
    }

}
