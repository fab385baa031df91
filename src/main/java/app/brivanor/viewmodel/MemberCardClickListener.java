/*
 * Dialog button handler that, when UiUtilsKt.isFeatureEnabled is true, launches an
 * EndSessionCoroutine in the view model's scope, and otherwise calls the fragment's static
 * performLogout.
 */
package app.brivanor.viewmodel;

import android.content.DialogInterface;

import androidx.lifecycle.ViewModelKt;

import com.torlanix.brivanor.v2.BrivaNorFragmentV2;

import app.ui.theme.UiUtilsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public class MemberCardClickListener implements DialogInterface.OnClickListener {
    public final BrivaNorFragmentV2.DialogHelper owner;
    public MemberCardClickListener(BrivaNorFragmentV2.DialogHelper dialogHolder) {
        owner = dialogHolder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The flag is read on every tap, so which path runs can change between taps.
        if (UiUtilsKt.isFeatureEnabled()) {
            // The coroutine is tied to viewModelScope, so it is cancelled if the view model is
            // cleared before it finishes.
            BrivaNorV2ViewModel viewModel = owner.fragment.viewModel;
            // run the end-session block in the view model's coroutine scope
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new EndSessionCoroutine(true, viewModel));
        } else {
            BrivaNorFragmentV2.performLogout(owner.fragment);
        }
    }
}
