/*
 * Keeps recent search queries as a JSON array string in private shared preferences. The list is
 * parsed and rewritten whole through Gson on every add, capped at ten entries with the newest
 * last.
 */
package i.a.search

import android.content.Context
import android.content.SharedPreferences
import app.location.PreferenceProperty
import app.core.menu.JsonConverter
import com.google.gson.reflect.TypeToken

class SearchHistory(context: Context) {

    val preferences: SharedPreferences by lazy {
        context.getSharedPreferences("com.torlanix.searchview.searchResult", Context.MODE_PRIVATE)
    }

    private var historyMergedString by PreferenceProperty(preferences, "historyItem", "")

    fun getHistory(): ArrayList<String> {
        val data =
            JsonConverter.sGson.fromJson<ArrayList<String>>(historyMergedString,
                object : TypeToken<ArrayList<String>>() {}.type)
        // A null parse result becomes an empty list.
        return data ?: arrayListOf()
    }

    fun addHistory(query: String) {
        val data = getHistory()
        // A repeated query is moved to the end rather than stored twice.
        if (data.contains(query)) {
            data.remove(query)
        }
        data.add(query)
        // Index 0 is the oldest entry, so an eleventh distinct query drops it.
        if (data.size > 10) {
            data.removeAt(0)
        }
        historyMergedString = JsonConverter.sGson.toJson(data)
    }
}
