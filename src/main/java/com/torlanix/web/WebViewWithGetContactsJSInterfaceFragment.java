/*
 * Base fragment that connects page JavaScript to native features through the "Android" bridge
 * object. GET_PHONE saves a callback name, asks for contacts permission, and the contact picker
 * result comes back to onActivityResult. There a phone number is chosen, normalized and passed to
 * that callback by callJsWithPhone. Other bridge calls request location permission through the
 * subclass, set screen brightness on the UI thread and open a text share chooser. The permission
 * helper and brightness controller are created in onCreate, before onCreateView registers the
 * bridge, so they exist before any page script can call in.
 */
package com.torlanix.web;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.google.android.material.snackbar.Snackbar;

import app.util.BrightnessController;
import app.util.PermissionHelper;
import app.coupon.location.PermissionType;
import app.core.web.ContactsPermissionHandler;
import app.permissions.adapter.CmsViewRefreshCallbackAdapter;

import java.util.ArrayList;

public abstract class WebViewWithGetContactsJSInterfaceFragment extends WebViewWithControlsFragment {

    public PermissionHelper permissionRequester;
    public BrightnessController brightnessController;
    public Snackbar snackbar;

    public static void startContactPicker(WebViewWithGetContactsJSInterfaceFragment fragment) {
        // Request code 100 is the one that onActivityResult reads back as the picker result.
        fragment.startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 100);
    }

    /**
     * Filled only when a contact has more than one number, so the dialog click listener can look
     * up the chosen item.
     */
    public String[] phoneNumbers;
    public String callbackName;

    @JavascriptInterface
    public void GET_PHONE(String callbackName) {
        // Save the callback name of which function to call after user click one contact.
        if (callbackName == null || !callbackName.matches("[A-Za-z_$][\\w$]*(\\.[A-Za-z_$][\\w$]*)*")) {
            // Only dotted identifier paths are kept. For example, "page.setPhone" is stored, while
            // "f(1)" or null is ignored and no permission is requested.
            return;
        }
        this.callbackName = callbackName;
        permissionRequester.checkAndRequest(getActivity(), new ContactsPermissionHandler(this), Manifest.permission.READ_CONTACTS);
    }

    @JavascriptInterface
    public void REQUEST_PERMISSION(@Nullable String permissionTypeName) {

        // Page names that match no type become UNDEFINED and do nothing.
        PermissionType permissionType = PermissionType.Companion.matchFrom(permissionTypeName);

        switch (permissionType) {

            case LOCATION:
                requestLocationPermission();
                break;

            case UNDEFINED:
                // do nothing
                break;
        }
    }

    @JavascriptInterface
    public abstract void requestLocationPermission();

    @JavascriptInterface
    public void SET_BRIGHTNESS(final float value) {
        // Bridge methods are called on a WebView background thread, so the brightness change is
        // posted to the UI thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                brightnessController.setBrightness(value);
            }
        });
    }

    @JavascriptInterface
    public void SHARE_TEXT(String title, String text) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");

        // From Android Q the title and text go in separate extras. On older versions they are
        // joined: "Sale" and "Half price" become "Sale\nHalf price".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            sendIntent.putExtra(Intent.EXTRA_TITLE, title);
            sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        } else {
            sendIntent.putExtra(Intent.EXTRA_TEXT, title + "\n" + text);
        }
        startActivity(Intent.createChooser(sendIntent, null));
    }

    public final void callJsWithPhone(String jsFunc, String phone) {
        // Example: "+886 (912) 345-678" loses spaces, dashes, brackets and dots, giving
        // "+886912345678". The prefix swap then gives "0912345678", which is run as
        // jsFunc("0912345678").
        phone = phone.replaceAll("[ \\-().]", "");
        phone = phone.replaceFirst("^\\+?886", "0");
        // keep the number inside the JavaScript string literal
        phone = phone.replace("\\", "\\\\").replace("\"", "\\\"");
        getWebView().loadUrl("javascript:" + jsFunc + "(\"" + phone + "\")");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {

            case 100:
                // If is from contacts picker
                if (data != null && resultCode == Activity.RESULT_OK) {
                    ArrayList<String> phones = new ArrayList<>();

                    Uri contactData = data.getData();
                    // Reads the display name and id from the first row of the picked contact. The
                    // id is then used to query all of that contact's phone numbers.
                    Cursor cursor = getActivity().managedQuery(contactData, null, null, null, null);

                    cursor.moveToFirst();

                    String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                    String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));

                    String where = ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id;
                    Cursor phoneCursor = getActivity().getContentResolver().query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, where, null, null);

                    if (phoneCursor != null) {
                        while (phoneCursor.moveToNext()) {
                            String phoneNo = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            phones.add(phoneNo);
                        }
                    }

                    // More than one number shows a dialog titled with the contact's name. Exactly
                    // one number is sent straight to the page, and none sends nothing.
                    if (phones.size() > 1) {
                        // Display alert dialog to choose phone number.
                        phoneNumbers = phones.toArray(new String[phones.size()]);
                        new AlertDialog.Builder(getActivity())
                                .setTitle(name)
                                .setItems(phoneNumbers, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int item) {
                                        callJsWithPhone(callbackName, phoneNumbers[item]);
                                    }
                                }).show();
                    } else if (!phones.isEmpty()) {
                        callJsWithPhone(callbackName, phones.get(0));
                    }
                }
                break;

            case 101:
                // check the contacts permission again
                permissionRequester.checkAndRequest(getActivity(), new ContactsPermissionHandler(this), Manifest.permission.READ_CONTACTS);
                break;

            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both helpers exist before super.onCreate and well before onCreateView exposes the bridge
        // that uses them.
        permissionRequester = new PermissionHelper(new CmsViewRefreshCallbackAdapter(this));
        brightnessController = new BrightnessController(getActivity());
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = super.onCreateView(layoutInflater, viewGroup, bundle);
        // The bridge name "Android" is the one that window.GET_PHONE calls, as injected by
        // FamilyWebViewWithControlsFragment.
        getWebView().addJavascriptInterface(this, "Android");
        return view;
    }

    @Override
    public void onDestroy() {
        // A snackbar that is still showing is dismissed and the reference dropped before the
        // fragment is destroyed.
        if (snackbar != null) {
            snackbar.dismiss();
            snackbar = null;
        }
        super.onDestroy();
    }
}
