/*
 * Each property class carries an already parsed value, and applyTo returns a copy of the given
 * Style with only its own fields changed; the input Style is never modified, since copy builds a
 * new instance. Applying a rule's properties in turn folds them into one Style, so a later
 * property overwrites an earlier one on the same field: a color followed by another color keeps
 * the second.
 */
package app.util2.html.property

import app.util2.html.HtmlStyler
import app.util2.html.style.Style
import app.util2.html.style.StyleValue

/** One parsed CSS property; applying it gives the style with that property set. */
interface StyleProperty {
    fun applyTo(style: Style, styler: HtmlStyler): Style
}

class ColorProperty(val key: String, val value: String, val color: Int) : StyleProperty {
    override fun applyTo(style: Style, styler: HtmlStyler) = style.copy(color = color)
}

class BackgroundColorProperty(val key: String, val value: String, val color: Int) : StyleProperty {
    override fun applyTo(style: Style, styler: HtmlStyler) = style.copy(backgroundColor = color)
}

class TextAlignProperty(val key: String, val value: String, val alignment: Style.TextAlignment) : StyleProperty {
    override fun applyTo(style: Style, styler: HtmlStyler) = style.copy(textAlignment = alignment)
}

class FontWeightProperty(val key: String, val value: String, val fontWeight: Style.FontWeight) : StyleProperty {
    override fun applyTo(style: Style, styler: HtmlStyler) = style.copy(fontWeight = fontWeight)
}

class FontStyleProperty(val key: String, val value: String, val fontStyle: Style.FontStyle) : StyleProperty {
    override fun applyTo(style: Style, styler: HtmlStyler) = style.copy(fontStyle = fontStyle)
}

class FontFamilyProperty(val key: String, val value: String) : StyleProperty {
    /**
     * The raw value string is the family, with no parsing: "serif, sans-serif" is stored exactly
     * as given.
     */
    override fun applyTo(style: Style, styler: HtmlStyler) = style.copy(fontFamily = value)
}

class FontSizeProperty(val key: String, val value: String, val size: StyleValue) : StyleProperty {
    /**
     * fontSize and relativeFontSize exclude each other, because setting one clears the other, so
     * whichever size property comes last wins: a relative size followed by font-size 12px leaves
     * only 12px.
     */
    override fun applyTo(style: Style, styler: HtmlStyler) = style.copy(fontSize = size, relativeFontSize = null)
}

/** An HTML font size number (1 to 7) as a factor of the normal size. */
class RelativeFontSizeProperty(val key: String, val value: String, val factor: Float) : StyleProperty {
    /**
     * The mirror of FontSizeProperty: the factor replaces any absolute size set before it.
     */
    override fun applyTo(style: Style, styler: HtmlStyler) = style.copy(relativeFontSize = factor, fontSize = null)
}

class MarginBottomProperty(val margin: StyleValue) : StyleProperty {
    /**
     * Single-side margin properties replace their side unconditionally, unlike the shorthand
     * below.
     */
    override fun applyTo(style: Style, styler: HtmlStyler) = style.copy(marginBottom = margin)
}

class MarginTopProperty(val margin: StyleValue) : StyleProperty {
    override fun applyTo(style: Style, styler: HtmlStyler) = style.copy(marginTop = margin)
}

class MarginLeftProperty(val margin: StyleValue) : StyleProperty {
    override fun applyTo(style: Style, styler: HtmlStyler) = style.copy(marginLeft = margin)
}

class MarginRightProperty(val margin: StyleValue) : StyleProperty {
    override fun applyTo(style: Style, styler: HtmlStyler) = style.copy(marginRight = margin)
}

/** The margin shorthand; a side whose value did not parse is left as it was. */
class MarginProperty(
    val bottom: StyleValue?,
    val top: StyleValue?,
    val left: StyleValue?,
    val right: StyleValue?,
) : StyleProperty {
    /**
     * With marginTop already at 4px and only bottom parsed as 10px, the result has top 4px and
     * bottom 10px, and left and right are untouched.
     */
    override fun applyTo(style: Style, styler: HtmlStyler) = style.copy(
        marginBottom = bottom ?: style.marginBottom,
        marginTop = top ?: style.marginTop,
        marginLeft = left ?: style.marginLeft,
        marginRight = right ?: style.marginRight,
    )
}

class TextIndentProperty(val indent: StyleValue) : StyleProperty {
    override fun applyTo(style: Style, styler: HtmlStyler) = style.copy(textIndent = indent)
}

class DisplayProperty(val displayStyle: Style.DisplayStyle) : StyleProperty {
    override fun applyTo(style: Style, styler: HtmlStyler) = style.copy(displayStyle = displayStyle)
}

class BorderStyleProperty(val borderStyle: Style.BorderStyle) : StyleProperty {
    override fun applyTo(style: Style, styler: HtmlStyler) = style.copy(borderStyle = borderStyle)
}

class BorderColorProperty(val borderColor: Int) : StyleProperty {
    override fun applyTo(style: Style, styler: HtmlStyler) = style.copy(borderColor = borderColor)
}

class BorderWidthProperty(val borderWidth: StyleValue) : StyleProperty {
    override fun applyTo(style: Style, styler: HtmlStyler) = style.copy(borderWidth = borderWidth)
}

/** The border shorthand; a part that was not given leaves that part of the style as it was. */
class BorderProperty(
    val borderColor: Int?,
    val borderWidth: StyleValue?,
    val borderStyle: Style.BorderStyle?,
) : StyleProperty {
    /**
     * The same fallback rule as MarginProperty: with only borderColor given, width and style keep
     * whatever an earlier border property set.
     */
    override fun applyTo(style: Style, styler: HtmlStyler) = style.copy(
        borderColor = borderColor ?: style.borderColor,
        borderWidth = borderWidth ?: style.borderWidth,
        borderStyle = borderStyle ?: style.borderStyle,
    )
}
