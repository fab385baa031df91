/*
 * Pairs a Bitmap with its input string. The constructor takes the bitmap first, then the input.
 */
package com.torlanix.event;

import android.graphics.Bitmap;

public class GenBarCodeEvent {

    public String mInput;
    public Bitmap mBitmap;

    public GenBarCodeEvent(Bitmap bitmap, String input) {
        mBitmap = bitmap;
        mInput = input;
    }
}
