/*
 * Dialog button handler that opens the store page built by CoroutineUtils.marketIntent and then
 * marks "dontShowAgain" so the prompt stops showing.
 */
package app.prompt;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

public final class RateClickListener implements android.content.DialogInterface.OnClickListener {

   public final FragmentActivity activity;
   public final SharedPreferences.Editor editor;

   public RateClickListener( FragmentActivity activity,  SharedPreferences.Editor editor) {
      this.activity = activity;
      this.editor = editor;
   }

   @Override
   public void onClick( DialogInterface dialog, int which) {
      Activity activity = this.activity;
      Intent marketIntent = CoroutineUtils.marketIntent(activity);
      // The activity starts before the flag is saved; if startActivity throws, for example when no
      // app handles the intent, the flag is not written.
      activity.startActivity(marketIntent);
      if (this.editor != null) {
         // A null editor still opens the store but records nothing, so the prompt can appear
         // again.
         this.editor.putBoolean("dontShowAgain", true);
         this.editor.commit();
      }

   }
}
