/*
 * Subclasses fix the text, colours and icon. The background is built once per style: a rectangle
 * with 12-pixel rounded corners in the given colour.
 */
package app.core.module.login.button

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

/**
 * How a login page button looks: its text, text colour, background and optional leading icon
 * (0 for none).
 */
abstract class LoginButtonStyle(
    val text: String,
    val textColor: Int,
    backgroundColor: Int,
    val icon: Int = 0,
) {
    val background: Drawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadius = CORNER_RADIUS
        setColor(backgroundColor)
    }

    companion object {
        private const val CORNER_RADIUS = 12f

        @JvmStatic
        fun color(context: Context, colorRes: Int): Int = context.resources.getColor(colorRes)
    }
}
