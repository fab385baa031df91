/*
 * Holds the selected category index as non-null live data that starts at 0. Updates go through
 * postValue, so observers receive them later on the main thread.
 */
package app.productfilter.selected

import androidx.lifecycle.ViewModel
import app.livedata2.NonNullLiveData
import app.livedata2.NonNullMutableLiveData

class SearchFilterViewModel : ViewModel() {
    private val mutableSelectedIndex = NonNullMutableLiveData(0)

    val selectedIndex: NonNullLiveData<Int> = mutableSelectedIndex

    fun setSelectedIndex(index: Int) {
        mutableSelectedIndex.postValue(index)
    }
}
