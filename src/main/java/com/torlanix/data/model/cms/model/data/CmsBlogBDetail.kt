/*
 * Holds a blog block's content and align values, both nullable.
 */
package com.torlanix.data.model.cms.model.data

data class CmsBlogBDetail(
    val content: String?,
    val align: String?
)
