package app.shop.ext

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.shop.R
import app.shop.bottomnav.BottomNavItem

/** The icon (glyph) text view of [item] in the bottom navigation [navigation]. */
fun getItemViewByEnum(navigation: ViewGroup, item: BottomNavItem): TextView =
    navigation.findViewById<View>(item.getValue()).findViewById(R.id.bottom_navigation_view_item_icon)
