/*
 * Declares an empty class with no fields, methods or behavior.
 */
package i.a.h.a.model

class Placeholder
