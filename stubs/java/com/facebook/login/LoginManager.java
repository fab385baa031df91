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
 * There is no Facebook session here: logging out does nothing and every login request ends as
 * cancelled, so the member stays on the login page and can sign in another way.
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

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        cancelLogin();
    }

    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        cancelLogin();
    }

    private void cancelLogin() {
        if (callback != null) {
            callback.onCancel();
        }
    }
}
