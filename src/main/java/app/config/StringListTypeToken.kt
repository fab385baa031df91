/*
 * Gson type token for deserializing an ArrayList of strings.
 */
package app.config

import com.google.gson.reflect.TypeToken

class StringListTypeToken : TypeToken<ArrayList<String>>()
