/*
 * logInWithReadPermissions calls onSuccess before it returns and starts no activity, whereas the
 * SDK reports logins later through the callback manager. Here, a result carrying the Login request
 * code only ever reports a cancel.
 */
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.internal.CallbackManagerImpl;

import java.util.Collection;

/**
 * A stand-in for the Facebook SDK's LoginManager, because the app runs without Facebook's servers.
 * A plain sign-in: every login request signs in the one stand-in Facebook user and hands its token
 * to the registered callback (the shop server tells a token bound to a member from a new one);
 * logging out does nothing.
 */
public class LoginManager {
    private static LoginManager instance;

    private FacebookCallback<LoginResult> callback;

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void logOut() {
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        this.callback = callback;
        if (callbackManager instanceof CallbackManagerImpl) {
            ((CallbackManagerImpl) callbackManager).registerCallback(
                    CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode(),
                    new CallbackManagerImpl.Callback() {
                        @Override
                        public boolean onActivityResult(int resultCode, Intent data) {
                            callback.onCancel();
                            return true;
                        }
                    });
        }
    }

    /** The token of the stand-in Facebook user. */
    public static final String STAND_IN_TOKEN = "standin-facebook-user";

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        signIn();
    }

    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        signIn();
    }

    private void signIn() {
        if (callback != null) {
            callback.onSuccess(new LoginResult(STAND_IN_TOKEN));
        }
    }
}
