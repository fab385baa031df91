/*
 * Handles two clicks in the coupon selector. Type 0 reads the code typed in the EditText, posts
 * true to the view model's loading LiveData, and launches an ApplyCouponCodeTask in the view
 * model's coroutine scope; type 1 hands the fragment and EditText to the companion's
 * clearEditText.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelKt;

import com.torlanix.module.shoppingcart.ui.checksalepage.couponselector.CouponSelectorFragment;

import app.base.module.shoppingcart.ui.checkout.coupon.ApplyCouponCodeTask;
import coupon.selector.viewmodel.CouponSelectorViewModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CouponKeyInClickListener implements View.OnClickListener {

    // Selects which of the merged click handlers this instance runs.
    public final int type;
    public final Object fragment;
    public final Object editText;

    public CouponKeyInClickListener(int type, Object fragment, Object editText) {
        this.type = type;
        this.fragment = fragment;
        this.editText = editText;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        switch (type) {
            case 0:
                // The text is read at click time, so the code is whatever is in the field when the
                // button is pressed; an empty field is still sent.
                String code = ((EditText) this.editText).getText().toString();
                CouponSelectorViewModel viewModel = ((CouponSelectorFragment) this.fragment).getViewModel();
                // Show loading, then check the entered code in the view model's scope.
                viewModel.getLoading().postValue(Boolean.TRUE);
                // Launching in viewModelScope ties the task to the view model, so it is cancelled
                // when the view model is cleared, not when the fragment's view goes away.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new ApplyCouponCodeTask(true, null, viewModel, code));
                break;
            case 1:
                CouponSelectorFragment.Companion.clearEditText((CouponSelectorFragment) this.fragment, (EditText) this.editText);
                break;
            default:
                throw null;
        }
    }
}
