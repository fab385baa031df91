package app.config

import android.content.Context
import app.location.PreferenceProperty

class MemberTrackingSettings(context: Context) {
    private val prefsLazy = lazy { context.getSharedPreferences("com.torlanix.member", Context.MODE_PRIVATE) }
    /**
     * Both members share the "com.torlanix.member" file and are read when the instance is
     * constructed.
     */
    var shouldTrackingOuterMemberCode by PreferenceProperty(prefsLazy.value, "com.torlanix.member.should.tracking.outer.member.code", false)
    /**
     * Defaults to an empty string when no outer member code has been saved.
     */
    var outerMemberCode by PreferenceProperty(prefsLazy.value, "com.torlanix.member.outer.member.code", "")
}
