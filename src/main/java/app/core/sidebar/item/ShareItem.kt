package app.core.sidebar.item

import android.os.Bundle

/** The side menu's row that shares the app through a short link. */
class ShareItem(title: String?, navigateName: String, bundle: Bundle?) : LinkItem(title, navigateName, bundle)
