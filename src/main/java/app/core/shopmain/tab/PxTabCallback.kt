/*
 * Picasso target that sets the downloaded bitmap as the tab's icon. Before loading, and when
 * loading fails, the tab keeps the icon it has.
 */
package app.core.shopmain.tab

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.google.android.material.tabs.TabLayout
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

/**
 * Puts a loaded channel icon on its tab.
 */
class PxTabCallback(private val tab: TabLayout.Tab, private val context: Context) : Target {
    /**
     * Picasso holds targets weakly, so the caller must keep a reference to this object until
     * loading ends.
     */
    override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
        tab.icon = BitmapDrawable(context.resources, bitmap)
    }

    override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {}

    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
}
