/*
 * Dialog button handler that resets the stored "launchCount" to 0, restarting the count that the
 * prompt is measured against.
 */
package app.prompt;

import android.content.DialogInterface;
import android.content.SharedPreferences;

public final class ResetLaunchCountListener implements android.content.DialogInterface.OnClickListener {

   public final SharedPreferences.Editor editor;

   public ResetLaunchCountListener( SharedPreferences.Editor editor) {
      this.editor = editor;
   }

   @Override
   public void onClick( DialogInterface dialog, int which) {
      if (this.editor != null) {
         this.editor.putLong("launchCount", 0L);
         // commit writes synchronously; with a null editor the count is left unchanged.
         this.editor.commit();
      }

   }
}
