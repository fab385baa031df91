/*
 * Declares the hooks of LoginMainManager's shared loginFlowListener. LoginSession and
 * FirstDownloadCombiner call onFlowStart, the two registration hooks, onVipMemberLoaded,
 * onFavoritesLoaded and onFlowFinish on it, each time after a null check, because no listener may
 * be registered.
 */
package login.firstdownload;

import android.content.Context;
import android.content.Intent;

import com.torlanix.data.model.brivanor.VipMemberDataRoot;

import app.data.model.favorite.FavoriteItem;

import java.util.List;

public interface LoginFlowListener {
	void onFlowStart(Context context);

	void onFlowFinish();

	void onFacebookRegist();

	void onTorlaNixRegist();

	String getAccessToken();

	String getAccountName();

	void onFacebookLogin(String accessToken);

	void onTorlaNixLogin(String memId);

	void onVipMemberLoaded(VipMemberDataRoot vipMemberDataRoot);

	void onFavoritesLoaded(List<FavoriteItem> favoriteItemList);

	int getLoginStatus();

	void onFlowCancel();

	void onFlowRetry();

	void onActivityResultHandled(int requestCode, int resultCode, Intent data);
}
