/*
 * Adapts a lambda to BaseObserver: each item goes to onNext, and errors are left to BaseObserver.
 */
package app.rx

/**
 * A subscriber that hands each item to onNext; a failure is logged.
 */
class LambdaObserver<T>(private val onNext: (T) -> Unit) : BaseObserver<T>() {
    override fun onNext(t: T) {
        onNext.invoke(t)
    }
}
