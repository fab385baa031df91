/* Thin class for the R8-shortened Picasso name i.h.a.e0 = com.squareup.picasso.Target (Picasso 2.71828 is served):
   a = onBitmapLoaded, b = onBitmapFailed, c = onPrepareLoad. Picasso calls the real methods, which hand on to a/b/c. */
package i.h.a;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public interface e0 extends Target {
    void a(Bitmap bitmap, v.d from);

    void b(Exception e, Drawable errorDrawable);

    void c(Drawable placeHolderDrawable);

    @Override
    default void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        a(bitmap, v.d.of(from));
    }

    @Override
    default void onBitmapFailed(Exception e, Drawable errorDrawable) {
        b(e, errorDrawable);
    }

    @Override
    default void onPrepareLoad(Drawable placeHolderDrawable) {
        c(placeHolderDrawable);
    }
}
