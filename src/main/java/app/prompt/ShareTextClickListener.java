/*
 * Dialog button handler that shares the text held in a ShareData through a plain-text ACTION_SEND
 * intent, started from the ShareData's own activity.
 */
package app.prompt;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import app.util2.share.ShareContent;
import app.util2.share.ShareData;

public final class ShareTextClickListener implements android.content.DialogInterface.OnClickListener {

   public final ShareData shareData;

   public ShareTextClickListener( ShareData shareData) {
      this.shareData = shareData;
   }

   @Override
   public void onClick( DialogInterface dialog, int which) {
      ShareData shareData = this.shareData;
      Activity activity = shareData.activity;
      ShareContent content = shareData.content;
      Intent intent = new Intent();
      intent.setAction("android.intent.action.SEND");
      intent.putExtra("android.intent.extra.TEXT", content.text);
      intent.setType("text/plain");
      // The intent is started directly, without a chooser; if no installed app handles
      // ACTION_SEND, startActivity throws ActivityNotFoundException.
      activity.startActivity(intent);
   }
}
