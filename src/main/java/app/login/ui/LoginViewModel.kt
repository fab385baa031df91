/*
 * Holds two LiveData flags. loginSuccess is set true by LoginCallbacks.onFlowFinish after the cart
 * count loads, and refreshEvent is set true by triggerRefresh.
 */
package app.login.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * 操作 login
 */
class LoginViewModel : ViewModel() {

    val loginSuccess = MutableLiveData<Boolean>()

    val refreshEvent = MutableLiveData<Boolean>()

    /**
     * Assigns value directly, so it must be called on the main thread; each call delivers true to
     * observers again.
     */
    fun triggerRefresh() {
        refreshEvent.value = true
    }
}
