/*
 * Holds one ImageLoader in a singleton; only getInstance is synchronized, and the public field is
 * read and written without a lock, so each reader must check it for null.
 */
package app.login.manager;

import app.login.ui.contract.ImageLoader;

/**
 * Holds the image loader of the login activity that is on screen, for the login views.
 */
public class ImageLoaderManager {
    private static ImageLoaderManager instance;

    public ImageLoader imageLoader;

    public static synchronized ImageLoaderManager getInstance() {
        if (instance == null) {
            instance = new ImageLoaderManager();
        }
        return instance;
    }
}
