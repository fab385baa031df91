/*
 * Contract for the record screen's host, which must expose a Context.
 */
package app.invitecode.record.host

import android.content.Context

/**
 * The screen that shows the invite records; its context gives the tab titles.
 */
interface InviteRecordHost {
    val context: Context
}
