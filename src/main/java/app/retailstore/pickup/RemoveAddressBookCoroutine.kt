/*
 * Deletes an address book by id through the repo and reports the outcome on the view model's
 * LiveData: a success event carrying the id for API0001, otherwise an error event with the server
 * message.
 */
package app.retailstore.pickup

import app.base.common.ext.logException
import app.api.ApiReturnCode
import app.selectstore.repo.RetailStoreRepo

suspend fun removeAddressBookCoroutine(viewmodel: RetailStoreDeliveryRepoViewModel, repo: RetailStoreRepo, id: Long, isDebug: Boolean) {
    // postValue is used, so the results can be posted from a thread other than the main one.
    try {
        val result = repo.removeAddressBook(id)
        if (ApiReturnCode.from(result.returnCode) == ApiReturnCode.API0001) {
            viewmodel.removeSuccessLiveData.postValue(RemoveAddressBookSuccess(id))
        } else {
            viewmodel.errorEventLiveData.postValue(ShowErrorMessage(result.message))
        }
    } catch (err: Throwable) {
        // Failures are swallowed; they are only logged when the flag is set
        if (isDebug) err.logException()
        else Unit
    }
}
