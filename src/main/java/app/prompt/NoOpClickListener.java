/*
 * Dialog click listener whose onClick does nothing with the dialog or button.
 */
package app.prompt;

import android.content.DialogInterface;

public final class NoOpClickListener implements android.content.DialogInterface.OnClickListener {

   @Override
   public void onClick( DialogInterface dialog, int which) {
   }
}
