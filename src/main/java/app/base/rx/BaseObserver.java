package app.base.rx;

/**
 * The app's request subscriber (see app.core.base.rx.BaseObserver) under the name this package's
 * callers import.
 */
public abstract class BaseObserver<T> extends app.core.base.rx.BaseObserver<T> {
}
