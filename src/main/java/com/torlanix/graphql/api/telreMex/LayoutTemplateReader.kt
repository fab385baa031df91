/*
 * Singleton parser that builds one LayoutTemplate from a ResponseReader, which the list-item
 * closure passes to readObject for each element.
 */
package com.torlanix.graphql.api.telreMex

import com.apollographql.apollo.api.internal.ResponseReader

object LayoutTemplateReader :
    Function1<ResponseReader, Android_getSalePageInitQuery.LayoutTemplate> {
    override fun invoke(reader: ResponseReader): Android_getSalePageInitQuery.LayoutTemplate =
        Android_getSalePageInitQuery.LayoutTemplate.invoke(reader)
}
