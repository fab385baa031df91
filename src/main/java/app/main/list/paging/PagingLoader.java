/*
 * Public page counters that the paged list updates itself; this class only reads them.
 */
package app.main.list.paging;

/**
 * Where a paged list stands: currentPage is the last page that came in (0 before the first one),
 * nextPage the page the next request asks for.
 */
public class PagingLoader {

    public int currentPage;
    public int nextPage = 1;

    /** A load-more is a request for a page after one that already came in. */
    public static boolean isLoadingMore(PagingLoader loader) {
        // With current page 2 and next page 3, this is a load-more; with current page 0 and next
        // page 1, it is the first load.
        return loader.currentPage > 0 && loader.nextPage > loader.currentPage;
    }

    /** Told when a load-more request fails. */
    public interface Callback {
        void onLoadMoreFailed();
    }
}
