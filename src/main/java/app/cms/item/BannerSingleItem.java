/*
 * Wraps a CmsBanner for the single-banner holder, which casts the item itself; getType returns 2.
 */
package app.cms.item;

import com.torlanix.data.model.cms.model.data.CmsBanner;

public class BannerSingleItem implements CmsItem {

    public CmsBanner banner;

    public BannerSingleItem(CmsBanner banner) {
        this.banner = banner;
    }

    @Override
    public Object getData() {
        return banner;
    }

    @Override
    public int getType() {
        return 2;
    }
}
