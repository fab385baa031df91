package app.navi.observer;

/**
 * The app's request subscriber (see app.core.base.rx.BaseObserver) for callers that take any
 * value and cast it themselves.
 */
public abstract class BaseObserver extends app.core.base.rx.BaseObserver<Object> {
}
