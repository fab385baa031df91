/*
 * A broadcast receiver whose onReceive ignores every broadcast it gets.
 */
package com.torlanix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

@SuppressWarnings("all")
public class MultiDexingAppUpdatedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
