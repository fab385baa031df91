/*
 * Wraps one GraphPersitendQuery under persistedQuery, which is declared non-null.
 */
package com.torlanix.data.model.graphql

data class GraphExtensions(val persistedQuery: GraphPersitendQuery)
