/*
 * Holds an integer version alongside a sha256Hash string, both declared non-null.
 */
package com.torlanix.data.model.graphql

data class GraphPersitendQuery(val version: Int, val sha256Hash: String)
