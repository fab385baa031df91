/*
 * One whitelist entry: type, package name, domains and schemes, each possibly null.
 */
package com.torlanix.data.model.redirectwhitelist

data class WhitelistInfo(
    val type: String?,
    val packageName: String?,
    val domain: List<String>?,
    val scheme: List<String>?,
)
