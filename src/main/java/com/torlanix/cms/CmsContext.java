/*
 * Serves as the CMS entry point held in AppContextHolder. It swaps the default home fragment for
 * the CMS page when the config enables it. It also stores externally supplied CMS values, sorting
 * each String value into CmsColor's static hex-color or other-value map and writing it to
 * CmsColor's shared preferences.
 */
package com.torlanix.cms;

import androidx.fragment.app.Fragment;

import app.AppContextHolder;
import app.cms.FragmentWrapper;
import app.core.cms.CmsContextBridge;
import app.config.CmsConfig;
import app.ui.theme.CmsColor;
import app.ui.theme.CmsColorKey;

import java.util.Map;
import java.util.regex.Pattern;

/**
 * CMS Fragment 的入口點
 */
public class CmsContext implements FragmentWrapper, CmsContextBridge {
    /** The instance that NyApp loaded into AppContextHolder by class name. */
    public static CmsContext getInstance() {
        return (CmsContext) AppContextHolder.getInstance().cmsContext;
    }

    @Override
    public Fragment wrapFragment(Fragment defaultFragment) {
        if (CmsConfig.getConfig().isCmsHomePageEnabled()) {
            return new ShopHomePageFragmentV4();
        }
        return defaultFragment;
    }

    /**
     * 設定外部資料
     * */
    public void storeCmsValues(Map<?, ?> cmsValues) {
        CmsColor cmsColor = CmsColor.getInstance();
        if (cmsColor == null) {
            // Throwing null raises a NullPointerException, so nothing is stored when CmsColor has
            // no instance.
            throw null;
        } else if (cmsValues != null) {
            for (Map.Entry<?, ?> entry : cmsValues.entrySet()) {
                // Entries whose value is not a String are skipped entirely.
                if (entry.getValue() instanceof String) {
                    String key = String.valueOf(entry.getKey());
                    String value = entry.getValue().toString();

                    boolean isColorKey = false;
                    for (CmsColorKey colorKey : CmsColorKey.values()) {
                        if (key.equals(colorKey.name())) {
                            isColorKey = true;
                            break;
                        }
                    }
                    // A value is treated as a color only when its key is an exact CmsColorKey name
                    // and the whole value is '#' plus six hex digits. For example, '#1a2B3c'
                    // qualifies, but an eight-digit value goes to otherValues.
                    if (isColorKey && Pattern.compile("#([A-F]|[a-f]|[0-9]){6}").matcher(value).matches()) {
                        CmsColor.hexColors.put(key, value);
                    } else {
                        CmsColor.otherValues.put(key, value);
                    }
                    // Every String value is persisted, whichever map received it; commit writes
                    // synchronously.
                    cmsColor.sharedPreferences.edit().putString(key, value).commit();
                }
            }
        }
    }
}
