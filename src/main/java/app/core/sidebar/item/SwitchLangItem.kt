package app.core.sidebar.item

import android.os.Bundle

/** The side menu's row that opens the language switch. */
class SwitchLangItem(title: String?, navigateName: String) : LinkItem(title, navigateName, Bundle())
