package com.facebook;

/**
 * A stand-in for the Facebook SDK's FacebookCallback, because the app runs without Facebook's
 * servers: the result of a Facebook login.
 */
public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
