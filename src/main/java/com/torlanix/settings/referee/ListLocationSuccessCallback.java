/*
 * A single-method callback, so a lambda can implement it, that receives the location list from a
 * successful response.
 */
package com.torlanix.settings.referee;

import com.torlanix.data.model.referee.RefereeLocationList;

/**
 * Receives the shop location list when the server answered it successfully.
 */
public interface ListLocationSuccessCallback {
    void onSuccess(RefereeLocationList response);
}
