/*
 * Declares an empty open class that other classes may extend.
 */
package app.util2

open class ConstantsHolder
