/*
 * Pairs two lists of banner materials and keeps each caller's list by reference. The constructor
 * takes the carousel items first and the banner list second.
 */
package com.torlanix.data.model.cms.model.data;

import java.util.List;

public class CmsHeaderB {

    public List<CmsBannerMaterial> mCarouselItems;
    public List<CmsBannerMaterial> mBanner;

    public CmsHeaderB(List<CmsBannerMaterial> carouselItems, List<CmsBannerMaterial> banner) {
        mCarouselItems = carouselItems;
        mBanner = banner;
    }

    public List<CmsBannerMaterial> getBanner() {
        return mBanner;
    }

    public List<CmsBannerMaterial> getCarouselItems() {
        return mCarouselItems;
    }
}
