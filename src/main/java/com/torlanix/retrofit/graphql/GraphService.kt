/*
 * Sends GraphQL requests as GET query parameters to one endpoint and emits each raw response as a
 * String; registQuery also sends the query text.
 */
package com.torlanix.retrofit.graphql

import io.reactivex.Flowable
import retrofit2.http.GET
import retrofit2.http.Query

interface GraphService {

    @GET("/bff/graphql")
    fun queryOnly(
        @Query("variables") variables: String,
        @Query("extensions") extensions: String
    ): Flowable<String>

    @GET("/bff/graphql")
    fun registQuery(
        @Query("variables") variables: String,
        @Query("extensions") extensions: String,
        @Query("query") query: String
    ): Flowable<String>
}
