/*
 * Holds the popup ad's data and drives its countdown in a coroutine on the main thread. Views
 * observe the LiveData fields, and the countdown posts the remaining seconds and then a dismiss
 * event. The scope lives as long as the ViewModel and is cancelled when the ViewModel is cleared.
 */
package app.core.popupad

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torlanix.popupad.PopupAdWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * State of the main page popup ad: its data, the image to show, which close mode is active, and
 * the auto-close countdown, which dismisses the ad when it reaches zero.
 */
class PopupAdViewModel : ViewModel() {

    /**
     * The countdown text, in whole seconds left.
     */
    data class CountdownTime(val text: String)

    /**
     * Text sizes in pixels for the countdown number and its seconds label.
     */
    data class TextSize(val timeSize: Float, val secSize: Float)

    lateinit var popupAdWrapper: PopupAdWrapper
    /**
     * Set by the caller before startCountdown; the loop counts this field down, so it holds the
     * seconds still left.
     */
    var countdownSeconds = 0
    var job: Job? = null

    val imageLiveData = MutableLiveData<String>()
    val closeVisibleEvent = MutableLiveData<Unit>()
    val countdownStartEvent = MutableLiveData<Unit>()
    val countdownTimeLiveData = MutableLiveData<CountdownTime>()
    val dismissEvent = MutableLiveData<Unit>()
    private val textSize = MutableLiveData<TextSize>()

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun textSizeLiveData(): LiveData<TextSize> = textSize

    fun setTextSize(timeSize: Float, secSize: Float) {
        // postValue may be called from any thread; observers get the value on the main thread, and
        // only the last of several quick posts.
        textSize.postValue(TextSize(timeSize, secSize))
    }

    /**
     * Counts down the seconds left for an auto-close ad, once a second, and dismisses it at zero.
     * A running countdown is kept; a paused one continues from the seconds left.
     */
    fun startCountdown() {
        // Returns early while a job exists or before popupAdWrapper is set, so a second call never
        // starts a second loop.
        if (job != null || !::popupAdWrapper.isInitialized) return
        if (PopupAdType.from(popupAdWrapper.adsCloseType) != PopupAdType.AutoClose) return
        // Runs on Dispatchers.Main, so setting value directly is allowed. With 3 seconds it shows
        // 3, 2 and 1 a second apart, then 0, and dismisses after three seconds; with 0 it shows 0
        // and dismisses at once.
        job = scope.launch {
            while (countdownSeconds > 0) {
                countdownTimeLiveData.value = CountdownTime(countdownSeconds.toString())
                delay(1000L)
                countdownSeconds--
            }
            countdownTimeLiveData.value = CountdownTime("0")
            dismissEvent.value = Unit
        }
    }

    override fun onCleared() {
        scope.cancel()
    }
}
