/*
 * Loads the IxroRix related works and the Nununi data for one sale page and merges them into a
 * stream of SalePageDataHolder. fetchSalePageData builds one Flowable per source. Each is either a
 * GraphQL query passed through onApolloError, a mapper and an error logger, or a single
 * placeholder value when its switch is off. zip then pairs the two through IxroRixNununiCombiner.
 * The companion's toException turns GraphQL error codes into exceptions with formatted codes, and
 * the validators in this package share it.
 */
package app.salepage

import app.ui.theme.applySchedulers
import app.ui.theme.onApolloError
import app.ui.theme.toErrorsAndData
import app.util.errorcode.ErrorCodeFormat
import com.torlanix.data.model.salepage.SalePageNununiData
import com.torlanix.graphql.api.Android_nununiDataQuery
import com.torlanix.graphql.api.ixrorix.Android_getIxroRixListQuery
import com.torlanix.graphql.api.type.NununiInput
import com.torlanix.graphql.api.type.NununiSalePage
import com.torlanix.graphql.api.type.PageType
import com.torlanix.graphql.api.type.PagingInput
import com.torlanix.graphql.api.type.WorkFilterInput
import com.torlanix.graphql.api.type.WorkFilterType
import com.torlanix.data.model.cms.model.data.CmsIxroRixItem
import com.torlanix.retrofit.TorlaNixApiClient
import com.apollographql.apollo.api.Error
import com.apollographql.apollo.api.Input
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction

class SalePageRepository : SalePageDataSource {

    /**
     * Passes errorCode to ErrorCodeFormat.format together with the BFF host, the fixed value "001"
     * and the sale page type; toException supplies codes such as "01" or "98".
     */
    fun buildErrorMessage(errorCode: String): String {
        return ErrorCodeFormat.format(ErrorCodeFormat.ApiHost.BFF, "001", errorCode, ErrorCodeFormat.PageType.SalePage)
    }

    /**
     * With both switches off, the result emits one holder with an empty works list and empty
     * Nununi lists, because each Flowable.just emits once and zip pairs them.
     */
    fun fetchSalePageData(shopId: Int, salePageId: String, isShowIxroRixSwitchOn: Boolean, isNununiOn: Boolean): Flowable<SalePageDataHolder> {

        // zip produces nothing unless each source emits at least once, so each off branch emits a
        // placeholder rather than being an empty Flowable.
        val ixroRixObserver = if (isShowIxroRixSwitchOn) {
            // Queries this shop's works filtered to the single salePageId. doOnError only
            // observes, so a failure still reaches zip and ends the combined stream.
            onApolloError(TorlaNixApiClient.queryGraphQL(Android_getIxroRixListQuery(
                    shopId,
                    Input.fromNullable(PagingInput(Input.absent(), 0)),
                    Input.fromNullable(PagingInput(Input.fromNullable(15), 0)),
                    Input.fromNullable(listOf(WorkFilterInput("salePageId", listOf(salePageId), WorkFilterType.SINGLE)))
            )).toErrorsAndData(), IxroRixErrorHandler)
                    .map(IxroRixItemsMapper(this))
                    .doOnError(IxroRixErrorLogger)
        } else {
            // One empty list, emitted once, stands in for the query result when the switch is off.
            Flowable.just(emptyList<CmsIxroRixItem>())
        }

        val nununiObserver = if (isNununiOn) {
            // Asks for Nununi data of the sale page type for this sale page. NununiErrorHandler
            // and NununiDataMapper shape the reply, and failures are logged with the AwooModule
            // message.
            onApolloError(TorlaNixApiClient.queryGraphQL(Android_nununiDataQuery(
                    shopId,
                    NununiInput(PageType.SALEPAGETYPE, Input.fromNullable(NununiSalePage(Input.fromNullable(salePageId)))),
                    true
            )).toErrorsAndData(), NununiErrorHandler)
                    .map(NununiDataMapper)
                    .doOnError(AwooModuleErrorLogger)
        } else {
            // An empty SalePageNununiData, emitted once, keeps zip emitting when Nununi is off.
            Flowable.just(SalePageNununiData(listOf(), listOf()))
        }

        // zip emits only when both sources emit, and an error in either ends the result; the
        // GraphQL replies come on the HTTP thread, the result goes on to the page on the main thread.
        return Flowable.zip(
                ixroRixObserver,
                nununiObserver,
                IxroRixNununiCombiner
        ).applySchedulers()
    }

    /**
     * Builds a holder from one item of each source; only the two fetched fields are set, and every
     * other field is null.
     */
    object IxroRixNununiCombiner : BiFunction<List<CmsIxroRixItem?>, SalePageNununiData, SalePageDataHolder> {
        override fun apply(ixroRixData: List<CmsIxroRixItem?>, nununiData: SalePageNununiData): SalePageDataHolder {
            return SalePageDataHolder(
                    salePageV2Info = null,
                    salePageAdditionalInfo = null,
                    salePageHotList = null,
                    layoutTemplateDataList = null,
                    salePageRealTimeData = null,
                    stockQty = null,
                    ixroRixRelatedWorks = ixroRixData,
                    nununiInfo = nununiData
            )
        }
    }

    /**
     * toException compares these names as strings with the "code" custom attribute of a GraphQL
     * error.
     */
    enum class ErrorType {
        SALEPAGE_MAIN_INFO_ERROR,
        SALEPAGE_SUB_INFO_ERROR,
        SALEPAGE_MAIN_NOT_ON_SALE,
        FETCH_API_ERROR,
        CACHE_ERROR
    }

    companion object {
        /**
         * Maps the code of the first GraphQL error to an exception carrying a formatted error code.
         */
        @JvmStatic
        fun toException(repository: SalePageRepository, errors: List<Error>): Exception {
            // Only the first error is read, so errors must not be empty; errors[0] on an empty
            // list throws IndexOutOfBoundsException.
            return when (errors[0].customAttributes["code"]) {
                // A missing code gives a bare "99" that skips ErrorCodeFormat, unlike the
                // formatted "99" used for an unknown code.
                null -> {
                    Exception("99")
                }
                ErrorType.SALEPAGE_MAIN_INFO_ERROR.name -> {
                    Exception(repository.buildErrorMessage("01"))
                }
                ErrorType.SALEPAGE_SUB_INFO_ERROR.name -> {
                    Exception(repository.buildErrorMessage("02"))
                }
                ErrorType.SALEPAGE_MAIN_NOT_ON_SALE.name -> {
                    Exception(repository.buildErrorMessage("05"))
                }
                ErrorType.FETCH_API_ERROR.name -> {
                    // The match is case-sensitive: a message "read timeout" gives "03", while
                    // "Timeout" gives "04".
                    if (errors[0].message.contains("timeout")) {
                        Exception(repository.buildErrorMessage("03"))
                    } else {
                        Exception(repository.buildErrorMessage("04"))
                    }
                }
                ErrorType.CACHE_ERROR.name -> {
                    Exception(repository.buildErrorMessage("98"))
                }
                else -> {
                    Exception(repository.buildErrorMessage("99"))
                }
            }
        }
    }
}
