/*
 * Fallback row count, column count and icon size for missing quick entry values.
 */
package com.torlanix.data.model.cms.parser

internal const val DEFAULT_ROW = 2

internal const val DEFAULT_COLUMN = 4

internal const val DEFAULT_IMAGE_SIZE = 100
