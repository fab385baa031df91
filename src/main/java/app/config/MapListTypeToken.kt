/*
 * Gson type token that keeps List<Map<String, String>> intact despite generic erasure.
 */
package app.config

import com.google.gson.reflect.TypeToken

class MapListTypeToken : TypeToken<List<Map<String, String>>>()
