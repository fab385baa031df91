package app.lib.common.ext

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations

/** The live value passed through transform (a selector of one field of a model). */
fun <T, R> LiveData<T>.mapValue(transform: (T) -> R): LiveData<R> =
    Transformations.map(this) { transform(it) }
