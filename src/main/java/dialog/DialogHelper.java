/*
 * Shows an alert dialog through one lazily created shared instance, but only while its enabled
 * flag is set. The dialog is titled with the given text, uses a custom layout whose text view is
 * made selectable, can be cancelled and has a single OK button.
 */
package dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.torlanix.shop.s039996.R;
import app.prompt.DelegatingClickListener;

public class DialogHelper {

    public boolean enabled;

    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    public static volatile DialogHelper instance;

    public static DialogHelper getInstance() {
        if (instance == null) {
            synchronized (DialogHelper.class) {
                if (instance == null) {
                    instance = new DialogHelper();
                }
            }
        }
        return instance;
    }

    public void showDialog(Context context, String text) {
        // enabled starts false, so nothing is shown until a caller sets it.
        if (this.enabled) {
            View customView = LayoutInflater.from(context).inflate(R.layout.alert_dialog, null);
            TextView textView = customView.findViewById(R.id.text_view);
            textView.setTextIsSelectable(true);
            textView.setText("");
            AlertDialog.Builder builder = new AlertDialog.Builder(context).setCancelable(true).setTitle(text).setView(customView);
            builder.setPositiveButton(context.getText(R.string.ok), new DelegatingClickListener(null));
            builder.show();
        }
    }

}
