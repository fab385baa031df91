package app.shop.ext

import android.view.View
import android.view.ViewGroup
import app.shop.bottomnav.BottomNavItem

/** The view of [item] in the bottom navigation [navigation]. */
fun getItemViewByEnum(navigation: ViewGroup, item: BottomNavItem): View = navigation.findViewById(item.getValue())
