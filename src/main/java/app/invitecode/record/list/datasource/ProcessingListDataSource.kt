/*
 * Feeds processing records to positional paging by fetching repository slices by start position
 * and size. Each fetch runs in a coroutine on the given scope, and the result goes to the paging
 * callback once the call returns.
 */
package app.invitecode.record.list.datasource

import androidx.paging.PositionalDataSource
import app.invitecode.record.InviteCodeRecordRepo
import app.invitecode.record.list.RecordItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ProcessingListDataSource(
    private val scope: CoroutineScope,
    private val repository: InviteCodeRecordRepo
) : PositionalDataSource<RecordItem>() {

    override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<RecordItem>) {
        scope.launch {
            val data = repository.getProcessingList(0, params.pageSize)
            // The first page sits at position 0, and its size is reported as the total count.
            callback.onResult(data, 0, data.size)
        }
    }

    override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<RecordItem>) {
        scope.launch {
            val data = repository.getProcessingList(params.startPosition, params.loadSize)
            callback.onResult(data)
        }
    }
}
