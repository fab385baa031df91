/*
 * Declares an empty class that the tracking classes take as a constructor argument.
 */
package app.tracking

class TimeProvider
