/*
 * Starts a prebuilt Intent from any non-null Context. When the system reports low memory, it first
 * shows a toast and starts the homepage, so the homepage sits beneath the target. schemeFormat,
 * built from the app's package name, is the URI template that the routes in this package fill with
 * a page scheme.
 */
package app.navigation.route;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.annotation.Nullable;

import app.common.util.system.SystemUtils;
import com.torlanix.shop.s039996.R;
import app.core.navi.context.provider.ApplicationProvider;
import app.core.navi.host.router.ActionRouter;

/** This will route the intent in default rule. */
public class IntentRouter implements ActionRouter {

  public final static String packageName = ApplicationProvider.getInstance().getContext()
      .getPackageName();
  public final static String schemeFormat = packageName + ".scheme.module://%1$s/";
  public Intent intent;

  public IntentRouter(Intent intent) {
    this.intent = intent;
  }

  @Override
  public void navigate(@Nullable Context context) {
    if (context == null) {
      return;
    }
    // on low memory the homepage is opened first, below the target
    if (SystemUtils.isLowMemory()) {
      Intent lowMemHomeIntent = buildHomeIntent(context);
      Toast.makeText(context, context.getString(R.string.low_memory), Toast.LENGTH_SHORT)
          .show();
      context.startActivity(lowMemHomeIntent);
    }

    context.startActivity(this.intent);
  }

  public final Intent buildHomeIntent(Context context) {
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setData(Uri.parse(String.format(schemeFormat, context.getString(R.string.scheme_homepage))));
    intent.addCategory(Intent.CATEGORY_DEFAULT);
    // CLEAR_TOP finishes the activities above an existing homepage instead of stacking another
    // homepage on top.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    return intent;
  }

  @Override
  public boolean isInterrupting() {
    return false;
  }
}
