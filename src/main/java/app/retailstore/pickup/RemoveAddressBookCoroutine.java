/*
 * Packs what one address book deletion needs into a two-argument function that a coroutine builder
 * can run as its body. Invoking it calls removeAddressBookCoroutine with five things: the view
 * model, that view model's repository, the entry id, the debug flag and the continuation given to
 * invoke. It returns that call's result.
 */
package app.retailstore.pickup;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The block launched in the view model's scope to delete one address book entry: it runs
 * removeAddressBookCoroutine with the view model's repository. The view model is the one that
 * DeliveryRepoViewModelFactory builds.
 */
public final class RemoveAddressBookCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final boolean isDebug;
    private final MainViewModel viewModel;
    private final long addressBookId;

    public RemoveAddressBookCoroutine(boolean isDebug, Continuation<?> completion, MainViewModel viewModel, long addressBookId) {
        this.isDebug = isDebug;
        this.viewModel = viewModel;
        this.addressBookId = addressBookId;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // The view model is cast here, so at run time it must be a
        // RetailStoreDeliveryRepoViewModel.
        return RemoveAddressBookCoroutineKt.removeAddressBookCoroutine(
                (RetailStoreDeliveryRepoViewModel) viewModel, viewModel.getRepo(), addressBookId, isDebug, continuation);
    }
}
