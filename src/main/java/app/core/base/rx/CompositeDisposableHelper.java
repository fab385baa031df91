/*
 * Collects a screen's subscriptions in one CompositeDisposable that is reached through three field
 * names. Clearing or disposing it through any of those names affects them all.
 */
package app.core.base.rx;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the subscriptions of one screen or presenter, so that they can be cleared together when
 * it goes away. The callers reach the one CompositeDisposable under the names compositeDisposable,
 * disposables and set.
 */
public class CompositeDisposableHelper {

    public final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * An alias of compositeDisposable, not a second container.
     */
    public final CompositeDisposable disposables = compositeDisposable;

    /**
     * A third alias of the same container.
     */
    public final CompositeDisposable set = compositeDisposable;

    public void add(Disposable disposable) {
        compositeDisposable.add(disposable);
    }
}
