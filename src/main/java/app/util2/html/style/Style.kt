/*
 * An immutable value: the property classes never change a Style but build new ones through copy,
 * and data class equality compares two built styles field by field. Style() with every field null
 * is the starting point before any property applies.
 */
package app.util2.html.style

/**
 * The look that the CSS properties of a rule give an element. Each property sets its own field;
 * a field left null is not set by the rule.
 */
data class Style(
    val color: Int? = null,
    val backgroundColor: Int? = null,
    val textAlignment: TextAlignment? = null,
    val fontWeight: FontWeight? = null,
    val fontStyle: FontStyle? = null,
    val fontFamily: String? = null,
    val fontSize: StyleValue? = null,
    val relativeFontSize: Float? = null,
    val marginBottom: StyleValue? = null,
    val marginTop: StyleValue? = null,
    val marginLeft: StyleValue? = null,
    val marginRight: StyleValue? = null,
    val textIndent: StyleValue? = null,
    val displayStyle: DisplayStyle? = null,
    val borderStyle: BorderStyle? = null,
    val borderColor: Int? = null,
    val borderWidth: StyleValue? = null,
) {
    /**
     * These enums list the only values a parsed property can carry.
     */
    enum class TextAlignment { LEFT, CENTER, RIGHT, JUSTIFY }

    enum class FontWeight { NORMAL, BOLD }

    enum class FontStyle { NORMAL, ITALIC }

    enum class DisplayStyle { BLOCK, INLINE, NONE }

    enum class BorderStyle { SOLID, DASHED, DOTTED, DOUBLE }
}
