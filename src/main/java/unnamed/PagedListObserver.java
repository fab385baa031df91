/*
 * LiveData observer that stores an incoming PagedList on an InviteRecordHost and refreshes one
 * row. Branch 0 fills firstList and redraws position 0; branch 1 fills secondList and redraws
 * position 1.
 */
package unnamed;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import app.main.invite.record.list.InviteRecordHost;

public final class PagedListObserver<T> implements Observer {
   public final int branch;
   public final Object adapter;

   public PagedListObserver(int branch, Object adapter) {
      this.branch = branch;
      this.adapter = adapter;
   }

   @Override
   public final void onChanged(Object value) {
      int branch = this.branch;
      if (branch != 0) {
         if (branch == 1) {
            PagedList list = (PagedList)value;
            InviteRecordHost host = (InviteRecordHost)this.adapter;
            // The list is stored before notifyItemChanged, so the rebind at that position sees the
            // new list.
            host.secondList = list;
            host.notifyItemChanged(1);
            return;
         }

         throw null;
      } else {
         PagedList list = (PagedList)value;
         InviteRecordHost host = (InviteRecordHost)this.adapter;
         host.firstList = list;
         host.notifyItemChanged(0);
      }
   }
}
