package app.common.android.os

import android.os.Bundle

/** A bundle holding the one string [value] under [key]. */
fun createStringBundle(key: String, value: String?): Bundle = Bundle().apply { putString(key, value) }
