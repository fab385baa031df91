/*
 * Declares an empty class with no members, constructor parameters or behavior.
 */
package app.px.selectstore

class PlaceholderHolder
