/*
 * Gson type token for deserializing an ArrayList of WhitelistInfo entries.
 */
package app.config

import com.google.gson.reflect.TypeToken
import com.torlanix.data.model.redirectwhitelist.WhitelistInfo

class WhitelistInfoListTypeToken : TypeToken<ArrayList<WhitelistInfo>>()
