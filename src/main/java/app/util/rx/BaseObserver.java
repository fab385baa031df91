package app.util.rx;

/** A request subscriber that logs failures; see app.core.base.rx.BaseObserver. */
public abstract class BaseObserver<T> extends app.core.base.rx.BaseObserver<T> {
}
