/*
 * Pairs an error message with its Extensions, as one GraphResponseError entry.
 */
package com.torlanix.data.model.graphql

data class Error(
    val extensions: Extensions,
    val message: String
)
