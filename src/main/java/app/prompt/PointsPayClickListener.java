/*
 * Dialog click handler that forwards the click to a wrapped listener when one was given, and
 * otherwise just dismisses the dialog.
 */
package app.prompt;

import android.content.DialogInterface;

public final class PointsPayClickListener implements android.content.DialogInterface.OnClickListener {

   public final DialogInterface.OnClickListener listener;

   public PointsPayClickListener( DialogInterface.OnClickListener listener) {
      this.listener = listener;
   }

   @Override
   public void onClick( DialogInterface dialog, int which) {
      if (this.listener != null) {
         this.listener.onClick(dialog, which);
      } else {
         // With no wrapped listener, dismissing keeps the click from leaving the dialog open.
         dialog.dismiss();
      }

   }
}
