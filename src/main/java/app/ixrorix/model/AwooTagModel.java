/*
 * Immutable row model that pairs a sale page id with that page's tag list from a GraphQL query;
 * the list is stored without copying.
 */
package app.ixrorix.model;

import com.torlanix.graphql.api.Android_nununiDataQuery;

import java.util.List;

/**
 * The product attribute tags row of a sale page.
 */
public class AwooTagModel {

    public final List<Android_nununiDataQuery.Tag> tags;
    public final int salePageId;

    public AwooTagModel(List<Android_nununiDataQuery.Tag> tags, int salePageId) {
        this.tags = tags;
        this.salePageId = salePageId;
    }
}
