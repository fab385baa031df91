/*
 * Gson type token for deserializing a list of CurrencyInfo entries.
 */
package app.config

import app.config.model.CurrencyInfo
import com.google.gson.reflect.TypeToken

class MemberNodeListTypeToken : TypeToken<List<CurrencyInfo>>()
