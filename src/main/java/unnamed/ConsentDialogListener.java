/*
 * Dialog button listener that records a yes-or-no choice in the shared ChoiceHolder singleton.
 * ACCEPT sets accepted to true and DECLINE sets it to false, whichever button index the dialog
 * passes.
 */
package unnamed;

import android.content.DialogInterface;

import prefs.ChoiceHolder;

public final class ConsentDialogListener implements DialogInterface.OnClickListener {
   public static final ConsentDialogListener ACCEPT = new ConsentDialogListener(0);
   public static final ConsentDialogListener DECLINE = new ConsentDialogListener(1);
   public final int branch;

   public ConsentDialogListener(int branch) {
      this.branch = branch;
   }

   @Override
   public final void onClick(DialogInterface dialog, int button) {
      switch(this.branch) {
      case 0:
         ChoiceHolder.getInstance().accepted = true;
         break;
      case 1:
         ChoiceHolder.getInstance().accepted = false;
         break;
      default:
         // The constructor is public, so a branch other than 0 or 1 is possible; it throws a
         // NullPointerException here.
         throw null;
      }

   }
}
