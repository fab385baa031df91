/*
 * Lazily looks up one menu item view of a NyBottomNavigationView: the type fixed at construction
 * picks which of five view ids invoke searches for, so each instance looks up the same id on every
 * call.
 */
package unnamed;

import com.torlanix.views.NyBottomNavigationView;

import com.torlanix.shop.s039996.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BottomNavigationItemProvider extends Lambda implements Function0 {

    // Selects which navigation item this instance looks up.
    public final int type;
    public final Object view;

    public BottomNavigationItemProvider(int type, Object view) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.type = type;
        this.view = view;
    }

    @Override // Function0
    public final Object invoke() {
        // Types 0 to 4 map to navigation_home, navigation_brivanor, navigation_search,
        // navigation_shoppingcart and navigation_trace; findViewById returns null if the id is not
        // in the view's hierarchy, and any other type throws a NullPointerException.
        switch (this.type) {
            case 0:
                return ((NyBottomNavigationView) this.view).findViewById(R.id.navigation_home);
            case 1:
                return ((NyBottomNavigationView) this.view).findViewById(R.id.navigation_brivanor);
            case 2:
                return ((NyBottomNavigationView) this.view).findViewById(R.id.navigation_search);
            case 3:
                return ((NyBottomNavigationView) this.view).findViewById(R.id.navigation_shoppingcart);
            case 4:
                return ((NyBottomNavigationView) this.view).findViewById(R.id.navigation_trace);
            default:
                throw null;
        }
    }
}
