/*
 * Makes setValue and postValue public and takes only non-null values; setValue belongs on the main
 * thread, while postValue may be called from any thread.
 */
package app.livedata2

/**
 * MutableLiveData that always holds a value: it starts with one and takes only non-null ones.
 */
class NonNullMutableLiveData<T : Any>(initial: T) : NonNullLiveData<T>(initial) {
    public override fun setValue(value: T) {
        super.setValue(value)
    }

    public override fun postValue(value: T) {
        super.postValue(value)
    }
}
