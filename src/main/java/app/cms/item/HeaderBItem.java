/*
 * Wraps a CmsHeaderB; getData returns the header and getType returns 1.
 */
package app.cms.item;

import com.torlanix.data.model.cms.model.data.CmsHeaderB;

public class HeaderBItem implements CmsItem {

    public CmsHeaderB header;

    public HeaderBItem(CmsHeaderB header) {
        this.header = header;
    }

    @Override
    public Object getData() {
        return header;
    }

    @Override
    public int getType() {
        return 1;
    }
}
