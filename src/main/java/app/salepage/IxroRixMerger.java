/*
 * Mapping step that copies related works and nununi info from freshly fetched data into the holder
 * captured by IxroRixFetcher.
 */
package app.salepage;

import com.torlanix.data.model.cms.model.data.CmsIxroRixItem;

import io.reactivex.functions.Function;

import java.util.List;

public class IxroRixMerger implements Function {
    public final SalePageDataHolder state;

    public IxroRixMerger(IxroRixFetcher fetcher, SalePageDataHolder state) {
        this.state = state;
    }

    @Override
    public Object apply(Object o) throws Exception {
        SalePageDataHolder holder = (SalePageDataHolder)o;
        List<CmsIxroRixItem> works = holder.ixroRixRelatedWorks;
        this.state.ixroRixRelatedWorks = works;
        this.state.nununiInfo = holder.nununiInfo;
        // The captured holder is changed in place and returned, not the fetched one.
        return this.state;
    }
}
