/*
 * Loads a product's sale page through one of two reactive pipelines. The loaded data is meant for
 * subclasses, which render it through the abstract show methods. loadSalePageWithToggle first
 * reads a remote toggle and stores it in BffToggleState. When the toggle is on, it zips three
 * GraphQL queries (page, extra, realtime) and passes the result through IxroRixFetcher. Otherwise
 * it falls back to loadSalePageData, which merges V2 info into a fresh ProductData, may add a
 * selling quantity, and fetches additional info. Both paths end in a ProductObserver, and every
 * subscription joins the shared disposables, which onStop clears.
 */
package com.torlanix.product;

import com.torlanix.activity.NyBaseDrawerActivity;
import com.torlanix.data.model.cms.model.data.CmsIxroRixItem;
import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.data.model.salepage.SalePageHotList;
import com.torlanix.data.model.salepage.SalePageNununiData;
import com.torlanix.data.model.salepage.SalePageRealTimeData;
import com.torlanix.data.model.salepage.SellingQty;
import com.torlanix.data.model.salepagev2info.SalePageAdditionalInfo;
import com.torlanix.data.model.salepagev2info.SalePageV2Info;
import com.torlanix.data.model.salepagev2info.SalePageWrapper;
import com.torlanix.graphql.api.salePage.Android_salePageQuery;
import com.torlanix.graphql.api.salePage.Android_salePage_bff_toggleQuery;
import com.torlanix.graphql.api.salePage.Android_salePage_extraQuery;
import com.torlanix.graphql.api.salePage.Android_salePage_realtime_infoQuery;
import com.torlanix.graphql.api.type.Device;
import com.torlanix.graphql.api.type.SalePageSourceType;
import com.torlanix.retrofit.TorlaNixApiClient;

import app.config.AppConfig;
import app.core.base.rx.BaseObserver;
import app.core.base.rx.CompositeDisposableHelper;
import app.util2.AppLogger;
import app.shop.core.util.ext.FlowableExtKt;
import app.shop.salepage.BffToggleState;
import app.salepage.ProductAdditionalInfoFetcher;
import app.salepage.ProductLoadCombiner;
import app.salepage.ProductLoadFlow;
import app.salepage.ProductV2InfoMerger;
import app.salepage.SalePageDataCombiner;
import app.salepage.SalePageDataMapper;
import app.salepage.ProductObserver;
import app.salepage.SalePageDataSource;
import app.salepage.SalePageExtraDataMapper;
import app.salepage.SalePageExtraErrorLogger;
import app.salepage.SalePageExtraValidator;
import app.salepage.SalePageInfoErrorLogger;
import app.salepage.SalePageRealtimeErrorLogger;
import app.salepage.SalePageRealtimeInfoMapper;
import app.salepage.SalePageRealtimeValidator;
import app.salepage.SalePageRepository;
import app.salepage.SalePageValidator;
import app.salepage.IxroRixFetcher;

import com.apollographql.apollo.api.Input;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsDataDroidProductActivity extends NyBaseDrawerActivity {

	/**
	 * Collects every subscription this class starts; onStop clears it, so loads still running when
	 * the activity stops are disposed instead of being delivered.
	 */
	public CompositeDisposableHelper disposables = new CompositeDisposableHelper();
	/**
	 * Must stay a SalePageRepository whenever the BFF toggle is on, because loadSalePageWithToggle
	 * casts it to that class for the validators and the combiner.
	 */
	public SalePageDataSource salePageRepository = new SalePageRepository();

	public String salePageId, salePageType;
	public int pageIndex;

	public void addDisposable(Disposable disposable) {
		this.disposables.compositeDisposable.add(disposable);
	}

	@Override
	public void onStop() {
		super.onStop();
		// clear disposes the held subscriptions but leaves the container usable, so loads started
		// after the activity comes back can still be added.
		this.disposables.compositeDisposable.clear();
	}

	/**
	 * Keeps only titles that are non-null and non-empty, in list order; a null or empty list gives
	 * an empty result. For example, titles "A", "", null, "B" give ["A", "B"].
	 */
	public static ArrayList<String> extractTitles(AbsDataDroidProductActivity activity, ArrayList<LayoutTemplateData> images) {
		ArrayList<String> titles = new ArrayList<>();

		if (images != null && images.size() > 0) {
			for (LayoutTemplateData layoutTemplateData : images) {
				if (layoutTemplateData.getTitle() != null && layoutTemplateData.getTitle().length() > 0) {
					titles.add(layoutTemplateData.getTitle());
				}
			}
		}

		return titles;
	}

	public static class ProductData {
		/**
		 * Shared sentinel compared by identity in loadSalePageData; when a stage returns this
		 * instance, the stock-quantity step is skipped and it passes straight on.
		 */
		public static final ProductData EMPTY = new ProductData();

		public SalePageV2Info salePageV2Info;
		public SalePageRealTimeData realTimeData;
		public SalePageHotList hotList;
		public ArrayList<String> stringList;
		/**
		 * Set by applyStockQty from the first selling-quantity entry, or 0 when that list is
		 * empty.
		 */
		public int stockQty;
		public SalePageNununiData nununiData;
		public List<CmsIxroRixItem> ixroRixItems;
		public SalePageAdditionalInfo additionalInfo;

	}

	public abstract void showSalePageData(final SalePageWrapper salePageWrapper,
			final ArrayList<String> titleList, final SalePageHotList hotList,
			final List<CmsIxroRixItem> ixroRixItems,
			final SalePageNununiData nununiData);

	public abstract void showSalePageTitle(String title);

	/**
	 * Nothing loads until the toggle query resolves; both the BFF path and the legacy path start
	 * only inside onNext.
	 */
	public final void loadSalePageWithToggle(final int shopId, final String salePageId) {
		Flowable toggleFlow = TorlaNixApiClient.graphQLQuery(new Android_salePage_bff_toggleQuery(shopId, Device.ANDROID));
		this.addDisposable((Disposable) FlowableExtKt.mapDataDefault(FlowableExtKt.applySchedulers(toggleFlow), null, 1)
			.flatMap(new Function() {
				@Override
				public Object apply(Object response) throws Exception {
					Android_salePage_bff_toggleQuery.Data data = (Android_salePage_bff_toggleQuery.Data) response;
					Flowable result;
					try {
						result = Flowable.just(Boolean.valueOf(data.getRemoteConfig().getAsAndroidRemoteConfig()
							.getSalePageConfig().isUsingBffSalePageApi()));
					} catch (Exception e) {
						// Missing remote config parts mean the BFF API is not used
						result = Flowable.just(Boolean.FALSE);
					}
					return result;
				}
			})
			.onErrorResumeNext(new Function() {
				@Override
				public Object apply(Object error) throws Exception {
					AppLogger.getInstance().recordException((Throwable) error);
					return Flowable.just(Boolean.FALSE);
				}
			})
			.subscribeWith(new BaseObserver() {
				@Override
				public void onNext(Object value) {
					Boolean isUsingBff = (Boolean) value;
					// Written to the static BffToggleState field before either load starts.
					BffToggleState.usingBffSalePageApi = isUsingBff;
					if (isUsingBff) {
						AbsDataDroidProductActivity activity = AbsDataDroidProductActivity.this;
						SalePageRepository repository = (SalePageRepository) activity.salePageRepository;

						Flowable salePageFlow = TorlaNixApiClient.graphQLCacheQuery(
							new Android_salePageQuery(shopId, salePageId, SalePageSourceType.ANDROIDAPP));
						Flowable salePageData = FlowableExtKt.mapData(FlowableExtKt.applySchedulers(salePageFlow),
								new SalePageValidator(repository))
							.map(SalePageDataMapper.INSTANCE)
							.doOnError(SalePageInfoErrorLogger.INSTANCE);

						// The extra query takes these as Apollo Input values, while its other
						// string arguments are passed directly.
						Input categoryInput = new Input<>("c", true);
						Input shopCategoryInput = new Input<>("ShopCategory", true);
						Flowable extraFlow = TorlaNixApiClient.graphQLCacheQuery(new Android_salePage_extraQuery(
							shopId, salePageId, SalePageSourceType.ANDROIDAPP, categoryInput,
							"MobileHome", "SpItemAd", shopCategoryInput, AppConfig.getShopId()));
						Flowable extraData = FlowableExtKt.mapData(FlowableExtKt.applySchedulers(extraFlow),
								new SalePageExtraValidator(repository))
							.map(SalePageExtraDataMapper.INSTANCE)
							.doOnError(SalePageExtraErrorLogger.INSTANCE);

						Flowable realtimeFlow = TorlaNixApiClient.graphQLQuery(
							new Android_salePage_realtime_infoQuery(shopId, salePageId, SalePageSourceType.ANDROIDAPP));
						// zip waits for one item from each of the three streams and merges them
						// with SalePageDataCombiner. An error in any stream is logged by that
						// stream's doOnError and ends the zipped stream.
						Flowable combined = Flowable.zip(salePageData, extraData,
							FlowableExtKt.mapData(FlowableExtKt.applySchedulers(realtimeFlow),
									new SalePageRealtimeValidator(repository))
								.map(SalePageRealtimeInfoMapper.INSTANCE)
								.doOnError(SalePageRealtimeErrorLogger.INSTANCE),
							new SalePageDataCombiner(repository));

						// Added to the same disposables as the toggle subscription, so onStop
						// stops this nested load too.
						activity.addDisposable((Disposable) combined
							.flatMap(new IxroRixFetcher(activity, shopId, salePageId))
							.subscribeWith(new ProductObserver(activity)));
					} else {
						loadSalePageData(AbsDataDroidProductActivity.this, shopId, salePageId);
					}
				}
			}));
	}

	/**
	 * The legacy pipeline runs its stages strictly in order: merge V2 info, ProductLoadFlow,
	 * optional selling quantity, additional info, then ProductObserver.
	 */
	public static void loadSalePageData(final AbsDataDroidProductActivity activity, final int shopId, final String salePageId) {
		Flowable flow =
			Flowable.just(new ProductData())
				.zipWith(TorlaNixApiClient.getSalePageV2Info(shopId, salePageId, AppConfig.getShopId(), "AndroidApp"),
					new ProductV2InfoMerger(activity))
				.flatMap(new ProductLoadFlow(activity, shopId))
				.flatMap(data -> {
					ProductData productData = (ProductData) data;
					// Identity check against the sentinel; an EMPTY result carries no
					// salePageV2Info, so it must skip the reads below.
					if (productData == ProductData.EMPTY) {
						return Flowable.just(productData);
					}

					// The selling quantity is fetched only when stock is shown and the page has no
					// SKU. For example, isShowStockQty true with getHasSKU false calls
					// getSellingQty; any other pair keeps the data unchanged.
					if (productData.salePageV2Info.getData().isShowStockQty() &&
						!productData.salePageV2Info.getData().getHasSKU()) {
						return Flowable.zip(Flowable.just(productData),
							TorlaNixApiClient.getSellingQty((ArrayList) productData.salePageV2Info.getData().getSaleProductSKUIdList()),
							ProductLoadCombiner.instance);
					} else {
						return Flowable.just(productData);
					}
				})
				.flatMap(new ProductAdditionalInfoFetcher(activity, shopId, salePageId));
		activity.addDisposable((Disposable) flow.subscribeWith(new ProductObserver(activity)));
	}

	/**
	 * Uses only the first entry's StockQty: entries with 5 and 3 give 5, and an empty list gives
	 * 0. The list itself must not be null.
	 */
	public static ProductData applyStockQty(ProductData productData, ArrayList<SellingQty> sellingQties) throws Exception {
		if (sellingQties.size() > 0) {
			productData.stockQty = sellingQties.get(0).StockQty;
		} else {
			productData.stockQty = 0;
		}
		return productData;
	}
}
