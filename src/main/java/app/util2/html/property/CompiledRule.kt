/*
 * Ties a rule's selector chains and properties to the styler that owns them; toString returns
 * text, so logs show the rule as that text.
 */
package app.util2.html.property

import app.util2.html.HtmlStyler

/**
 * A style sheet rule made ready for styling: its selector chains (each from the element the rule
 * applies to up to its ancestors) and its parsed properties.
 */
class CompiledRule(
    val styler: HtmlStyler,
    val selectorChains: List<List<Any>>,
    val properties: List<StyleProperty>,
    val text: String,
) {
    override fun toString(): String = text
}
