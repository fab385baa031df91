/*
 * Wraps one list of banner materials, keeping the caller's reference and returning it unchanged
 * from getList.
 */
package com.torlanix.data.model.cms.model.data;

import java.util.List;

public class CmsHeaderA {

    public List<CmsBannerMaterial> mList;

    public CmsHeaderA(List<CmsBannerMaterial> list) {
        mList = list;
    }

    public List<CmsBannerMaterial> getList() {
        return mList;
    }
}
