/*
 * Forwards a blog header click to the header listener held by a BlogHomeAdapter. The type chosen
 * at construction selects a branch, but types 0 through 5 all do the same thing: each reads the
 * adapter's headerListener when the click arrives and calls onBlogHeaderClick with the clicked
 * header.
 */
package unnamed;

import app.base.module.blog.model.CmsBlogHeader;
import app.base.module.blog.ui.header.BlogHeaderClickListener;
import app.base.module.blog.ui.home.adapter.BlogHomeAdapter;
import app.base.module.blog.ui.home.listener.BlogHeaderListener;

public final class BlogHeaderClickForwarder implements BlogHeaderClickListener {

    // Selects which of the merged handlers this instance runs.
    public final int type;
    /**
     * Must be a BlogHomeAdapter for types 0 to 5; it is cast on every click, so another class
     * fails with ClassCastException at click time, not at construction.
     */
    public final Object owner;

    public BlogHeaderClickForwarder(int type, Object owner) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onHeaderClick(CmsBlogHeader cmsBlogHeader) {
        // The listener is read fresh on each click, so a listener set or cleared on the adapter
        // after construction takes effect; a null listener drops the click silently.
        switch (this.type) {
            case 0:
                BlogHeaderListener listener = ((BlogHomeAdapter) this.owner).headerListener;
                if (listener != null) {
                    listener.onBlogHeaderClick(cmsBlogHeader);
                }
                break;
            case 1:
                BlogHeaderListener listener1 = ((BlogHomeAdapter) this.owner).headerListener;
                if (listener1 != null) {
                    listener1.onBlogHeaderClick(cmsBlogHeader);
                }
                break;
            case 2:
                BlogHeaderListener listener2 = ((BlogHomeAdapter) this.owner).headerListener;
                if (listener2 != null) {
                    listener2.onBlogHeaderClick(cmsBlogHeader);
                }
                break;
            case 3:
                BlogHeaderListener listener3 = ((BlogHomeAdapter) this.owner).headerListener;
                if (listener3 != null) {
                    listener3.onBlogHeaderClick(cmsBlogHeader);
                }
                break;
            case 4:
                BlogHeaderListener listener4 = ((BlogHomeAdapter) this.owner).headerListener;
                if (listener4 != null) {
                    listener4.onBlogHeaderClick(cmsBlogHeader);
                }
                break;
            case 5:
                BlogHeaderListener listener5 = ((BlogHomeAdapter) this.owner).headerListener;
                if (listener5 != null) {
                    listener5.onBlogHeaderClick(cmsBlogHeader);
                }
                break;
            default:
                // Any type outside 0 to 5 throws a NullPointerException.
                throw null;
        }
    }
}
