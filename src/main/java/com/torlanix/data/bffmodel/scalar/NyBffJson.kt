package com.torlanix.data.bffmodel.scalar

/**
 * Value of the BFF's JSON scalar (CustomType.JSON): the decoded JSON as it came, a Map, a List or a
 * plain value. The JSON values of the CMS (CmsAttributeParser) are such values too.
 */
open class NyBffJson(val raw: Any?)
