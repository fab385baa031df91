/*
 * List adapters extend this and read and write hasMore and loadMoreTriggered directly. Only
 * loading goes through accessors, so that ending a load also resets the trigger.
 */
package app.cms.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Paging state shared by CMS list adapters: whether more pages may follow, whether the next page
 * was already requested, and whether a page is loading. Ending a load allows the next request.
 */
public abstract class CmsBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public boolean hasMore = true;
    public boolean loadMoreTriggered = false;
    private boolean loading = false;

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        // Only the end of a load clears the trigger; starting a load leaves it as it was.
        if (!loading) {
            loadMoreTriggered = false;
        }
    }
}
