package app.main.base.rx;

/** The subscriptions of one screen or presenter; see app.core.base.rx.CompositeDisposableHelper (through app.navi.rx, whose
 * callers such as the point-exchange entry take it too). */
public class CompositeDisposableHelper extends app.navi.rx.CompositeDisposableHelper {
}
