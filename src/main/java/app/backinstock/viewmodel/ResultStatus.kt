/*
 * Two-valued outcome, each value carrying a lowercase message; the empty companion allows
 * extension functions on the type.
 */
package app.backinstock.viewmodel

enum class ResultStatus(val msg: String) {
    SUCCESS("success"),
    FAIL("fail");

    companion object
}
