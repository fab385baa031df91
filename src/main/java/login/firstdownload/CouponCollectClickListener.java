/*
 * Click handler for the OK button of the first-download coupon dialog built by
 * FirstDownloadCombiner. It tells the shared login flow listener, if one is registered, that the
 * flow finished, and then shows a long login-success toast with the session's context.
 */
package login.firstdownload;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.torlanix.shop.s039996.R;
import app.login.manager.LoginMainManager;

public class CouponCollectClickListener implements View.OnClickListener {
	@Override
	public void onClick(View v) {
		LoginFlowListener loginFlowListener = LoginMainManager.getInstance().loginFlowListener;
		if (loginFlowListener != null) {
			loginFlowListener.onFlowFinish();
		}
		// owner.owner is the LoginSession, so this uses the same context the dialog was built
		// with.
		Context context = owner.owner.context;
		Toast.makeText(context, context.getString(R.string.user_login_success), Toast.LENGTH_LONG).show();
	}
	public final FirstDownloadCombiner owner;

	public CouponCollectClickListener(FirstDownloadCombiner owner) {
		this.owner = owner;
	}
}
