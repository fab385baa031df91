// A stand-in for toLiveData() of androidx.paging:paging-runtime-ktx, which no registry here serves: hands
// the factory and config on to the served LivePagedListBuilder.
package androidx.paging

import androidx.lifecycle.LiveData

/**
 * Unlike the library's toLiveData, this version accepts no initial key, boundary callback or fetch
 * executor.
 */
fun <Key : Any, Value : Any> DataSource.Factory<Key, Value>.toLiveData(
    config: PagedList.Config
): LiveData<PagedList<Value>> = LivePagedListBuilder(this, config).build()
