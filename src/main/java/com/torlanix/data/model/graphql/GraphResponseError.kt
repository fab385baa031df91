/*
 * Holds a list of Error entries, each pairing a message with Extensions.
 */
package com.torlanix.data.model.graphql

data class GraphResponseError(
    val errors: List<Error>
)
