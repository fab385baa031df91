/*
 * MemberHelper supplies the barcode value and the prefs the barcode type is read from. drawBarcode
 * encodes the value with ZXing into a black-and-white bitmap. show stacks that image, when one
 * could be drawn, above the value text in a vertical layout. The layout is shown in an AlertDialog
 * whose OK button only closes it.
 */
package core.app.memberzone;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import app.member.sync.MemberHelper;

/**
 * Shows the signed-in member's barcode in a dialog: the code stored with the member card (a QR
 * code when the card says so, else Code 128) with its value written below it.
 */
public class MemberBarcodeDialog {

    public void show(Activity activity) {
        MemberHelper member = new MemberHelper(activity);
        String value = member.getBarcode();
        // Any stored type other than QRCode, in any case, gives Code 128; a missing type gives
        // Code 128 as well.
        boolean isQrCode = "QRCode".equalsIgnoreCase(member.prefs.getString("com.login.member.barcodetype", ""));

        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        // 16 dp is 32 px at density 2.0; the cast drops any fraction.
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);

        Bitmap bitmap = drawBarcode(value, isQrCode);
        // When encoding fails or the value is empty, the dialog still opens with the text alone.
        if (bitmap != null) {
            ImageView image = new ImageView(activity);
            image.setImageBitmap(bitmap);
            layout.addView(image);
        }
        TextView text = new TextView(activity);
        text.setGravity(Gravity.CENTER);
        text.setText(value);
        layout.addView(text);

        new AlertDialog.Builder(activity)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /** Null when there is no value or it cannot be drawn in that format. */
    private Bitmap drawBarcode(String value, boolean isQrCode) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        try {
            // The sizes asked for are 400 by 400 for QR and 600 by 200 for Code 128; the loop
            // below reads the matrix's own width and height rather than assuming them.
            BitMatrix matrix = new MultiFormatWriter().encode(value,
                    isQrCode ? BarcodeFormat.QR_CODE : BarcodeFormat.CODE_128,
                    isQrCode ? 400 : 600, isQrCode ? 400 : 200);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Pixel (x, y) is stored row by row at y times width plus x, and a set module
                    // becomes black.
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
    }
}
