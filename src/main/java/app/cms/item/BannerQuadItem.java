/*
 * Wraps a CmsBanner for the quad holder, which casts the item itself; getType returns 4.
 */
package app.cms.item;

import com.torlanix.data.model.cms.model.data.CmsBanner;

public class BannerQuadItem implements CmsItem {

    public CmsBanner banner;

    public BannerQuadItem(CmsBanner banner) {
        this.banner = banner;
    }

    @Override
    public Object getData() {
        return banner;
    }

    @Override
    public int getType() {
        return 4;
    }
}
