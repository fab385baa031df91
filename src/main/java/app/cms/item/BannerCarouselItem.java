/*
 * Wraps a CmsBanner for the carousel holder, which casts the item itself; getData returns the
 * banner and getType returns 5.
 */
package app.cms.item;

import com.torlanix.data.model.cms.model.data.CmsBanner;

public class BannerCarouselItem implements CmsItem {

    public CmsBanner banner;

    public BannerCarouselItem(CmsBanner banner) {
        this.banner = banner;
    }

    @Override
    public Object getData() {
        return banner;
    }

    @Override
    public int getType() {
        return 5;
    }
}
