/*
 * An adapter base that only holds each page's latest paged list as a public field; subclasses do
 * the binding.
 */
package app.main.invite.record.list

import androidx.paging.PagedList
import androidx.recyclerview.widget.RecyclerView
import app.invitecode.record.list.RecordItem

/**
 * The two pages of the invite records, 0 in progress and 1 complete: each page shows the last
 * paged list that came in for it ([firstList], [secondList]).
 */
abstract class InviteRecordHost<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    /**
     * Each list is null until a list arrives for that page.
     */
    @JvmField
    var firstList: PagedList<RecordItem>? = null

    @JvmField
    var secondList: PagedList<RecordItem>? = null
}
