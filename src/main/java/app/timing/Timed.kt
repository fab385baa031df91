/*
 * Declares a function-only annotation holding one Int value, timeMillis.
 */
package app.timing

@Target(AnnotationTarget.FUNCTION)
annotation class Timed(val timeMillis: Int)
