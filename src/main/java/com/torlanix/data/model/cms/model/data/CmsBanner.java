/*
 * Groups a title, a list of banner materials and spacing info. The constructor stores each
 * reference as given, so the caller's list is shared rather than copied, and the fields stay
 * public and can be reassigned.
 */
package com.torlanix.data.model.cms.model.data;

import java.util.List;

public class CmsBanner {

    public CmsTitle mCmsTitle;
    public List<CmsBannerMaterial> mCmsBannerMaterial;
    public CmsSpaceInfo mCmsSpaceInfo;

    public CmsBanner(CmsTitle cmsTitle, List<CmsBannerMaterial> cmsBannerMaterial, CmsSpaceInfo spaceInfo) {
        mCmsTitle = cmsTitle;
        mCmsBannerMaterial = cmsBannerMaterial;
        mCmsSpaceInfo = spaceInfo;
    }

    public List<CmsBannerMaterial> getCmsBannerMaterial() {
        return mCmsBannerMaterial;
    }

    public CmsSpaceInfo getCmsSpaceInfo() {
        return mCmsSpaceInfo;
    }

    public CmsTitle getCmsTitle() {
        return mCmsTitle;
    }
}
