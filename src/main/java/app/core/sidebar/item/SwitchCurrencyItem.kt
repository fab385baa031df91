package app.core.sidebar.item

import android.os.Bundle

/** The side menu's row that opens the currency switch. */
class SwitchCurrencyItem(title: String?, navigateName: String) : LinkItem(title, navigateName, Bundle())
