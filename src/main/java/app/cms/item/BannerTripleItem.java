/*
 * Wraps a CmsBanner for the triple-banner holder, which casts the item itself; getType returns 3.
 */
package app.cms.item;

import com.torlanix.data.model.cms.model.data.CmsBanner;

public class BannerTripleItem implements CmsItem {

    public CmsBanner banner;

    public BannerTripleItem(CmsBanner banner) {
        this.banner = banner;
    }

    @Override
    public Object getData() {
        return banner;
    }

    @Override
    public int getType() {
        return 3;
    }
}
