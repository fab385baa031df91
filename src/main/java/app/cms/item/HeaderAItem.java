/*
 * Wraps a CmsHeaderA for HeaderAViewHolder, which reads header.getList(); getType returns 0.
 */
package app.cms.item;

import com.torlanix.data.model.cms.model.data.CmsHeaderA;

public class HeaderAItem implements CmsItem {

    public CmsHeaderA header;

    public HeaderAItem(CmsHeaderA header) {
        this.header = header;
    }

    @Override
    public Object getData() {
        return header;
    }

    @Override
    public int getType() {
        return 0;
    }
}
