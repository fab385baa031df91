/*
 * Menu resource id for the product page share menu, exposed to Java.
 */
@file:JvmName("ProductShareMenuItemKt")

package com.torlanix.base.menu.searchview

import app.core.ui.res.R

val PRODUCT_SHARE_MENU_RES_ID = R.menu.product_share_menu
