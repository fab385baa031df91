package app.core.sidebar.item

import android.os.Bundle

/** The side menu's fan page row (the native fan page screen or its web page). */
class FanPageItem(title: String?, navigateName: String, bundle: Bundle?) : LinkItem(title, navigateName, bundle)
