/*
 * Plain ConstraintLayout subclass that serves as the container for inflated coupon code and
 * barcode banners.
 */
package com.torlanix.module.coupon.ui.o2ocoupon

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class CouponCodeBanner(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0)
