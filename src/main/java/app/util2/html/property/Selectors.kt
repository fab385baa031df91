/*
 * Plain holders without logic; the three share the same fields, so only the class tells a part's
 * kind.
 */
package app.util2.html.property

/**
 * The parts of a CSS selector chain ("p", ".note", "#main"), each with the part that follows it
 * in the chain (null for the last one).
 */
class ClassSelector(val text: String, val next: Any?)

class IdSelector(val text: String, val next: Any?)

class ElementSelector(val text: String, val next: Any?)
