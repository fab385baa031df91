package app.core.sidebar.item

import app.config.AppConfig
import com.torlanix.shop.s039996.R

/** The side menu's referee row: it checks the member's referee setting. */
class RefereeItem : LinkItem(AppConfig.context.getString(R.string.referee), "RefereeItem", null)
