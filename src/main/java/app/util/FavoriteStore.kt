/*
 * save writes the list as JSON together with its size, then posts the size to a LiveData held in
 * the companion object, so every instance shares one count. Only an instance created while that
 * count has no value seeds it from the stored size.
 */
package app.util

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson

/**
 * The member's favourite (traced) items as last loaded, kept in preferences. [liveData] carries
 * the number of favourites to every screen, e.g. the badge of the bottom navigation.
 */
class FavoriteStore(context: Context) {

    val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences("com.torlanix.favorite", Context.MODE_PRIVATE)

    val liveData: LiveData<Int> get() = count

    init {
        // Seeding only an empty LiveData keeps a new instance from replacing a count that is
        // already set.
        if (count.value == null) {
            count.value = prefs.getInt(KEY_COUNT, 0)
        }
    }

    /** Stores the loaded favourites; null clears them. */
    fun save(items: List<*>?) {
        // A null list is stored as an empty one, so reset leaves "[]" and a count of 0.
        val list = items ?: emptyList<Any>()
        prefs.edit()
            .putString(KEY_ITEMS, Gson().toJson(list))
            .putInt(KEY_COUNT, list.size)
            .apply()
        // postValue may be called from any thread; observers get the size on the main thread.
        count.postValue(list.size)
    }

    fun reset() {
        save(null)
    }

    companion object {
        private const val KEY_ITEMS = "items"
        private const val KEY_COUNT = "count"
        private val count = MutableLiveData<Int>()
    }
}
