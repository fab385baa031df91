/*
 * Holds the invite detail state: a mutable LiveData that fetchDetailData writes to, also exposed
 * read-only for observers.
 */
package invitecode.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class InviteCodeDetailViewModel : ViewModel() {
    val repository = InviteCodeDetailRepository()
    val detailData = MutableLiveData<InviteCodeDetailDataWrapper>()
    val detailDataReadOnly: LiveData<InviteCodeDetailDataWrapper> = detailData
}
