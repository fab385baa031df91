/*
 * Product page bottom bar that shows either the add-to-cart and buy-now buttons or a single status
 * button, chosen by setMode from a SalePageState. Both cart buttons share one progress dialog
 * through their callbacks: onLoading shows it, and onError dismisses it and logs analytics from
 * salePage. setMode reads isShare, isHiddenSalePage and listener at call time, so their setters
 * must run before it. setSalePage should run before any button action so the callbacks have data
 * to log. A shopping-cart shortcut with a badge sits beside the buttons and follows the shared
 * cart count.
 */
package com.torlanix.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.LifecycleOwner;

import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.salepagev2info.SalePageWrapper;
import com.torlanix.product.ProductPageActivity;

import app.ApiClientManager;
import com.torlanix.shop.s039996.R;
import app.util.ShoppingCartCounter;
import app.preferences.BackInStockPrefs;
import app.navigation.route.NavigationRoutes;
import app.ui.theme.CmsColor;
import app.ui.theme.UiUtilsKt;
import core.app.framework.widget.badge.CartBadge;
import app.tracking.AnalyticsTracker;
import core.app.ui.AddToCartMode;
import core.app.ui.BuyNowMode;
import app.home.ui.IntValueObserver;
import app.home.ui.ProductCalendarClickListener;
import app.home.ui.ShareToBuyClickListener;

public class ProductBottomButton extends LinearLayout {

	public Button allStatusButton;
	public AddShoppingCartButton addCartButton;
	public AddShoppingCartButton buyNowButton;
	/**
	 * Read only by the Share2Buy branch of setMode.
	 */
	public boolean isShare = false;
	public boolean isHiddenSalePage = false;
	/**
	 * setMode attaches the notify, back-in-stock and cancel handlers only when this is non-null.
	 * The back-in-stock handlers cast it to ProductPageActivity.BottomButtonActionListener, so any
	 * other implementation fails with ClassCastException on click.
	 */
	public ProductBottomButton.ButtonActionListener listener;
	/**
	 * Callback for the add-to-cart button; its onError logs an add-to-cart event with quantity 1
	 * from salePage, skipped while salePage is null.
	 */
	public AddShoppingCartButton.AddShoppingCartCallback addToCartListener = new AddShoppingCartButton.AddShoppingCartCallback() {
		@Override
		public void onLoading() {
			showProgressDialog();
		}

		@Override
		public void onError(ReturnCode returnCode) {
			// Both listeners dismiss the shared progress dialog opened in onLoading, whatever the
			// return code.
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			Context context = getContext();
			if (context != null && salePage != null) {
				AnalyticsTracker.getInstance().logFbAddToCart(context,
						salePage.getPrice().doubleValue(), salePage.getShopCategoryId(),
						salePage.getSalePageId(), salePage.getTitle(), 1);
			}
		}
	};
	/**
	 * Callback for the buy-now button; its onError logs two add-to-cart events for one item.
	 */
	public AddShoppingCartButton.AddShoppingCartCallback buyNowListener = new AddShoppingCartButton.AddShoppingCartCallback() {
		@Override
		public void onLoading() {
			showProgressDialog();
		}

		@Override
		public void onError(ReturnCode returnCode) {
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			Context context = getContext();
			if (context != null && salePage != null) {
				// Reads the first SKU entry, so the SKU list must hold at least one. The image URL
				// falls back to an empty string when there is no main image.
				AnalyticsTracker.getInstance().logAddToCart(
						1L,
						String.valueOf(salePage.getSalePageId()),
						salePage.getTitle(),
						salePage.getPrice().doubleValue(),
						String.valueOf(salePage.getSKUPropertySetList().get(0).SaleProductSKUId),
						"", getContext().getString(R.string.fa_sale_page),
						salePage.getShopCategoryText(),
						salePage.getMainImageList().isEmpty() ? "" : salePage
								.getMainImageList().get(0).PicUrl);
				AnalyticsTracker.getInstance().logFbAddToCartRaw(getContext(), salePage.getPrice().doubleValue(), salePage.getShopCategoryId(), salePage.getSalePageId(), salePage.getTitle());
			}
		}

	};

	public SalePageWrapper salePage;
	/**
	 * One dialog for both buttons, created in the constructor. showProgressDialog skips it when it
	 * is already showing, so overlapping loads open it once.
	 */
	public ProgressDialog progressDialog;

	public ProductBottomButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		progressDialog = new ProgressDialog(getContext());

		LayoutInflater inflater = LayoutInflater.from(this.getContext());
		View view = inflater.inflate(R.layout.product_info_bottom_button, this, true);
		allStatusButton = (Button) view.findViewById(R.id.product_salepage_allstatus_btn);
		ViewCompat.setBackground(allStatusButton, UiUtilsKt.getAddToCartButtonDrawable());
		addCartButton = (AddShoppingCartButton) view.findViewById(R.id.product_salepage_add_shoppingcart_btn);
		addCartButton.setMode(new AddToCartMode());
		addCartButton.setonAddShoppingCartListener(addToCartListener);
		// The add-to-cart button gets the alternate theme and buy-now the normal one.
		CmsColor.getInstance().applyAltTheme(addCartButton);
		buyNowButton = (AddShoppingCartButton) view.findViewById(R.id.product_salepage_buynow_btn);
		buyNowButton.setMode(new BuyNowMode());
		buyNowButton.setonAddShoppingCartListener(buyNowListener);
		CmsColor.getInstance().applyNormalTheme(buyNowButton);

		ConstraintLayout checkShoppingCartBtn = findViewById(R.id.shopping_cart_layout);
		// Logs the select-content event before opening the cart, with the source taken from a
		// string resource.
		checkShoppingCartBtn.setOnClickListener(v -> {
			checkShoppingCart(getContext().getString(R.string.fa_sale_page_check_shopping_cart));
			NavigationRoutes.openShoppingCart(getContext());
		});

		// The badge gets style size 11, zero offsets and showCount turned off before it is drawn.
		CartBadge cartBadge = new CartBadge(getContext());
		cartBadge.attachTo(checkShoppingCartBtn);
		cartBadge.setBadgeStyle(11.0F, true);
		cartBadge.offsetX = UiUtilsKt.convertDpToPx(cartBadge.getContext(), 0.0F);
		cartBadge.offsetY = UiUtilsKt.convertDpToPx(cartBadge.getContext(), 0.0F);
		cartBadge.invalidate();
		cartBadge.showCount = false;
		cartBadge.invalidate();

		// The badge is bound to the shared cart count only when the context is a LifecycleOwner;
		// otherwise this view never updates it.
		if (getContext() instanceof LifecycleOwner) {
			ShoppingCartCounter.shoppingCartCount.observe((LifecycleOwner) getContext(), new IntValueObserver(cartBadge));
		}
	}

	public final void showAllStatusButton () {
		addCartButton.setVisibility(View.GONE);
		buyNowButton.setVisibility(View.GONE);
		allStatusButton.setVisibility(View.VISIBLE);
	}

	public final void showCartButtons () {
		addCartButton.setVisibility(View.VISIBLE);
		buyNowButton.setVisibility(View.VISIBLE);
		allStatusButton.setVisibility(View.GONE);

		addCartButton.setEnabled(true);
		addCartButton.setEnabled(true);
	}

	/**
	 * Used by the three sold-out states: shows only the status button, with the sold-out drawable,
	 * the given text in grey and clicks disabled.
	 */
	public final void showDisabledStatus(String str) {
		showAllStatusButton();

		ViewCompat.setBackground(allStatusButton, UiUtilsKt.getSoldOutButtonDrawable());
		allStatusButton.setText(str);
		allStatusButton.setEnabled(false);
		allStatusButton.setTextColor(0xFF999999);
	}

	public final void checkShoppingCart(String source) {
		AnalyticsTracker.getInstance().logSelectContent(
			getContext().getString(R.string.fa_sale_page_check_shopping_cart_type),
			null,
			source,
			getContext().getString(R.string.fa_sale_page),
			null,
			null
		);
	}

	public SalePageWrapper getSalePage() {
		return salePage;
	}

	/**
	 * The title is set on every show. The dialog is not cancelable by the user, so it stays up
	 * until a callback dismisses it.
	 */
	public void showProgressDialog() {
		if (progressDialog != null && !progressDialog.isShowing()) {
			progressDialog.setTitle(R.string.add_cart_data_processing);
			progressDialog.setCancelable(false);
			progressDialog.show();
		}
	}

	/**
	 * Both cart buttons report to the same callback.
	 */
	public void setButtonClickListener(AddCartListener callBack) {
		addCartButton.setAddShoppingCartListener(callBack);
		buyNowButton.setAddShoppingCartListener(callBack);
	}

	public void setIsHiddenSalePage(boolean isHiddenSalePage) {
		this.isHiddenSalePage = isHiddenSalePage;
	}

	public void setIsShare(boolean isShare) {
		this.isShare = isShare;
	}

	/**
	 * Each state shows either the cart buttons or the status button, with its own text, colors and
	 * handler. Close matches no branch, so the buttons keep whatever the previous call set.
	 * Handlers are only replaced, never cleared except in the hidden Share2Buy case, so a null
	 * listener leaves any earlier handler in place.
	 */
	public void setMode(SalePageState state) {
		if (state == SalePageState.Share2Buy) {
			// With isShare set the normal cart buttons appear; otherwise the share-to-buy status
			// button is shown.
			if (isShare) {
				showCartButtons();
			} else {
				showAllStatusButton();
				// The text is cleared first; only the non-hidden branch sets the share label
				// again.
				allStatusButton.setText("");
				allStatusButton.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
				allStatusButton.setEnabled(true);
				// A hidden sale page shows the disabled share drawable and drops the click
				// handler, though the button stays enabled.
				if (isHiddenSalePage) {
					ViewCompat.setBackground(allStatusButton, ApiClientManager.getAppResources().
							getDrawable(R.drawable.btn_item_share_fb_2_buy_disable));
					allStatusButton.setOnClickListener(null);
				} else {
					ViewCompat.setBackground(allStatusButton,  ApiClientManager.getAppResources().
							getDrawable(R.drawable.btn_item_share_fb_2_buy));
					allStatusButton.setContentDescription(getResources().getString(R.string.qe_btn_label_fb_share));
					allStatusButton.setText(R.string.qe_btn_label_fb_share);
					allStatusButton.setOnClickListener(new ShareToBuyClickListener(this));
				}
			}
		} else if (state == SalePageState.Normal) {
			showCartButtons();
		} else if (state == SalePageState.Not_Start) {
			showAllStatusButton();
			allStatusButton.setText(R.string.btn_label_selling_notify_me);
			allStatusButton.setEnabled(true);
			CmsColor.getInstance().applyNormalTheme(allStatusButton);
			if (null != listener) {
				allStatusButton.setOnClickListener(new ProductCalendarClickListener(this));
			}
		} else if (state == SalePageState.Sold_Out) {
			showDisabledStatus(getContext().getString(R.string.salepage_sold_out_out_of_stock));
		} else if (state == SalePageState.Not_Choose) {
			// Not_Choose sets text color and background directly rather than through the theme,
			// and disables the button.
			showAllStatusButton();
			allStatusButton.setText(R.string.promotion_empty_basket);
			allStatusButton.setEnabled(false);
			allStatusButton.setTextColor(getContext().getColor(R.color.basket_can_not_buy));
			allStatusButton.setBackground(getContext().getDrawable(R.drawable.bg_basket_can_not_buy));
		} else if (state == SalePageState.Back_In_Stock_Alert) {
			showAllStatusButton();
			// A preference picks between two wordings for the back-in-stock label.
			boolean isUseBackInStockAlertButtonDefaultWording2 =  BackInStockPrefs
					.Companion.getInstance(getContext()).isUseBackInStockAlertButtonDefaultWording();
			if ( isUseBackInStockAlertButtonDefaultWording2 ) {
				allStatusButton.setText(getContext().getString(R.string.btn_back_in_stock_alert));
			} else {
				allStatusButton.setText(getContext().getString(R.string.salepage_btn_back_in_stock_alert));
			}
			allStatusButton.setEnabled(true);
			CmsColor.getInstance().applyNormalTheme(allStatusButton);
			if (null != listener) {
				allStatusButton.setOnClickListener(v -> ((ProductPageActivity.BottomButtonActionListener)listener).onBackInStockAlertClick(v));
			}
		} else if (state == SalePageState.Cancel_Back_In_Stock_Alert) {
			showAllStatusButton();
			allStatusButton.setText(getContext().getString(R.string.btn_cancel_back_in_stock_alert));
			allStatusButton.setEnabled(true);
			CmsColor.getInstance().applyAltTheme(allStatusButton);
			if (null != listener) {
				allStatusButton.setOnClickListener(v -> ((ProductPageActivity.BottomButtonActionListener)listener).onCancelBackInStockAlertClick(v));
			}
		} else if (state == SalePageState.Sold_Out_No_Restock) {
			showDisabledStatus(getContext().getString(R.string.salepage_sold_out_no_restock));
		} else if (state == SalePageState.Sold_Out_Restock) {
			showDisabledStatus(getContext().getString(R.string.salepage_sold_out_restock));
		}
	}

	public void setOnButtonClickListener(ProductBottomButton.ButtonActionListener listener) {
		this.listener = listener;
	}

	/**
	 * Passes the wrapper to both cart buttons and keeps it for the callbacks' analytics; a null
	 * value makes those callbacks skip logging.
	 */
	public void setSalePage(SalePageWrapper salePage) {
		addCartButton.setSalePageWrapper(salePage);
		buyNowButton.setSalePageWrapper(salePage);
		this.salePage = salePage;
	}

	public enum SalePageState {
		Share2Buy,
		Normal,
		Not_Start,
		Sold_Out,
		Close,
		Not_Choose,
		Back_In_Stock_Alert,
		Cancel_Back_In_Stock_Alert,
		Sold_Out_No_Restock,
		Sold_Out_Restock
	}

	/**
	 * Receives the add result from either cart button.
	 */
	public interface AddCartListener {
		void onResult(Boolean isSuccess);
	}

	/**
	 * Marker type with no methods; setMode casts it to a concrete listener for the back-in-stock
	 * states.
	 */
	public interface ButtonActionListener {}
}
