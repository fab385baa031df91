package com.torlanix.graphql.api.type

import com.apollographql.apollo.api.ScalarType

/**
 * Maps GraphQL scalar names to the Kotlin classes used for them; typeName must match the schema
 * spelling exactly.
 */
enum class CustomType : ScalarType {
  /**
   * A custom type to represent BFF Id.
   */
  ID {
    override fun typeName(): String = "ID"

    override fun className(): String = "kotlin.String"},
  /**
   * The non-null Int of the schema (Int!), sent through the built-in Int adapter.
   */
  NN_INT {
    override fun typeName(): String = "Int!"

    override fun className(): String = "kotlin.Int"},
  /**
   * Custom type of JSON to send data over.
   */
  JSON {
    override fun typeName(): String = "JSON"

    // The JSON scalar is carried as NyBffJson rather than as a raw string.
    override fun className(): String = "com.torlanix.data.bffmodel.scalar.NyBffJson"},
  /**
   * Stores date and time number of milliseconds from Unix epoch time.
   */
  TIMESTAMP {
    // The schema name is "TimeStamp" with a capital S, unlike the constant name; values are
    // milliseconds since the Unix epoch.
    override fun typeName(): String = "TimeStamp"

    override fun className(): String = "com.torlanix.data.bffmodel.scalar.NyTimestamp"}
  ;
}
