/*
 * A plain dialog that only carries the listener for tapped promotions.
 */
package app.shop.productfirst.applicable;

import android.app.Dialog;
import android.content.Context;

import app.core.salepage.applicable.ApplicableActivityAdapter;

/**
 * The dialog listing every promotion that applies to a product; a tapped promotion is handed to
 * the listener.
 */
public class ApplicableActivityDialog extends Dialog {

    /**
     * May stay null; ApplicableActivityClickListener checks it on each tap and then only dismisses
     * the dialog.
     */
    public ApplicableActivityAdapter.OnItemClickListener listener;

    public ApplicableActivityDialog(Context context) {
        super(context);
    }
}
