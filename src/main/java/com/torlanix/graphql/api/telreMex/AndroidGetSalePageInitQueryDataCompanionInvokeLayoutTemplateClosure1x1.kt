/*
 * Reads one LayoutTemplate from each response list item by handing the item's nested object to
 * LayoutTemplateReader, which parses it with LayoutTemplate.invoke.
 */
package com.torlanix.graphql.api.telreMex

import com.apollographql.apollo.api.internal.ResponseReader

object AndroidGetSalePageInitQueryDataCompanionInvokeLayoutTemplateClosure1x1 :
    Function1<ResponseReader.ListItemReader, Android_getSalePageInitQuery.LayoutTemplate> {
    override fun invoke(reader: ResponseReader.ListItemReader): Android_getSalePageInitQuery.LayoutTemplate =
         reader.readObject(LayoutTemplateReader)
}
