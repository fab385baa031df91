package app.util2.html

/**
 * Styles HTML text with the rules of its style sheet; the compiled rules and the style properties
 * belong to one styler.
 */
class HtmlStyler
