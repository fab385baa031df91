package app.board

import app.ixrorix.Paging
import com.torlanix.data.model.cms.model.data.CmsIxroRixItem

/**
 * All staff board works loaded so far, with the paging of the last page.
 */
data class IxroRixResult(val items: List<CmsIxroRixItem>, val paging: Paging?)
