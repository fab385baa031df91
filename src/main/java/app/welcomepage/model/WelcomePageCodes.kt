/*
 * Holds the codes the welcome page reports. Some are plain three-digit strings. The others are
 * built by ErrorCodeFormat.format from a host, a three-digit number, a two-digit value and the
 * WelcomePage page type. Each formatted code is computed once, when an instance is created, and
 * kept in its property. The hosts are Android, CDN, AppCDN and ApiServer.
 */
package app.welcomepage.model

import app.util.errorcode.ErrorCodeFormat
import app.util.errorcode.ErrorCodeFormat.ApiHost
import app.util.errorcode.ErrorCodeFormat.PageType

internal class WelcomePageCodes {
    /** Name of the welcome page's start-up tasks, for logs. */
    val taskName = "WelcomePage"

    /**
     * Codes 100 to 105 are raw strings and do not go through ErrorCodeFormat.
     */
    val code100 = "100"
    val code101 = "101"
    val code102 = "102"
    val code103 = "103"
    val code104 = "104"
    val code105 = "105"

    /**
     * The three Android codes share the value 01 and differ only in their number, 001 to 003.
     */
    val androidPageCode001 = ErrorCodeFormat.format(
        ApiHost.Android,
        "001",
        "01",
        PageType.WelcomePage,
    )
    val androidPageCode002 = ErrorCodeFormat.format(
        ApiHost.Android,
        "002",
        "01",
        PageType.WelcomePage,
    )
    val androidPageCode003 = ErrorCodeFormat.format(
        ApiHost.Android,
        "003",
        "01",
        PageType.WelcomePage,
    )
    /**
     * From here to the end, every code uses the value 99 except the two V01 variants.
     */
    val cdnPageCode004 = ErrorCodeFormat.format(
        ApiHost.CDN,
        "004",
        "99",
        PageType.WelcomePage,
    )
    /**
     * The AppCDN codes are numbered 001, 002, 004 and 005; there is no 003.
     */
    val appCdnPageCode001 = ErrorCodeFormat.format(
        ApiHost.AppCDN,
        "001",
        "99",
        PageType.WelcomePage,
    )
    val appCdnPageCode002 = ErrorCodeFormat.format(
        ApiHost.AppCDN,
        "002",
        "99",
        PageType.WelcomePage,
    )
    val appCdnPageCode004 = ErrorCodeFormat.format(
        ApiHost.AppCDN,
        "004",
        "99",
        PageType.WelcomePage,
    )
    val appCdnPageCode005 = ErrorCodeFormat.format(
        ApiHost.AppCDN,
        "005",
        "99",
        PageType.WelcomePage,
    )
    /**
     * The ApiServer codes are numbered 001, 010, 011 and 012.
     */
    val apiServerPageCode001 = ErrorCodeFormat.format(
        ApiHost.ApiServer,
        "001",
        "99",
        PageType.WelcomePage,
    )
    val apiServerPageCode010 = ErrorCodeFormat.format(
        ApiHost.ApiServer,
        "010",
        "99",
        PageType.WelcomePage,
    )
    val apiServerPageCode011 = ErrorCodeFormat.format(
        ApiHost.ApiServer,
        "011",
        "99",
        PageType.WelcomePage,
    )
    /**
     * This has the same host and number as apiServerPageCode011, with value 01 in place of 99.
     */
    val apiServerPageCode011V01 = ErrorCodeFormat.format(
        ApiHost.ApiServer,
        "011",
        "01",
        PageType.WelcomePage,
    )
    val apiServerPageCode012 = ErrorCodeFormat.format(
        ApiHost.ApiServer,
        "012",
        "99",
        PageType.WelcomePage,
    )
    /**
     * This pairs with apiServerPageCode012 in the same way, using value 01 in place of 99.
     */
    val apiServerPageCode012V01 = ErrorCodeFormat.format(
        ApiHost.ApiServer,
        "012",
        "01",
        PageType.WelcomePage,
    )
}
