/*
 * Stateless singleton function that casts its argument to FragmentNavigator and passes it to
 * ContentFragmentHolderActivity.setContentFrame. Any other argument type throws
 * ClassCastException, and the result is always null.
 */
package app;

import com.torlanix.ContentFragmentHolderActivity;

import app.router.navigation.FragmentNavigator;

import kotlin.jvm.functions.Function1;

public final class ContentOpenAction implements Function1 {
    public static final ContentOpenAction INSTANCE = new ContentOpenAction();

    private ContentOpenAction() {
    }

    @Override
    public final Object invoke(Object object) {
        ContentFragmentHolderActivity.setContentFrame((FragmentNavigator) object);
        return null;
    }
}
