package app.core.sidebar.item

import android.os.Bundle

/** The side menu's member barcode row; it opens the barcode dialog. */
class BarcodeItem(title: String?, navigateName: String, bundle: Bundle?) : LinkItem(title, navigateName, bundle)
