/*
 * When a staff board item is reported, logs a select-content analytics event for it and then opens
 * its detail page. The work id serves as the logged content id and, together with the primary id,
 * as the key of the detail request.
 */
package i.a.productfirst.ui;

import com.torlanix.data.model.cms.model.data.CmsIxroRixItem;
import com.torlanix.product.firstscreen.ProductFirstScreenFragment;

import com.torlanix.shop.s039996.R;
import app.talrebex.IxroRixItemCallback;
import app.launcher.ActivityLauncher;
import app.router.ActionRouter;
import app.prompt.CoroutineUtils;
import app.tracking.AnalyticsTracker;

/**
 * Regular click event listener for the staff board item.
 */
public class IxroRixItemListener implements IxroRixItemCallback {
    public final ProductFirstScreenFragment fragment;

    public IxroRixItemListener(ProductFirstScreenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemLoaded(CmsIxroRixItem cmsIxroRixItem) {
        AnalyticsTracker instance = AnalyticsTracker.getInstance();
        // The logged values are the staff board category, the work id, the related-work and sale
        // page labels from resources, and the fragment's sale page id as text.
        instance.logSelectContent(this.fragment.getString(R.string.fa_staff_board_related),
                cmsIxroRixItem.getWorkId(),
                this.fragment.getString(R.string.fa_board_salepage_related_work),
                this.fragment.getString(R.string.fa_sale_page),
                String.valueOf(this.fragment.salePageId),
                null);

        // The returned router must be an ActivityLauncher, since it is cast to one and launched
        // with the fragment's context.
        ActionRouter actionRouter = CoroutineUtils.ixroRixDetailRequest(cmsIxroRixItem.getWorkId(),
                cmsIxroRixItem.getPrimaryId());
        ((ActivityLauncher) actionRouter).launch(this.fragment.getContext());
    }
}
