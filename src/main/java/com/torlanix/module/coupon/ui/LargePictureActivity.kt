/*
 * Shows one image full screen. The URL comes from an intent extra and is prefixed with an https
 * scheme, then ImageLoader loads it into the layout's image view. An empty or missing extra
 * finishes the activity at once, and tapping the root layout goes back.
 */
package com.torlanix.module.coupon.ui

import android.app.Activity
import android.os.Bundle
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util2.ImageLoader
import com.torlanix.shop.s039996.R
import app.util.android.view.bindView

class LargePictureActivity : Activity() {

    private val pictureImage by bindView<ImageView>(R.id.large_picture_image)

    private val pictureLayout by bindView<ConstraintLayout>(R.id.large_picture_layout)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.large_picture_layout)
        // A missing extras bundle and a missing key both end up as an empty string through
        // orEmpty.
        val imageUrl = intent.extras?.getString("com.torlanix.base.utils.navigator.argument.provider.LargePictureArgumentProvider.ImageUrl").orEmpty()
        if (imageUrl.isEmpty()) {
            finish()
        } else {
            // The passed URL comes without a scheme.
            ImageLoader.getInstance(this).displayImage("https:$imageUrl", pictureImage)
        }
        // Set even after finish() on an empty URL, because finish only schedules closing and the
        // rest of onCreate still runs.
        pictureLayout.setOnClickListener {
            super.onBackPressed()
        }
    }
}
