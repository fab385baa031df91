/*
 * Gson-mapped pair of a path and its logout return code string.
 */
package app.welcome

import com.google.gson.annotations.SerializedName

data class LoginCheckItem(
    @SerializedName("path")
    val path: String,
    @SerializedName("logoutReturnCode")
    val logoutReturnCode: String
)
