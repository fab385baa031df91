package app.shop.common.rx;

/** The subscriptions of one screen or presenter; see app.core.base.rx.CompositeDisposableHelper. */
public class CompositeDisposableHelper extends app.core.base.rx.CompositeDisposableHelper {
}
