/*
 * Gives paging a fresh processing-list data source whenever it asks, for example after
 * invalidation, and every instance shares the same scope and repository.
 */
package app.invitecode.record.list.datasource

import androidx.paging.DataSource
import app.invitecode.record.InviteCodeRecordRepo
import app.invitecode.record.list.RecordItem
import kotlinx.coroutines.CoroutineScope

internal class ProcessingListDataSourceFactory(
    private val scope: CoroutineScope,
    private val repository: InviteCodeRecordRepo
) : DataSource.Factory<Int, RecordItem>() {
    override fun create(): DataSource<Int, RecordItem> = ProcessingListDataSource(scope, repository)
}
