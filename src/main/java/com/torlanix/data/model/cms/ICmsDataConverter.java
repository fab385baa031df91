/*
 * Converts one module entry, given the image route path, into a list of module wrappers.
 */
package com.torlanix.data.model.cms;

import com.torlanix.data.model.cms.model.CmsModuleWrapper;

import java.util.List;

public interface ICmsDataConverter {
    List<CmsModuleWrapper> parseData(Data data, String imageRoutePath);
}
