/*
 * Shows an AlertDialog built from the drop-down entries of the field that a
 * BrivanorSettingShowDialogEvent carries. The labels array and the entries list share indexes, so
 * the index the dialog reports picks the matching entry back out. The entry's text goes into the
 * event's view, and its value travels to the listener in a new VipMemberItemCommon.
 */
package app.brivanor;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.torlanix.data.model.brivanor.VipKeyInDropDownEntity;
import com.torlanix.data.model.brivanor.VipMemberItemCommon;
import com.torlanix.event.BrivanorSettingShowDialogEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * The pick list of a member-profile drop-down field (for example city or district). The chosen
 * entry is written into the field's view and handed to the listener as the field with its new
 * value; cancelling goes to the cancel listener.
 */
public class BrivanorEventDialog {

    public interface BrivanorEventDialogListener {
        void onItemSelected(VipMemberItemCommon item);
    }

    public void show(Activity activity, final BrivanorSettingShowDialogEvent event,
                     final BrivanorEventDialogListener listener, DialogInterface.OnClickListener cancelListener) {
        final VipMemberItemCommon field = event.info;
        final List<VipKeyInDropDownEntity> entries = new ArrayList<>();
        // A field without display data or without entries gives an empty list, and the dialog then
        // shows only its title and Cancel.
        if (field.getDisplay() != null && field.getDisplay().getDropDownEntities() != null) {
            entries.addAll(field.getDisplay().getDropDownEntities());
        }
        // Label i is the description of entry i, so the which index in the click handler maps
        // straight back to entries.
        String[] labels = new String[entries.size()];
        for (int i = 0; i < entries.size(); i++) {
            labels[i] = entries.get(i).getDesc();
        }
        new AlertDialog.Builder(activity)
                .setTitle(field.getCustomName())
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        VipKeyInDropDownEntity entry = entries.get(which);
                        // A view of any other type is left unchanged, and the listener is still
                        // told of the pick.
                        if (event.view instanceof TextView) {
                            ((TextView) event.view).setText(entry.getDesc());
                        }
                        // The fresh item carries only the column name, the custom name and the
                        // chosen value, not the field's display data or its drop-down list.
                        VipMemberItemCommon selected = new VipMemberItemCommon();
                        selected.setColumnName(field.getColumnName());
                        selected.setCustomName(field.getCustomName());
                        selected.mValue = entry.getValue();
                        listener.onItemSelected(selected);
                    }
                })
                .setNegativeButton(android.R.string.cancel, cancelListener)
                .show();
    }
}
