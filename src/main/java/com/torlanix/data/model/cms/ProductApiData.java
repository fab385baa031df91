/*
 * Groups product request infos with a module type string and a done flag. setApiDone lets a holder
 * mark the batch complete after creation, while the list and the type have no setters.
 */
package com.torlanix.data.model.cms;

import java.util.List;

public class ProductApiData {

    public List<ProductApiInfo> mProductApiInfos;
    public String mEnumType;
    public boolean mIsApiDone;

    public ProductApiData(List<ProductApiInfo> productApiInfos, String cmsModuleEnum, boolean isApiDone) {
        mIsApiDone = isApiDone;
        mEnumType = cmsModuleEnum;
        mProductApiInfos = productApiInfos;
    }

    public boolean isApiDone() {
        return mIsApiDone;
    }

    public void setApiDone(boolean apiDone) {
        mIsApiDone = apiDone;
    }

    public List<ProductApiInfo> getList() {
        return mProductApiInfos;
    }

    public String getEnumType() {
        return mEnumType;
    }

}
