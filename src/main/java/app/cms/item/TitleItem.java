/*
 * Wraps a CmsTitle; getData returns the title and getType returns 7.
 */
package app.cms.item;

import com.torlanix.data.model.cms.model.data.CmsTitle;

public class TitleItem implements CmsItem {

    public CmsTitle title;

    public TitleItem(CmsTitle title) {
        this.title = title;
    }

    @Override
    public Object getData() {
        return title;
    }

    @Override
    public int getType() {
        return 7;
    }
}
