/*
 * Builds InviteCodeRecordViewModel with a new repo around the given context. Any class not
 * assignable from it makes create throw IllegalArgumentException.
 */
package app.invitecode.record

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class InviteCodeRecordViewModelFactory(private val context: Context) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(InviteCodeRecordViewModel::class.java)) {
            return InviteCodeRecordViewModel(
                InviteCodeRecordRepo(
                    context
                )
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: $modelClass")
    }
}
