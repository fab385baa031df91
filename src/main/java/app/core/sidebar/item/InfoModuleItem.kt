package app.core.sidebar.item

import app.main.navi.type.infomodule.InfoModuleType2

/** A side menu row that opens the list of one info module (articles, albums or videos). */
class InfoModuleItem(val type: InfoModuleType2) : LinkItem(type.name, "InfoModule", null)
