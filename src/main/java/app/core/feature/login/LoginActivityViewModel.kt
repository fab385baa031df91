package app.core.feature.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Shared by the login pages of one login activity: set when the SMS code was verified.
 */
class LoginActivityViewModel : ViewModel() {
    val verifySuccess = MutableLiveData<Boolean>()

    fun clearVerifySuccess() {
        verifySuccess.value = null
    }
}
