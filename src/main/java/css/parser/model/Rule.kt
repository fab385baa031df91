/*
 * toString writes the rule back out in style-sheet form. For example, selector "a" with color
 * "red" gives "a { color: red }", and empty lists give " {  }".
 */
package css.parser.model

/**
 * One rule of a style sheet: the selectors it applies to and its property values, as in
 * "p.note, div { color: #f00; margin: 0 }".
 */
class Rule(
    val selectors: List<Selector>,
    val propertyValues: List<PropertyValue>,
) {
    override fun toString(): String =
        selectors.joinToString(", ") { it.text } + " { " +
            propertyValues.joinToString("; ") { it.property + ": " + it.value } + " }"
}

/** One selector of a rule, such as "div .note p". */
class Selector(val text: String)

/** One property of a rule and its value, such as "color" and "#f00". */
class PropertyValue(val property: String, val value: String)
