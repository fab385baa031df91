/*
 * Gives Java callers a default height-to-width ratio constant of 1.0.
 */
@file:JvmName("CardEdgeScaleKt")

package com.torlanix.data.model.cms.attribute.productA

const val DEFAULT_HEIGHT_WIDTH_RATIO = 1.0
