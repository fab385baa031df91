/*
 * Callbacks from a product view for a scroll position and for refresh requests.
 */
package app.salepage;

public interface ProductViewListener {
   void onScrollPosition(int position);

   void onRefresh();
}
