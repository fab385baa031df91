/*
 * Two-value enum with no fields or methods; callers only compare against its constants.
 */
package app.login.compat

/**
 * 相容性
 */
enum class Compatibility {
    Compatible,

    Incompatible
}
