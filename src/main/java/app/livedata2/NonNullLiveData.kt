/*
 * The non-null return type together with !! turns a null value into a NullPointerException at the
 * point of reading.
 */
package app.livedata2

import androidx.lifecycle.LiveData

/**
 * LiveData that always holds a value: it starts with one, so value is never null.
 */
open class NonNullLiveData<T : Any>(initial: T) : LiveData<T>(initial) {
    override fun getValue(): T = super.getValue()!!
}
