package app.livedata2

import androidx.lifecycle.MediatorLiveData

/**
 * LiveData that takes its values from the sources added to it, as well as from direct posts.
 */
class SourceTrackingLiveData<T> : MediatorLiveData<T>()
