/*
 * Enumerates error categories, each carrying two string codes: a pythiaErrorCode spelled the same
 * as the entry name and a two-digit appErrorCode.
 */
package app.util.errorcode

enum class ErrorCode(
    val pythiaErrorCode: String,
    val appErrorCode: String
) {
    FETCH_API_ERROR(
        pythiaErrorCode = "FETCH_API_ERROR",
        appErrorCode = "04"
    ),

    HTTP_400(
        pythiaErrorCode = "HTTP_400",
        appErrorCode = "94"
    ),

    HTTP_500(
        pythiaErrorCode = "HTTP_500",
        appErrorCode = "95"
    ),

    NETWORK_ERROR(
        pythiaErrorCode = "NETWORK_ERROR",
        appErrorCode = "96"
    ),

    CACHE_ERROR(
        pythiaErrorCode = "CACHE_ERROR",
        appErrorCode = "98"
    ),

    /**
     * UNKNOWN_ERROR takes 99, the highest appErrorCode, and no two entries share a code.
     */
    UNKNOWN_ERROR(
        pythiaErrorCode = "UNKNOWN_ERROR",
        appErrorCode = "99"
    );

    companion object {
        const val HTTP_100 = 100
        const val HTTP_4 = 4
        const val HTTP_5 = 5
    }
}
