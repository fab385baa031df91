/*
 * Loads the offline payment declaration in the background and exposes it as display items plus a
 * loading flag. fetchDeclaration calls the repository on the IO dispatcher, converts a successful
 * response with toDeclarationItems and posts the result, which observers such as ItemsObserver
 * pass on to the adapter.
 */
package ui.offlinepay.declaration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.report.ErrorReporter
import app.api.ApiReturnCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.torlanix.data.model.shoppingcart.PaymentInfo
import com.torlanix.data.model.shoppingcart.PaymentInfoType

internal class OfflinePaymentDeclarationViewModel(
    private val repo: OfflinePaymentDeclarationRepo
) : ViewModel() {

    private val mutableItems = MutableLiveData<List<PaymentDeclarationItem>>()
    val items: LiveData<List<PaymentDeclarationItem>>
        get() = mutableItems

    val mutableLoading = MutableLiveData<Boolean>(false)
    val loading: LiveData<Boolean>
        get() = mutableLoading

    fun fetchDeclaration(showError: Boolean) {
        // Work runs off the main thread, so values are set with postValue rather than setValue.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repo.getPaymentInfo()
                // Only the API0001 return code counts as success; any other code or a null
                // response leaves the current items unchanged.
                if (response?.returnCode == ApiReturnCode.API0001.toString()) {
                    mutableItems.postValue(toDeclarationItems(response.data))
                }
            } catch (e: Throwable) {
                if (showError) {
                    ErrorReporter.report(e)
                }
            } finally {
                // Runs after success, failure and thrown errors alike, so loading ends false after
                // every fetch.
                mutableLoading.postValue(false)
            }
        }
    }

    fun toDeclarationItems(info: List<PaymentInfo>): List<PaymentDeclarationItem> {
        return arrayListOf<PaymentDeclarationItem>().apply {
            add(PaymentDeclarationItem.HintItem())
            // Rows start with one hint row. Each info entry whose type PaymentInfoType.from
            // recognizes becomes an image or info row, and unrecognized entries are dropped.
            // isLast comes from the input index, so for inputs [image, unknown] the image row gets
            // isLast false and no row is marked last.
            info.forEachIndexed { index, paymentInfo ->
                val isLast = index == info.lastIndex
                PaymentInfoType.from(paymentInfo.type)?.let { type ->
                    when (type) {
                        PaymentInfoType.IMAGE ->
                            add(
                                PaymentDeclarationItem.ImageItem(
                                    title = paymentInfo.title,
                                    imageUrl = StringBuilder("https://")
                                        .append(paymentInfo.value)
                                        .toString(),
                                    isLast = isLast
                                )
                            )
                        else ->
                            add(
                                PaymentDeclarationItem.InfoItem(
                                    title = paymentInfo.title,
                                    content = paymentInfo.value,
                                    isLast = isLast
                                )
                            )
                    }
                }
            }
        }
    }
}
