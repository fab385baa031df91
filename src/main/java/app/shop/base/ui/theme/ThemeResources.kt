package app.shop.base.ui.theme

import android.content.Context
import androidx.core.content.ContextCompat
import android.graphics.drawable.Drawable
import app.ui.theme.tintDrawable

/** The app's dimension [dimenRes] in whole pixels. */
fun getDimensionPixels(dimenRes: Int): Int = app.ui.theme.getDimensionPixels(dimenRes)

/** The drawable [drawableRes] tinted [normal] at rest and [pressed] while pressed or selected. */
fun Context.createTintedDrawableFromRes(drawableRes: Int, normal: Int, pressed: Int): Drawable =
    tintDrawable(ContextCompat.getDrawable(this, drawableRes)!!, normal, pressed)
