/*
 * Picasso calls transform with the decoded bitmap. It crops a centred square, paints that square
 * through a clamped shader as a circle on a transparent ARGB bitmap, recycles the intermediate
 * bitmaps and returns the new one. key names the transformation inside Picasso's cache keys.
 */
package app.util2;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/** Crops an image to the largest centred circle, for ImageLoader.toCircleImageView. */
final class CircleTransformation implements Transformation {

    @Override
    public Bitmap transform(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        // The offsets centre the square: a 200×100 source gives size 100, x offset 50 and y offset
        // 0.
        Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - size) / 2, (source.getHeight() - size) / 2, size, size);
        // createBitmap may return the source itself when the crop covers all of it, and recycling
        // it then would destroy the bitmap still in use. Picasso expects the source to be recycled
        // whenever a new bitmap is returned.
        if (square != source) {
            source.recycle();
        }
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float r = size / 2f;
        new Canvas(result).drawCircle(r, r, r, paint);
        // The square can go once it is drawn, because result holds its own pixels; when the square
        // is the source, this also recycles the source.
        square.recycle();
        return result;
    }

    @Override
    public String key() {
        // The key is constant because the transformation takes no parameters, so every circle crop
        // can share one cache suffix.
        return "circle";
    }
}
