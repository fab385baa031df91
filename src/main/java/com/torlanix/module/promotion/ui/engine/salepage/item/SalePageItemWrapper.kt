package com.torlanix.module.promotion.ui.engine.salepage.item

/**
 * One row of a promotion tab's sale-page list: a head, a category row or a sale page, each with
 * the data it shows.
 */
abstract class SalePageItemWrapper<T>(val data: T)
