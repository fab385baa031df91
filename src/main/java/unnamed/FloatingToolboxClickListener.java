/*
 * Click listener for a FloatingToolbox. Branch 0 handles a tap on the active item and branch 1
 * forwards a close tap to the presenter.
 */
package unnamed;

import android.view.View;

import app.toolbox.item.ToolboxItem;

import com.torlanix.floatingtoolbox.view.FloatingToolbox;

public final class FloatingToolboxClickListener implements View.OnClickListener {
   public final int branch;
   public final Object toolbox;

   public FloatingToolboxClickListener(int branch, Object toolbox) {
      this.branch = branch;
      this.toolbox = toolbox;
   }

   @Override
   public final void onClick(View view) {
      int branch = this.branch;
      ToolboxItem item;
      if (branch != 0) {
         if (branch != 1) {
            throw null;
         }

         ((FloatingToolbox)this.toolbox).getPresenter().onCloseClicked();
      } else {
         // Analytics are sent only when the presenter has an active item, but onItemClicked runs
         // either way, after the analytics call.
         item = ((FloatingToolbox)this.toolbox).getPresenter().getActiveItem();
         if (item != null) {
            // The name sent is built by the toolbox from the item id and its custom name, next to
            // the id value and link URL.
            FloatingToolbox.sendAnalytics((FloatingToolbox)this.toolbox, item.itemId.getValue(), ((FloatingToolbox)this.toolbox).getItemName(item.itemId, item.customName), item.linkUrl);
         }

         ((FloatingToolbox)this.toolbox).getPresenter().onItemClicked();
      }

   }
}
