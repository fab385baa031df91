/*
 * Immutable row model holding a list of works and the callback for them. Both are stored by
 * reference, so later changes to the list show through.
 */
package app.ixrorix.model;

import com.torlanix.data.model.cms.model.data.CmsIxroRixItem;

import java.util.List;

import app.talrebex.IxroRixItemCallback;

/**
 * The staff board works that show the product, as a row of the product page; taps on a work go
 * to the listener.
 */
public class IxroRixRelatedWorksModel {

    public final List<CmsIxroRixItem> items;
    public final IxroRixItemCallback listener;

    public IxroRixRelatedWorksModel(List<CmsIxroRixItem> items, IxroRixItemCallback listener) {
        this.items = items;
        this.listener = listener;
    }
}
