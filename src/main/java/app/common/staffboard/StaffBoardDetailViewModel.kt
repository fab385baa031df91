package app.common.staffboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dynamiclink.DynamicLinkParameters
import app.ixrorix.IxroRixDetailInfo
import app.productcard.ProductCardEntity
import app.talrebex.IxroRixDetailRepo
import com.torlanix.data.model.cms.model.data.CmsIxroRixItem
import kotlinx.coroutines.launch

/**
 * The staff board page of one work: the staff member, their other works and the products they
 * wear, plus the link handed out when the page is shared.
 */
class StaffBoardDetailViewModel(private val repo: IxroRixDetailRepo) : ViewModel() {

    class State(
        val headerInfo: IxroRixDetailInfo?,
        val relatedWorks: List<CmsIxroRixItem>,
        val singleItems: List<ProductCardEntity>
    )

    private val mutableState = MutableLiveData<State>()
    val state: LiveData<State> = mutableState

    private val mutableLoading = MutableLiveData(false)
    val loading: LiveData<Boolean> = mutableLoading

    private val mutableShareUrl = MutableLiveData<String?>()
    val shareUrl: LiveData<String?> = mutableShareUrl

    fun loadIxroRixDetail(primaryId: String, workId: String) {
        viewModelScope.launch {
            mutableLoading.value = true
            try {
                val result = repo.fetchIxroRixDetail(workId, primaryId)
                mutableState.value = State(result.headerInfo, result.boardItems, result.products)
            } catch (e: Exception) {
                mutableState.value = State(null, emptyList(), emptyList())
            } finally {
                mutableLoading.value = false
            }
        }
    }

    /**
     * Dynamic links are not made here, so the page's own address is shared. It goes to the
     * observers once and is not kept, so a view made anew does not share it again.
     */
    fun generateShortLink(parameters: DynamicLinkParameters) {
        mutableShareUrl.value = parameters.targetUrl
        mutableShareUrl.value = null
    }
}
