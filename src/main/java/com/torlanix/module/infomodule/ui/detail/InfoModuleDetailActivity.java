/*
 * Hosts the info module detail fragment and copies the type, id and title from the launching
 * intent's extras into the fragment's own argument keys.
 */
package com.torlanix.module.infomodule.ui.detail;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.torlanix.activity.NyBaseContentFragmentActivity;

public class InfoModuleDetailActivity extends NyBaseContentFragmentActivity {

    @Override
    public Fragment getContentFragment() {
        Bundle bundle = getIntent().getExtras();
        // With no extras, an empty bundle makes getString return null and getInt return 0 instead
        // of throwing.
        if (bundle == null) {
            bundle = new Bundle();
        }
        String type = bundle.getString("com.torlanix.base.utils.navigator.argument.provider.InfoModuleDetailArgumentProvider.Type");
        int infomoduleId = bundle.getInt("com.torlanix.base.utils.navigator.argument.provider.InfoModuleDetailArgumentProvider.Id");
        String title = bundle.getString("com.torlanix.base.utils.navigator.argument.provider.InfoModuleDetailArgumentProvider.Title");

        Fragment fragment = new InfoModuleDetailFragmentV2();
        Bundle arguments = new Bundle();
        // The fragment reads these key names, not the intent's keys.
        arguments.putString("infomoduleType", type);
        arguments.putInt("infomoduleDetailId", infomoduleId);
        arguments.putString("com.torlanix.module.infomodule.ui.detail.title", title);
        fragment.setArguments(arguments);
        return fragment;
    }
}
