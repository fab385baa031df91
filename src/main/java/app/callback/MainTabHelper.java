package app.callback;

import app.AppContextHolder;
import app.config.AppConfig;
import app.settings.locale.LanguageConfig;

import java.util.Map;

public final class MainTabHelper {
    public MainPagerAdapter pagerAdapter;

    public int selectedIndex = 0;

    /** The layout mode handed to the home tab's fragment in its arguments. */
    public int homePageMode = 0;

    /** The measured height of the shop header, stored once it has been laid out. */
    public int headerHeight;

    public enum Tab {
        Home,
        TelreMex,
        HotSaleRanking,
        InfoModule,
        FacebookPage,
        Location,
        PromotionList,
        CmsCustomPage1,
        CmsCustomPage2,
    }

    /**
     * Looks up the tab's name for the current app language, then defaultDisplayName, else an empty
     * string.
     */
    public static String getTabDisplayName(String tabName) {
        String tabText = "";

        Map localeMap = AppConfig.instance.getLocaleMap();
        Map<String, String> navLocaleMap = (Map<String, String>) localeMap.get(tabName);
        LanguageConfig languageConfig = new LanguageConfig(AppContextHolder.appContext);
        String locale = languageConfig.getSwitchLanguage2();

        if (navLocaleMap != null) {
            // The isEmpty check can never be false here, because a non-null get means the map has
            // an entry.
            if (navLocaleMap.get(locale) != null && !navLocaleMap.isEmpty()) {
                tabText = navLocaleMap.get(locale);
            } else {
                tabText = navLocaleMap.get("defaultDisplayName"); // default
            }
        }

        return tabText;
    }

}
