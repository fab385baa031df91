/*
 * Keeps two separate in-memory name sets, one for hints and one for permission hints, behind a
 * lazily created shared instance; nothing is saved, so a new process starts empty.
 */
package app.core.hint.snackbar;

import java.util.HashSet;
import java.util.Set;

/**
 * Remembers, while the app runs, on which pages the location hints were already shown, so each
 * hint appears once per page.
 */
public class PageShownTracker {
    private static PageShownTracker instance;

    private final Set<String> shownPages = new HashSet<>();
    private final Set<String> permissionHintPages = new HashSet<>();

    /**
     * synchronized keeps two threads from each creating an instance on first use.
     */
    public static synchronized PageShownTracker getInstance() {
        if (instance == null) {
            instance = new PageShownTracker();
        }
        return instance;
    }

    public boolean isShown(String pageName) {
        return shownPages.contains(pageName);
    }

    public void setShown(String pageName) {
        // Adding a name twice has no effect.
        shownPages.add(pageName);
    }

    public boolean isPermissionHintShown(String pageName) {
        return permissionHintPages.contains(pageName);
    }

    public void setPermissionHintShown(String pageName) {
        permissionHintPages.add(pageName);
    }
}
