package app.retailstore.pickup

import app.base.common.ext.logException
import app.livedata2.NonNullMutableLiveData
import app.selectstore.repo.AddressBookWrapper
import app.selectstore.repo.RetailStoreRepo

/**
 * Loads address books from the repo and publishes them; on any failure the previous list value is
 * left in place.
 */
suspend fun getAddressBooksCoroutine(resultLiveData: NonNullMutableLiveData<List<AddressBookWrapper>>, repo: RetailStoreRepo, isDebug: Boolean) {
    try {
        val addressBooks = repo.fetchAddressBooks()
        // Assigned with value rather than postValue, so this must resume on the main thread.
        resultLiveData.value = addressBooks
    } catch (err: Throwable) {
        // Failures are swallowed; they are only logged when the flag is set
        if (isDebug) err.logException()
        else Unit
    }
}
