/*
 * One-shot AsyncTask: doInBackground encodes the first string parameter with ZXing at the width,
 * height and format given to the constructor, turns the bit matrix into an ARGB bitmap, and
 * returns null on any problem. onPostExecute then runs on the main thread and posts either the
 * success event or the failure event, both carrying the same input. The input field is the only
 * state shared by the two steps; AsyncTask runs onPostExecute after doInBackground, so the value
 * is already set. A missing, null or empty parameter, or one the format cannot encode, ends as the
 * failure event.
 */
package app.core.memberzone;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.torlanix.event.ErrorHandle;
import com.torlanix.event.GenBarCodeEvent;

import events.bus.core.EventDispatcher;

/**
 * Draws a barcode of the given format and size off the main thread and posts the result on the
 * event bus: GenBarCodeEvent with the bitmap and the input, or ErrorHandle when it cannot be drawn.
 */
public class BarcodeGenerateTask extends AsyncTask<String, Void, Bitmap> {
    private final int width;
    private final int height;
    private final BarcodeFormat format;
    private String input;

    public BarcodeGenerateTask(int width, int height, BarcodeFormat format) {
        this.width = width;
        this.height = height;
        this.format = format;
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        input = params.length > 0 ? params[0] : null;
        if (input == null || input.isEmpty()) {
            return null;
        }
        try {
            BitMatrix matrix = new MultiFormatWriter().encode(input, format, width, height);
            int w = matrix.getWidth();
            int h = matrix.getHeight();
            // Row-major layout: pixel (x, y) sits at y * w + x, which is what setPixels reads with
            // stride w.
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
            return bitmap;
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (bitmap != null) {
            EventDispatcher.getDefault().post(new GenBarCodeEvent(bitmap, input));
        } else {
            EventDispatcher.getDefault().post(new ErrorHandle(input));
        }
    }
}
