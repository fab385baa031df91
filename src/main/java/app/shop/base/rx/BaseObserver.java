package app.shop.base.rx;

/** A request subscriber of any item type that logs failures; see app.core.base.rx.BaseObserver. */
public abstract class BaseObserver extends app.core.base.rx.BaseObserver<Object> {
}
