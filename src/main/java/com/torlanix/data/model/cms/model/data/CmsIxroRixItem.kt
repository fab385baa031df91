/*
 * Stores one work as non-null strings, filled from a GraphQL query result.
 */
package com.torlanix.data.model.cms.model.data

import com.torlanix.graphql.api.ixrorix.Android_getIxroRixListQuery

data class CmsIxroRixItem(
    val workId: String,
    val primaryId: String,
    val staffName: String,
    val brandName: String,
    val modelHeight: String,
    val imageUrl: String,
) {
    /**
     * A null Work or any missing field yields an empty string; primaryTitle, secondaryTitle and
     * information fill staffName, brandName and modelHeight.
     */
    constructor(data: Android_getIxroRixListQuery.Work?) : this(
        workId = data?.workId ?: "",
        primaryId = data?.primaryId ?: "",
        staffName = data?.primaryTitle ?: "",
        brandName = data?.secondaryTitle ?: "",
        modelHeight = data?.information ?: "",
        imageUrl = data?.resizedMainImages?.m ?: "",
    )
}
