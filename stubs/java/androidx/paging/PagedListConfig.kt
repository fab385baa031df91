// A stand-in for Config() of androidx.paging:paging-common-ktx, which no registry here serves: builds the
// PagedList.Config of the served paging-common with the sizes that the caller names.
package androidx.paging

/**
 * Unlike the library's Config, no maxSize can be passed here, so the list size stays unbounded.
 */
fun Config(
    pageSize: Int,
    prefetchDistance: Int = pageSize,
    enablePlaceholders: Boolean = true,
    initialLoadSizeHint: Int = pageSize * 3
): PagedList.Config = PagedList.Config.Builder()
    .setPageSize(pageSize)
    .setPrefetchDistance(prefetchDistance)
    .setEnablePlaceholders(enablePlaceholders)
    .setInitialLoadSizeHint(initialLoadSizeHint)
    .build()
