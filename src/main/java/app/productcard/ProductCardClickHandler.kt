package app.productcard

import android.view.View
import androidx.lifecycle.viewModelScope
import com.torlanix.category.productcardcomponent.ProductCardComponentView
import kotlinx.coroutines.launch

class ProductCardClickHandler(
    private val view: ProductCardComponentView
) : (View) -> Unit by {
    /**
     * Launched in the view model scope, so the job is cancelled with the view model.
     */
    view.viewModel.viewModelScope.launch {
        AddToShoppingCartJob(view.viewModel).run()
    }
}
