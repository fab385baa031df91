/*
 * Supplies the tag list to TagCategoryViewModel's constructor when a ViewModelProvider asks for
 * that class; any unrelated class throws IllegalArgumentException.
 */
package app.tagcategory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class TagCategoryViewModelFactory(private val tags: List<String>) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    @SuppressWarnings("unchecked")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
            if (modelClass.isAssignableFrom(TagCategoryViewModel::class.java)) {
                TagCategoryViewModel(tags) as T
            } else {
                throw IllegalArgumentException("Unknown ViewModel class: $modelClass")
            }

}
