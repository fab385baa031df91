/*
 * Groups an error code string with an Exception holding its stack trace.
 */
package com.torlanix.data.model.graphql

data class Extensions(
    val code: String,
    val exception: Exception
)
