/*
 * Dialog button listener for a stored pickup address, identified by storeId, in a
 * RetailStoreAddressSelectFragment. Branch 0 opens the address-book web view in Edit mode for that
 * id; branch 1 removes the address by launching a coroutine in the main view model's scope.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.lifecycle.ViewModelKt;

import app.retailstore.pickup.MainViewModel;
import app.retailstore.pickup.RemoveAddressBookCoroutine;

import com.torlanix.px.selectstore.delivery.RetailStoreAddressSelectFragment;
import com.torlanix.web.AddressBooksWebViewFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RetailStoreAddressDialogListener implements DialogInterface.OnClickListener {
   public final int branch;
   public final long storeId;
   public final Object fragment;

   public RetailStoreAddressDialogListener(int branch, long storeId, Object fragment) {
      this.branch = branch;
      this.storeId = storeId;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      int branch = this.branch;
      if (branch != 0) {
         if (branch != 1) {
            throw null;
         }

         // The dialog argument must be non-null; the check throws NullPointerException before any
         // work is done.
         Intrinsics.checkNotNullParameter(dialog, "<anonymous parameter 0>");
         MainViewModel viewModel = ((RetailStoreAddressSelectFragment)this.fragment).getMainViewModel();
         long storeId = this.storeId;
         if (viewModel != null) {
            // The removal runs in viewModelScope with default start, so it is scheduled at once
            // and cancelled if the view model is cleared. onClick returns without waiting for it,
            // and a null view model throws NullPointerException instead.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemoveAddressBookCoroutine(true, null, viewModel, storeId));
         } else {
            throw null;
         }
      } else {
         Intrinsics.checkNotNullParameter(dialog, "<anonymous parameter 0>");
         ((RetailStoreAddressSelectFragment)this.fragment).openAddressBookWebView(AddressBooksWebViewFragment.PageType.Edit, this.storeId);
      }

   }
}
