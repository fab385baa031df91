/*
 * Resource ids for the share menu and its icon view, exposed to Java.
 */
@file:JvmName("ShareMenuItemKt")

package com.torlanix.base.menu.searchview

import app.core.ui.res.R

val SHARE_MENU_RES_ID = R.menu.share_menu
val SHARE_ICON_RES_ID = R.id.action_view_share_icon
