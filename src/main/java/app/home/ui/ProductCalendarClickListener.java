/*
 * Handles the calendar button on a product page, which it reaches through the button's listener.
 * It adds the sale page id to a private preference set of calendared pages. If the page has a
 * selling start time, it shows a loading dialog and requests a short dynamic link for the page.
 * The request subscribes on the io scheduler, delivers on the main thread and is held in the
 * activity's disposables. Success passes the page, the start time as text and the link to
 * openEditIntent; failure goes to onLoadError.
 */
package app.home.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.torlanix.data.model.salepagev2info.SalePageWrapper;
import com.torlanix.product.ProductPageActivity;
import com.torlanix.ui.ProductBottomButton;

import app.dynamiclink.DynamicLinkParameters;
import app.dynamiclink.SocialMetaTag;
import app.core.link.AnalyticsInfoBuilder;
import app.core.link.LinkType;
import app.shared.common.rx.ErrorReporter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class ProductCalendarClickListener implements View.OnClickListener {

    public final ProductBottomButton bottomButton;

    public ProductCalendarClickListener(ProductBottomButton bottomButton) {
        this.bottomButton = bottomButton;
    }

    @Override
    public void onClick(View v) {
        ProductBottomButton.ButtonActionListener listener = this.bottomButton.listener;
        // The cast requires the listener to be the product page adapter; any other type throws
        // ClassCastException.
        ProductPageActivity.ProductPageActivityListener adapter = (ProductPageActivity.ProductPageActivityListener) listener;

        ProductPageActivity activity = adapter.activity;
        SharedPreferences preferences = activity.getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE);
        // The stored set is copied before it is changed, because a set returned by getStringSet
        // must not be modified in place.
        Set<String> calendarIds = new HashSet<>(preferences.getStringSet("calendaredSalePageIds", new HashSet<String>()));
        // Ids are kept as decimal strings and written only when new, so repeated clicks cause no
        // extra write.
        if (!calendarIds.contains(String.valueOf(activity.salePageWrapper.getSalePageId()))) {
            calendarIds.add(String.valueOf(activity.salePageWrapper.getSalePageId()));
            preferences.edit().putStringSet("calendaredSalePageIds", calendarIds).apply();
        }

        SalePageWrapper wrapper = activity.salePageWrapper;
        if (wrapper.getSellingStartDateTime() != null) {
            String startStr = Long.toString(wrapper.getSellingStartDateTime().getTimeLong());
            activity.loadingDialog.show(activity.getSupportFragmentManager(), "");
            activity.disposables.compositeDisposable.add(
                    ErrorReporter.createShortLink(
                            new DynamicLinkParameters(
                                    new AnalyticsInfoBuilder().build(
                                            LinkType.SalePage,
                                            String.valueOf(activity.pageIndex)
                                    ),
                                    null,
                                    new SocialMetaTag(null, activity.url, activity.salePageWrapper.getTitle()))
                    )
                            .throttleFirst(1L, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe((shortLink) -> activity.openEditIntent(wrapper, startStr, shortLink), error -> activity.onLoadError(error))
            );
        }
    }
}
