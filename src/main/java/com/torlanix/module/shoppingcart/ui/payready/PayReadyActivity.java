/*
 * Hosts the pay-ready web page and reacts to events from it. getContentFragment copies the URL
 * extra into a new bundle and, depending on AppConfig.adTrackingEnable, returns either a
 * GlobalPayReadyFragment or a PayReadyFragment holding that bundle. onRetry and onInput both close
 * this screen and open the shopping cart. onInput may first store a preview type taken from the
 * event's query string.
 */
package com.torlanix.module.shoppingcart.ui.payready;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.torlanix.activity.NyBaseContentFragmentActivity;
import com.torlanix.module.shoppingcart.ui.globalpayready.GlobalPayReadyFragment;

import app.ApiClientManager;
import app.config.AppConfig;
import app.preferences.PreviewPagePrefs;
import app.navigation.route.NavigationRoutes;
import i.a.a.a.callback.WebEventListener;

import kotlin.text.StringsKt;

public class PayReadyActivity extends NyBaseContentFragmentActivity implements WebEventListener {


	@Override
	public Fragment getContentFragment() {
		// Falls back to an empty bundle, so missing extras give a null URL instead of an
		// exception.
		Bundle args = this.getIntent().getExtras() != null ? this.getIntent().getExtras() : new Bundle();

		Bundle data = new Bundle();
		data.putString("com.torlanix.extra.url",
				args.getString("com.torlanix.base.utils.navigator.argument.provider.ShoppingCartPayReadyArgumentProvider.Url"));

		Boolean adtrackOpen = AppConfig.adTrackingEnable.getValue();

		Fragment fragment;
		if (adtrackOpen) {
			data.putBoolean("reinit.cookie.with.adtrack.id", false);
			fragment = new GlobalPayReadyFragment();
		} else {
			data.putBoolean("reinit.cookie.with.adtrack.id", false);
			fragment = new PayReadyFragment();
		}

		fragment.setArguments(data);
		return fragment;
	}


	@Override
	public void onBack() {
		// do nothing
	}

	@Override
	public void onRetry() {
		finish();
		NavigationRoutes.openShoppingCart(this);
	}

	@Override
	public void onInput(@NonNull String jsonData) {
		// The whole input is lowercased before parsing, so the parameter is read as "previewtype".
		// The case-insensitive contains check still matches. For example, "?previewType=X" stores
		// "x".
		Uri uri = Uri.parse(jsonData.toLowerCase());
		String query = uri.getQuery() != null ? uri.getQuery() : "";
		if (PreviewPagePrefs.Companion.getInstance(this).isPreviewPageEnable()) {
			if (StringsKt.contains(query, "previewType", true)) {
				PreviewPagePrefs.Companion.getInstance(ApiClientManager.appContext).setCurrentPreviewType(uri.getQueryParameter("previewtype"));
			}
		}

		NavigationRoutes.openShoppingCart(this);

		finish();
	}

	@Override
	public void onLinkOpened(String url) {
		// do nothing
	}
}
