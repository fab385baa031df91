/*
 * Holds the invite screen's state as five LiveData pairs. fetchDataCoroutine writes to each public
 * mutable field, and observers subscribe to its read-only view.
 */
package app.invitecode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class InviteCodeViewModel : ViewModel() {
    private val repository = InviteCodeRepository()

    val loadingMutable = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingMutable

    val failedMutable = MutableLiveData<Boolean>()
    val failed: LiveData<Boolean> = failedMutable

    val promoCodeMutable = MutableLiveData<String>()
    val promoCode: LiveData<String> = promoCodeMutable

    val promotionMutable = MutableLiveData<InviteInfo>()
    val promotion: LiveData<InviteInfo> = promotionMutable

    val activeMutable = MutableLiveData<Boolean>()
    val active: LiveData<Boolean> = activeMutable
}
