package app.navi.rx;

/**
 * The screen's subscription holder (see app.core.base.rx.CompositeDisposableHelper) under the name
 * this package's callers import.
 */
public class CompositeDisposableHelper extends app.core.base.rx.CompositeDisposableHelper {
}
