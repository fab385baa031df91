/*
 * Item decoration that applies the left, top and right offsets stored in an ItemAdapter's spacing
 * list to each child view.
 */
package app.salepage;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

   @Override
   public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
      ItemAdapter.SpacingItem spacing = null;
      ItemAdapter adapter;
      if (!(parent.getAdapter() instanceof ItemAdapter)) {
         adapter = null;
      } else {
         adapter = (ItemAdapter)parent.getAdapter();
      }
      if (adapter == null) {
         return;
      }

      // The layout manager gives the child's adapter position, which indexes the spacing list kept
      // in step by addItem.
      int position = parent.getLayoutManager().getPosition(view);
      List items = adapter.items;
      // A position past the end of the spacing list, or an adapter of another type, leaves the
      // offsets at zero.
      if (items != null && position < items.size()) {
         spacing = (ItemAdapter.SpacingItem)adapter.items.get(position);
      }
      if (spacing != null) {
         rect.left = spacing.left;
         rect.top = spacing.top;
         rect.right = spacing.right;
         // The bottom is always zero, so vertical gaps come only from the next item's top value.
         rect.bottom = 0;
      }
   }
}
