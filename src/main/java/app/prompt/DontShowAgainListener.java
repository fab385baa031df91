/*
 * Dialog button handler that stores "dontShowAgain" as true in the given preferences editor.
 */
package app.prompt;

import android.content.DialogInterface;
import android.content.SharedPreferences;

public final class DontShowAgainListener implements android.content.DialogInterface.OnClickListener {

   public final SharedPreferences.Editor editor;

   public DontShowAgainListener( SharedPreferences.Editor editor) {
      this.editor = editor;
   }

   @Override
   public void onClick( DialogInterface dialog, int which) {
      if (this.editor != null) {
         this.editor.putBoolean("dontShowAgain", true);
         // commit writes synchronously, so the flag is stored before onClick returns; a null
         // editor skips the write.
         this.editor.commit();
      }

   }
}
