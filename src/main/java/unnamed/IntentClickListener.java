/*
 * Click listener for a customer-service view holder that starts an activity from the holder's
 * context using the string in value. Branch 0 composes mail to it as an address, and branch 1
 * views it as a URI.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.shopinfo.customerservice.action.CustomerServiceViewHolder;

public final class IntentClickListener implements View.OnClickListener {
   public final int branch;
   public final Object host;
   public final Object value;

   public IntentClickListener(int branch, Object host, Object value) {
      this.branch = branch;
      this.host = host;
      this.value = value;
   }

   @Override
   public final void onClick(View view) {
      int branch = this.branch;
      if (branch != 0) {
         if (branch != 1) {
            throw null;
         }

         ((CustomerServiceViewHolder)this.host).context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse((String)this.value)));
      } else {
         // Only the mail case catches ActivityNotFoundException; in branch 1 a missing handler for
         // the VIEW intent propagates out of onClick.
         try {
            ((CustomerServiceViewHolder)this.host).context.startActivity(new Intent("android.intent.action.SENDTO", Uri.fromParts("mailto", (String)this.value, null)));
         } catch (ActivityNotFoundException e) {
            // No mail app is available to handle the link.
         }
      }

   }
}
