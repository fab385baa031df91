/*
 * Four member levels, NONE first, with an empty companion to hang extensions on.
 */
package app.config

enum class MemberLevelType {
    NONE,
    COSMED,
    FAMILY,
    PX;

    companion object
}
