/*
 * Like LambdaObserver, but onError has an empty body, so BaseObserver's own error handling never
 * runs.
 */
package app.rx

/**
 * A subscriber that hands each item to onNext and lets a failure pass silently.
 */
class SimpleLambdaObserver<T>(private val onNext: (T) -> Unit) : BaseObserver<T>() {
    override fun onNext(t: T) {
        onNext.invoke(t)
    }

    override fun onError(e: Throwable) {
    }
}
