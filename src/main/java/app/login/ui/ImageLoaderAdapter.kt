/*
 * Implements the ImageLoader contract by delegating to app.util2.ImageLoader obtained for the
 * login activity. The url and view pass through unchanged, nulls included.
 */
package app.login.ui

import android.widget.ImageView
import app.login.ui.contract.ImageLoader
import com.torlanix.module.login.LoginMainActivity

/**
 * 圖片載入器
 */
class ImageLoaderAdapter(val activity: LoginMainActivity) : ImageLoader {
    override fun loadImage(url: String?, imageView: ImageView?) {
        app.util2.ImageLoader.get(activity).load(url, imageView)
    }
}
