/*
 * Carries the stack trace lines, one string each, nested inside Extensions.
 */
package com.torlanix.data.model.graphql

data class Exception(
    val stacktrace: List<String>
)
