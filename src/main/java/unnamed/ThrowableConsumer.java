/*
 * Handles errors from a PagingLoader's requests as an RxJava Consumer of Throwable. Both variants
 * record the exception with AppLogger. If the loader is loading a further page, they also roll
 * nextPage back to currentPage and tell the callback that the load-more failed; otherwise the
 * error is only recorded. Any variant other than 0 or 1 throws NullPointerException.
 */
package unnamed;

import app.util2.AppLogger;
import app.main.list.paging.PagingLoader;
import io.reactivex.functions.Consumer;

public final class ThrowableConsumer<T> implements Consumer<Throwable> {
    public final Object loader;
    public final Object callback;
    public final int variant;

    public ThrowableConsumer(int i, Object obj, Object obj2) {
        this.variant = i;
        this.loader = obj;
        this.callback = obj2;
    }

    @Override
    public final void accept(Throwable throwable) {
        int i = this.variant;
        if (i != 0) {
            if (i == 1) {
                Throwable error = throwable;
                AppLogger.Companion companion = AppLogger.Companion;
                AppLogger.Companion.getInstance().recordException(error);
                PagingLoader pagingLoader = (PagingLoader) this.loader;
                if (PagingLoader.isLoadingMore(pagingLoader)) {
                    // For example, with currentPage 3 and nextPage 4, nextPage becomes 3 before
                    // the callback hears of the failure.
                    pagingLoader.nextPage = pagingLoader.currentPage;
                    ((PagingLoader.Callback) this.callback).onLoadMoreFailed();
                    return;
                }
                return;
            }
            throw null;
        }
        Throwable error = throwable;
        // The message is read and discarded, and only the exception itself is recorded.
        error.getMessage();
        AppLogger.Companion companion = AppLogger.Companion;
        AppLogger.Companion.getInstance().recordException(error);
        if (PagingLoader.isLoadingMore((PagingLoader) this.loader)) {
            PagingLoader pagingLoader = (PagingLoader) this.loader;
            pagingLoader.nextPage = pagingLoader.currentPage;
            ((PagingLoader.Callback) this.callback).onLoadMoreFailed();
        }
    }
}
