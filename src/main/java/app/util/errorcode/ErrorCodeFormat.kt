/*
 * Builds error code strings from a host letter, API serial, error serial and optional page letter,
 * while REGEX_PATTERN describes the same shape. Unknown entries of both enums contribute an empty
 * code.
 */
package app.util.errorcode

object ErrorCodeFormat {

    // host code, api serial, two-character error serial and an optional page code
    val REGEX_PATTERN = Regex("(\\w{1,2}):(\\w{3,})\\.(\\S\\S)(\\w{1,3})?")

    fun format(
        host: ApiHost,
        apiSerial: String,
        errorSerial: String,
        pageType: PageType?
    ): String {
        // For example BFF, "123", "04" and SalePage give "B:123.04p"; a null pageType leaves
        // "B:123.04".
        var errorCode = "${host.hostCode}:$apiSerial.$errorSerial"
        if (pageType != null) {
            errorCode = StringBuilder(errorCode)
                .append(pageType.pageCode)
                .toString()
        }
        return errorCode
    }

    enum class ApiHost(val hostCode: String) {
        BFF("B"),
        MWeb("W"),
        CMS("C"),
        Tracking("T"),
        AppService("A"),
        CDN("N"),
        ApiServer("P"),
        AppCDN("D"),
        Android("L"),
        Unknown("")
    }

    enum class PageType(val pageCode: String) {
        SalePage("p"),
        Home("s"),
        WelcomePage("w"),
        BrivaNor("z"),
        Unknown("")
    }
}
