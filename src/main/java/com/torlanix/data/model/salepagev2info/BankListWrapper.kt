/*
 * Groups a pay type's display name, bank names and interest flag.
 */
package com.torlanix.data.model.salepagev2info

data class BankListWrapper(
    val payType: String,
    val displayName: String,
    val bankList: List<String> = listOf(),
    val hasInterest: Boolean,
)
