/*
 * Decrypts the raw info resource and parses it with Gson into MemberInfo, which comes back null
 * for empty input.
 */
package app.config

import app.config.model.MemberInfo
import app.core.R

object MemberInfoProvider : () -> MemberInfo? {
    override fun invoke(): MemberInfo? {
        val gson = AppConfig.gson
        val json = AppConfig.readEncryptedResource(R.raw.info)
        return gson.fromJson(json, MemberInfo::class.java)
    }
}
