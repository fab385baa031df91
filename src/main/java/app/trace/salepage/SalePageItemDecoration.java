/*
 * Insets every RecyclerView item by pixel sizes read from dimension resources through
 * ApiClientManager on each getItemOffsets call. It sets left and right margins and a bottom gap
 * and leaves the top offset unset, so neighbouring items are separated only below each item.
 */
package app.trace.salepage;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ApiClientManager;
import com.torlanix.shop.s039996.R;

public class SalePageItemDecoration extends RecyclerView.ItemDecoration
{

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
	{
		//If the sale page item needed to have some separation with parent
		outRect.left = ApiClientManager.getAppResources().getDimensionPixelSize(R.dimen.small_margin_left);
		outRect.right = ApiClientManager.getAppResources().getDimensionPixelSize(R.dimen.small_margin_right);
		outRect.bottom = ApiClientManager.getAppResources().getDimensionPixelSize(R.dimen.xsmall_space);
	}
}
