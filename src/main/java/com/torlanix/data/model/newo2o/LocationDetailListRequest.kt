/*
 * Pairs one shop id with the list of location ids whose details are requested together.
 */
package com.torlanix.data.model.newo2o

data class LocationDetailListRequest(
    val shopId: Int,
    val locationIdList: List<Int>,
)
