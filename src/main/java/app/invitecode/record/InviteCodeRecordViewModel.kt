/*
 * Exposes the two paged record lists and their total counts for the invite record screen. The
 * counts are the repo's LiveData passed straight through, filled when each list loads page 0. Each
 * list is built from its data source factory on viewModelScope, so loads are tied to this
 * ViewModel's lifetime.
 */
package app.invitecode.record

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Config
import androidx.paging.PagedList
import androidx.paging.toLiveData
import app.invitecode.record.list.RecordItem
import app.invitecode.record.list.datasource.CompleteListDataSourceFactory
import app.invitecode.record.list.datasource.ProcessingListDataSourceFactory

class InviteCodeRecordViewModel(val repo: InviteCodeRecordRepo) : ViewModel() {

    val processingCount = repo.processingCount

    val completeCount = repo.completeCount

    /**
     * Pages of 20 with an initial load of 20. Placeholders are off, so the list only holds items
     * already loaded and has no null slots.
     */
    private val processingList: LiveData<PagedList<RecordItem>> =
        ProcessingListDataSourceFactory(viewModelScope, repo).toLiveData(
            Config(
                pageSize = 20,
                initialLoadSizeHint = 20,
                enablePlaceholders = false
            )
        )

    val processingListView = processingList

    private val completeList: LiveData<PagedList<RecordItem>> =
        CompleteListDataSourceFactory(viewModelScope, repo).toLiveData(
            Config(
                pageSize = 20,
                initialLoadSizeHint = 20,
                enablePlaceholders = false
            )
        )

    val completeListView = completeList
}
