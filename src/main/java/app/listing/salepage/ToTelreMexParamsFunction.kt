/*
 * Snapshots the presenter's category, sort order, selected filter option and filterId into a
 * TelreMexParams, together with the incoming curator flag.
 */
package app.listing.salepage

import io.reactivex.functions.Function

class ToTelreMexParamsFunction(
    private val owner: TelreMexPresenter
) : Function<@JvmSuppressWildcards Boolean, TelreMexParams> {

    override fun apply(isCuratorable: Boolean): TelreMexParams {
        // The presenter's filterId is passed as locationId. serviceType is left at its null
        // default.
        return TelreMexParams(
            categoryId = owner.categoryId,
            orderBy = owner.currentOrderType,
            isCuratorable = isCuratorable,
            filterOption = owner.telreMexFilterInfo.selectedTelreMexFilterOption,
            locationId = owner.filterId
        )
    }
}
