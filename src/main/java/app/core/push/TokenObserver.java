/*
 * Subscribed to the token upload; only a reply whose code equals the name of API0001 stores the
 * token in the member preferences.
 */
package app.core.push;

import android.app.Service;

import com.torlanix.data.model.apiresponse.ReturnCode;

import app.MemberPrefs;
import app.api.ApiReturnCode;
import app.core.base.rx.BaseObserver;

/**
 * Saves a new push token once the server has accepted it; any other reply keeps the old token, so
 * the upload is tried again later.
 */
public class TokenObserver extends BaseObserver<ReturnCode> {
    public final Service service;
    public final String token;

    public TokenObserver(Service service, String token) {
        this.service = service;
        this.token = token;
    }

    @Override
    public void onNext(ReturnCode returnCode) {
        // The constant's name is the receiver of equals, so a null code string compares false
        // instead of throwing.
        if (ApiReturnCode.API0001.name().equals(returnCode.ReturnCode)) {
            new MemberPrefs().setGcmToken(token);
        }
    }
}
