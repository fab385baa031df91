package app.core.px.selectstore.area

import android.os.Parcelable

/**
 * A store of the area list was picked: the map opens with the area's stores, the picked one
 * marked selected.
 */
data class BackInStockCoroutine(val retailStoreList: List<Parcelable>)
