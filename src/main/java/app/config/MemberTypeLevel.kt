/*
 * Three member type levels; PlatformTypeProvider picks one from the configured member type.
 */
package app.config

enum class MemberTypeLevel {
    NONE,
    FAMILY,
    PX;

    companion object
}
